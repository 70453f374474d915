package app.core;

/**
 * Builds a BackgroundRestrictionGuard from six resolved dependencies. Nothing is created here, so
 * its collaborators are whatever the scope returns.
 */
final class RepositoryBindingsTwelve extends LambdaBase implements TwoArgFunction {
   public static final RepositoryBindingsTwelve INSTANCE = new RepositoryBindingsTwelve();

   RepositoryBindingsTwelve() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      DependencyScope $this$factory = (DependencyScope)receiver;
      Definition.Parameters it = (Definition.Parameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      // Resolution follows argument order. If one resolve call throws, the types after it are
      // never looked up.
      return new BackgroundRestrictionGuard((Notifications)$this$factory.resolve(TypeTokens.kotlinClass(Notifications.class), (Lookup.Tag)null, (NoArgFunction)null), (NavigateAction)$this$factory.resolve(TypeTokens.kotlinClass(NavigateAction.class), (Lookup.Tag)null, (NoArgFunction)null), (IntentRouter2)$this$factory.resolve(TypeTokens.kotlinClass(IntentRouter2.class), (Lookup.Tag)null, (NoArgFunction)null), (AnalyticsTracker)$this$factory.resolve(TypeTokens.kotlinClass(AnalyticsTracker.class), (Lookup.Tag)null, (NoArgFunction)null), (Clock)$this$factory.resolve(TypeTokens.kotlinClass(Clock.class), (Lookup.Tag)null, (NoArgFunction)null), (BackgroundRestrictionChecker)$this$factory.resolve(TypeTokens.kotlinClass(BackgroundRestrictionChecker.class), (Lookup.Tag)null, (NoArgFunction)null));
   }
}
