package app.core;

/**
 * Builds an AppStartupController from eighteen dependencies, all resolved from the scope. Nothing
 * is constructed directly here.
 */
final class ViewModelBindingsTwentyOne extends LambdaBase implements TwoArgFunction {
   public static final ViewModelBindingsTwentyOne INSTANCE = new ViewModelBindingsTwentyOne();

   ViewModelBindingsTwentyOne() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      DependencyScope $this$viewModel = (DependencyScope)receiver;
      Definition.Parameters it = (Definition.Parameters)params;
      ParamChecks.checkNotNullParameter($this$viewModel, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      // Arguments resolve strictly left to right, ServiceStateHolder first and Frea last. Each
      // result is cast to its parameter type, so a binding of another type throws
      // ClassCastException at that argument. No two parameters share a type, so each resolve must
      // stay at its constructor position.
      return new AppStartupController((ServiceStateHolder)$this$viewModel.resolve(TypeTokens.kotlinClass(ServiceStateHolder.class), (Lookup.Tag)null, (NoArgFunction)null), (CosmosClient)$this$viewModel.resolve(TypeTokens.kotlinClass(CosmosClient.class), (Lookup.Tag)null, (NoArgFunction)null), (EventSink)$this$viewModel.resolve(TypeTokens.kotlinClass(EventSink.class), (Lookup.Tag)null, (NoArgFunction)null), (SettingsProvider)$this$viewModel.resolve(TypeTokens.kotlinClass(SettingsProvider.class), (Lookup.Tag)null, (NoArgFunction)null), (AppInfo)$this$viewModel.resolve(TypeTokens.kotlinClass(AppInfo.class), (Lookup.Tag)null, (NoArgFunction)null), (AppDataResetter)$this$viewModel.resolve(TypeTokens.kotlinClass(AppDataResetter.class), (Lookup.Tag)null, (NoArgFunction)null), (InitStateSource)$this$viewModel.resolve(TypeTokens.kotlinClass(InitStateSource.class), (Lookup.Tag)null, (NoArgFunction)null), (DisPsbHandler)$this$viewModel.resolve(TypeTokens.kotlinClass(DisPsbHandler.class), (Lookup.Tag)null, (NoArgFunction)null), (DoormanClient)$this$viewModel.resolve(TypeTokens.kotlinClass(DoormanClient.class), (Lookup.Tag)null, (NoArgFunction)null), (ServiceMarker)$this$viewModel.resolve(TypeTokens.kotlinClass(ServiceMarker.class), (Lookup.Tag)null, (NoArgFunction)null), (ScanCallbacks)$this$viewModel.resolve(TypeTokens.kotlinClass(ScanCallbacks.class), (Lookup.Tag)null, (NoArgFunction)null), (ApiClient)$this$viewModel.resolve(TypeTokens.kotlinClass(ApiClient.class), (Lookup.Tag)null, (NoArgFunction)null), (ProvisioningViewModel)$this$viewModel.resolve(TypeTokens.kotlinClass(ProvisioningViewModel.class), (Lookup.Tag)null, (NoArgFunction)null), (LifecycleController)$this$viewModel.resolve(TypeTokens.kotlinClass(LifecycleController.class), (Lookup.Tag)null, (NoArgFunction)null), (AnalyticsTracker)$this$viewModel.resolve(TypeTokens.kotlinClass(AnalyticsTracker.class), (Lookup.Tag)null, (NoArgFunction)null), (EulaRefreshAction)$this$viewModel.resolve(TypeTokens.kotlinClass(EulaRefreshAction.class), (Lookup.Tag)null, (NoArgFunction)null), (SettingsStore)$this$viewModel.resolve(TypeTokens.kotlinClass(SettingsStore.class), (Lookup.Tag)null, (NoArgFunction)null), (Frea)$this$viewModel.resolve(TypeTokens.kotlinClass(Frea.class), (Lookup.Tag)null, (NoArgFunction)null));
   }
}
