/*
 * Returns a new AppSettingsToggle built around the SettingsStore taken from a Koin Scope, through
 * the stateless shared INSTANCE.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class WrapperBindingsSixteen extends LambdaBase implements TwoArgFunction {
   public static final WrapperBindingsSixteen INSTANCE = new WrapperBindingsSixteen();

   WrapperBindingsSixteen() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      Scope $this$factory = (Scope)receiver;
      DefinitionParameters it = (DefinitionParameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      // The single dependency is resolved with no qualifier or parameters. Each call constructs a
      // new AppSettingsToggle around the store that lookup returns.
      return new AppSettingsToggle((SettingsStore)$this$factory.get(TypeTokens.kotlinClass(SettingsStore.class), (Qualifier)null, (NoArgFunction)null));
   }
}
