package app.core;

/**
 * Builds a SettingsAction over the resolved SettingsStore. The definition parameters are checked
 * for null but otherwise unused.
 */
final class WrapperBindingsTwentyTwo extends LambdaBase implements TwoArgFunction {
   public static final WrapperBindingsTwentyTwo INSTANCE = new WrapperBindingsTwentyTwo();

   WrapperBindingsTwentyTwo() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      DependencyScope $this$viewModel = (DependencyScope)receiver;
      Definition.Parameters it = (Definition.Parameters)params;
      ParamChecks.checkNotNullParameter($this$viewModel, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      return new SettingsAction((SettingsStore)$this$viewModel.resolve(TypeTokens.kotlinClass(SettingsStore.class), (Lookup.Tag)null, (NoArgFunction)null));
   }
}
