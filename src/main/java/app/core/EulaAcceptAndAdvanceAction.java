package app.core;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

/**
 * Task that signs the EULA through the service, then sets the onboarding resolver's value to true,
 * and returns ebh.read. run only forwards to the inherited runSync and returns its AsyncResult.
 */
public final class EulaAcceptAndAdvanceAction extends LiveDataTask {
   private final EulaService eula;
   private final OnboardingFlowResolver advanceToNextLaunchTargetUseCase;

   public EulaAcceptAndAdvanceAction(EulaService eula, OnboardingFlowResolver advanceToNextLaunchTargetUseCase) {
      super();
      eex.IconCompatParcelizer(eula, "eula");
      eex.IconCompatParcelizer(advanceToNextLaunchTargetUseCase, "advanceToNextLaunchTargetUseCase");
      this.eula = eula;
      this.advanceToNextLaunchTargetUseCase = advanceToNextLaunchTargetUseCase;
   }

   @Override
   public final Object execute(Object parameters) {
      eex.IconCompatParcelizer((Unit)parameters, "parameters");
      // Signing comes first, so if sign throws, the resolver is never set to true.
      this.eula.sign();
      this.advanceToNextLaunchTargetUseCase.setValue(true);
      return ebh.read;
   }

   /** runSync under the name the EULA screen accepts with. */
   public final AsyncResult run(Object parameters) {
      return runSync(parameters);
   }
}
