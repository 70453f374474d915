package app.core;

/**
 * Builds an AppMonitor from seven dependencies resolved from the receiver scope. The definition
 * parameters are checked for null but never read.
 */
final class ServiceBindingsTen extends LambdaBase implements TwoArgFunction {
   public static final ServiceBindingsTen INSTANCE = new ServiceBindingsTen();

   ServiceBindingsTen() {
      // The 2 matches the two arguments invoke takes: the scope and the definition parameters.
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
      // Arguments resolve left to right. The literal false is the seventh argument, the same for
      // every AppMonitor built here.
      return new AppMonitor((AntivirusScanner)$this$factory.resolve(TypeTokens.kotlinClass(AntivirusScanner.class), (Lookup.Tag)null, (NoArgFunction)null), (InitStateSource)$this$factory.resolve(TypeTokens.kotlinClass(InitStateSource.class), (Lookup.Tag)null, (NoArgFunction)null), (SettingsStore)$this$factory.resolve(TypeTokens.kotlinClass(SettingsStore.class), (Lookup.Tag)null, (NoArgFunction)null), (CosmosClient)$this$factory.resolve(TypeTokens.kotlinClass(CosmosClient.class), (Lookup.Tag)null, (NoArgFunction)null), (DisPsbHandler)$this$factory.resolve(TypeTokens.kotlinClass(DisPsbHandler.class), (Lookup.Tag)null, (NoArgFunction)null), (BuildConfigProvider)$this$factory.resolve(TypeTokens.kotlinClass(BuildConfigProvider.class), (Lookup.Tag)null, (NoArgFunction)null), false, (ProvisioningViewModel)$this$factory.resolve(TypeTokens.kotlinClass(ProvisioningViewModel.class), (Lookup.Tag)null, (NoArgFunction)null));
   }
}
