package app.core;

/**
 * Builds a SetTrackingAllowedUseCase around the resolved AnalyticsTracker, a new use case each
 * time.
 */
final class WrapperBindingsFifteen extends LambdaBase implements TwoArgFunction {
   public static final WrapperBindingsFifteen INSTANCE = new WrapperBindingsFifteen();

   WrapperBindingsFifteen() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      DependencyScope $this$factory = (DependencyScope)receiver;
      Definition.Parameters it = (Definition.Parameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      return new SetTrackingAllowedUseCase((AnalyticsTracker)$this$factory.resolve(TypeTokens.kotlinClass(AnalyticsTracker.class), (Lookup.Tag)null, (NoArgFunction)null));
   }
}
