package app.core;

/**
 * Builds a PowerStateChecker around the resolved BackgroundRestrictionChecker, the same type
 * BackgroundRestrictionGuard also resolves.
 */
final class WrapperBindingsTwentyFour extends LambdaBase implements TwoArgFunction {
   public static final WrapperBindingsTwentyFour INSTANCE = new WrapperBindingsTwentyFour();

   WrapperBindingsTwentyFour() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      DependencyScope $this$factory = (DependencyScope)receiver;
      Definition.Parameters it = (Definition.Parameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      return new PowerStateChecker((BackgroundRestrictionChecker)$this$factory.resolve(TypeTokens.kotlinClass(BackgroundRestrictionChecker.class), (Lookup.Tag)null, (NoArgFunction)null));
   }
}
