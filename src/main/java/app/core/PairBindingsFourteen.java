/*
 * Resolves a ProvisioningViewModel and a PreferenceReader from a Koin Scope and returns a new
 * PrivacyInitUseCase made from them, through the stateless shared INSTANCE.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class PairBindingsFourteen extends LambdaBase implements TwoArgFunction {
   public static final PairBindingsFourteen INSTANCE = new PairBindingsFourteen();

   PairBindingsFourteen() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      Scope $this$factory = (Scope)receiver;
      DefinitionParameters it = (DefinitionParameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      // Arguments are resolved left to right, the view model before the reader. Neither lookup
      // takes a qualifier or definition parameters.
      return new PrivacyInitUseCase((ProvisioningViewModel)$this$factory.get(TypeTokens.kotlinClass(ProvisioningViewModel.class), (Qualifier)null, (NoArgFunction)null), (PreferenceReader)$this$factory.get(TypeTokens.kotlinClass(PreferenceReader.class), (Qualifier)null, (NoArgFunction)null));
   }
}
