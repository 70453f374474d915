/*
 * Returns a new SettingsAction wrapping the SettingsStore resolved from a Koin Scope, through the
 * stateless shared INSTANCE.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class WrapperBindingsTwentyTwo extends LambdaBase implements TwoArgFunction {
   public static final WrapperBindingsTwentyTwo INSTANCE = new WrapperBindingsTwentyTwo();

   WrapperBindingsTwentyTwo() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      Scope $this$viewModel = (Scope)receiver;
      DefinitionParameters it = (DefinitionParameters)params;
      ParamChecks.checkNotNullParameter($this$viewModel, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      // The store comes from an unqualified lookup with no parameters. Each invocation builds a
      // new SettingsAction around the store that lookup returns.
      return new SettingsAction((SettingsStore)$this$viewModel.get(TypeTokens.kotlinClass(SettingsStore.class), (Qualifier)null, (NoArgFunction)null));
   }
}
