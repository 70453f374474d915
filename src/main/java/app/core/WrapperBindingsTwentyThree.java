package app.core;

/**
 * Builds a WrapperStateTwentyThree from the resolved PackageStateSource, its only dependency. A
 * new instance is created on each invocation.
 */
final class WrapperBindingsTwentyThree extends LambdaBase implements TwoArgFunction {
   public static final WrapperBindingsTwentyThree INSTANCE = new WrapperBindingsTwentyThree();

   WrapperBindingsTwentyThree() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      DependencyScope $this$viewModel = (DependencyScope)receiver;
      Definition.Parameters it = (Definition.Parameters)params;
      ParamChecks.checkNotNullParameter($this$viewModel, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      return new WrapperStateTwentyThree((PackageStateSource)$this$viewModel.resolve(TypeTokens.kotlinClass(PackageStateSource.class), (Lookup.Tag)null, (NoArgFunction)null));
   }
}
