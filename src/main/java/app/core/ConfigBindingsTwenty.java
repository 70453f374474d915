package app.core;

/**
 * Builds a PrivacySettingsController from seven resolved dependencies and one fixed flag. The
 * definition parameters are checked but never read.
 */
final class ConfigBindingsTwenty extends LambdaBase implements TwoArgFunction {
   public static final ConfigBindingsTwenty INSTANCE = new ConfigBindingsTwenty();

   ConfigBindingsTwenty() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      DependencyScope $this$factory = (DependencyScope)receiver;
      Definition.Parameters it = (Definition.Parameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      // The PreferenceReader is resolved here but not passed on
      $this$factory.resolve(TypeTokens.kotlinClass(PreferenceReader.class), (Lookup.Tag)null, (NoArgFunction)null);
      // The literal false is the fourth argument, between ProvisioningViewModel and
      // PrivacyStateRecorder, and never varies here. The PreferenceReader lookup above runs before
      // all seven.
      return new PrivacySettingsController((InitStateSource)$this$factory.resolve(TypeTokens.kotlinClass(InitStateSource.class), (Lookup.Tag)null, (NoArgFunction)null), (CosmosClient)$this$factory.resolve(TypeTokens.kotlinClass(CosmosClient.class), (Lookup.Tag)null, (NoArgFunction)null), (ProvisioningViewModel)$this$factory.resolve(TypeTokens.kotlinClass(ProvisioningViewModel.class), (Lookup.Tag)null, (NoArgFunction)null), false, (PrivacyStateRecorder)$this$factory.resolve(TypeTokens.kotlinClass(PrivacyStateRecorder.class), (Lookup.Tag)null, (NoArgFunction)null), (BrowsingProtectionHandler)$this$factory.resolve(TypeTokens.kotlinClass(BrowsingProtectionHandler.class), (Lookup.Tag)null, (NoArgFunction)null), (PrivacyRequestHandler)$this$factory.resolve(TypeTokens.kotlinClass(PrivacyRequestHandler.class), (Lookup.Tag)null, (NoArgFunction)null), (PrivacySettingsHandler)$this$factory.resolve(TypeTokens.kotlinClass(PrivacySettingsHandler.class), (Lookup.Tag)null, (NoArgFunction)null));
   }
}
