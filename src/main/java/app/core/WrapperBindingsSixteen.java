package app.core;

/**
 * Builds an AppSettingsToggle over the resolved SettingsStore, a new toggle on every invocation.
 */
final class WrapperBindingsSixteen extends LambdaBase implements TwoArgFunction {
   public static final WrapperBindingsSixteen INSTANCE = new WrapperBindingsSixteen();

   WrapperBindingsSixteen() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      DependencyScope $this$factory = (DependencyScope)receiver;
      Definition.Parameters it = (Definition.Parameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      return new AppSettingsToggle((SettingsStore)$this$factory.resolve(TypeTokens.kotlinClass(SettingsStore.class), (Lookup.Tag)null, (NoArgFunction)null));
   }
}
