package app.core;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

/**
 * Task that returns the service's isSigned result for a Unit parameter. run forwards to the
 * inherited runSync and casts the result to AsyncResult<String>.
 */
public final class EulaCheckSignedAction extends LiveDataTask {
   private final EulaService eula;

   public EulaCheckSignedAction(EulaService eula) {
      super();
      eex.IconCompatParcelizer(eula, "eula");
      this.eula = eula;
   }

   @Override
   public final Object execute(Object parameters) {
      eex.IconCompatParcelizer((Unit)parameters, "parameters");
      // The value comes straight from the service with no null default, unlike the accepted check.
      return this.eula.isSigned();
   }

   /** runSync under the name the EULA screen reads the latest version with. */
   @SuppressWarnings("unchecked")
   public final AsyncResult<String> run(Object parameters) {
      return (AsyncResult<String>) runSync(parameters);
   }
}
