/*
 * Returns a new HolderStateB wrapping the SettingsStore resolved from a Koin Scope, through the
 * stateless shared INSTANCE.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class WrapperBindingsNineteen extends LambdaBase implements TwoArgFunction {
   public static final WrapperBindingsNineteen INSTANCE = new WrapperBindingsNineteen();

   WrapperBindingsNineteen() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      Scope $this$factory = (Scope)receiver;
      DefinitionParameters it = (DefinitionParameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      // The store is looked up with no qualifier or parameters. Each call builds a new
      // HolderStateB around the store that lookup returns.
      return new HolderStateB((SettingsStore)$this$factory.get(TypeTokens.kotlinClass(SettingsStore.class), (Qualifier)null, (NoArgFunction)null));
   }
}
