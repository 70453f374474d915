/*
 * Returns a new HolderStateAlt wrapping the SettingsStore resolved from a Koin Scope, through the
 * stateless shared INSTANCE.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class WrapperBindingsSeventeen extends LambdaBase implements TwoArgFunction {
   public static final WrapperBindingsSeventeen INSTANCE = new WrapperBindingsSeventeen();

   WrapperBindingsSeventeen() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      Scope $this$factory = (Scope)receiver;
      DefinitionParameters it = (DefinitionParameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      // The store comes from an unqualified lookup. Each call constructs a new HolderStateAlt
      // around the store that lookup returns.
      return new HolderStateAlt((SettingsStore)$this$factory.get(TypeTokens.kotlinClass(SettingsStore.class), (Qualifier)null, (NoArgFunction)null));
   }
}
