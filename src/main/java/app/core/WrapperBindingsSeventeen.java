package app.core;

/**
 * Builds a HolderStateAlt over the resolved SettingsStore. This is the same single input that
 * AppSettingsToggle takes.
 */
final class WrapperBindingsSeventeen extends LambdaBase implements TwoArgFunction {
   public static final WrapperBindingsSeventeen INSTANCE = new WrapperBindingsSeventeen();

   WrapperBindingsSeventeen() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      DependencyScope $this$factory = (DependencyScope)receiver;
      Definition.Parameters it = (Definition.Parameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      return new HolderStateAlt((SettingsStore)$this$factory.resolve(TypeTokens.kotlinClass(SettingsStore.class), (Lookup.Tag)null, (NoArgFunction)null));
   }
}
