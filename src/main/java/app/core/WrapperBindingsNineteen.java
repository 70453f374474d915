package app.core;

/**
 * Builds a HolderStateB over the resolved SettingsStore, one of several wrappers here built from
 * that dependency alone.
 */
final class WrapperBindingsNineteen extends LambdaBase implements TwoArgFunction {
   public static final WrapperBindingsNineteen INSTANCE = new WrapperBindingsNineteen();

   WrapperBindingsNineteen() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      DependencyScope $this$factory = (DependencyScope)receiver;
      Definition.Parameters it = (Definition.Parameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      return new HolderStateB((SettingsStore)$this$factory.resolve(TypeTokens.kotlinClass(SettingsStore.class), (Lookup.Tag)null, (NoArgFunction)null));
   }
}
