package app.core;

/**
 * Builds an AppStartup. InitStateSource is resolved first, so its lookup has already run if
 * resolving OnboardingFlowResolver fails.
 */
final class PairBindingsEighteen extends LambdaBase implements TwoArgFunction {
   public static final PairBindingsEighteen INSTANCE = new PairBindingsEighteen();

   PairBindingsEighteen() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      DependencyScope $this$factory = (DependencyScope)receiver;
      Definition.Parameters it = (Definition.Parameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      return new AppStartup((InitStateSource)$this$factory.resolve(TypeTokens.kotlinClass(InitStateSource.class), (Lookup.Tag)null, (NoArgFunction)null), (OnboardingFlowResolver)$this$factory.resolve(TypeTokens.kotlinClass(OnboardingFlowResolver.class), (Lookup.Tag)null, (NoArgFunction)null));
   }
}
