package app.core;

/**
 * Builds a TrackingTask around the resolved AnalyticsTracker, the same single dependency
 * SetTrackingAllowedUseCase takes.
 */
final class WrapperBindingsTwo extends LambdaBase implements TwoArgFunction {
   public static final WrapperBindingsTwo INSTANCE = new WrapperBindingsTwo();

   WrapperBindingsTwo() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      DependencyScope $this$factory = (DependencyScope)receiver;
      Definition.Parameters it = (Definition.Parameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      return new TrackingTask((AnalyticsTracker)$this$factory.resolve(TypeTokens.kotlinClass(AnalyticsTracker.class), (Lookup.Tag)null, (NoArgFunction)null));
   }
}
