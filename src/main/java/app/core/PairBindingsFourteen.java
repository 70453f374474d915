package app.core;

/**
 * Builds a PrivacyInitUseCase. ProvisioningViewModel is resolved before PreferenceReader on every
 * invocation.
 */
final class PairBindingsFourteen extends LambdaBase implements TwoArgFunction {
   public static final PairBindingsFourteen INSTANCE = new PairBindingsFourteen();

   PairBindingsFourteen() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      DependencyScope $this$factory = (DependencyScope)receiver;
      Definition.Parameters it = (Definition.Parameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      return new PrivacyInitUseCase((ProvisioningViewModel)$this$factory.resolve(TypeTokens.kotlinClass(ProvisioningViewModel.class), (Lookup.Tag)null, (NoArgFunction)null), (PreferenceReader)$this$factory.resolve(TypeTokens.kotlinClass(PreferenceReader.class), (Lookup.Tag)null, (NoArgFunction)null));
   }
}
