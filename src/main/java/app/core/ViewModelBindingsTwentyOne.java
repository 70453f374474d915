/*
 * Builds an AppStartupController from eighteen collaborators resolved out of a Koin Scope, through
 * the stateless shared INSTANCE. One of them is an AppDataResetter, a type that
 * SessionBindingsThirteen shows how to assemble. So resolving this controller can trigger that
 * larger construction, depending on how AppDataResetter is bound.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ViewModelBindingsTwentyOne extends LambdaBase implements TwoArgFunction {
   public static final ViewModelBindingsTwentyOne INSTANCE = new ViewModelBindingsTwentyOne();

   ViewModelBindingsTwentyOne() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      // The receiver must be a Scope and params a DefinitionParameters, or the casts throw
      // ClassCastException.
      Scope $this$viewModel = (Scope)receiver;
      DefinitionParameters it = (DefinitionParameters)params;
      ParamChecks.checkNotNullParameter($this$viewModel, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      // All eighteen lookups use no qualifier and run left to right in constructor order. One
      // exception to type-for-type lookup is the eleventh argument, which is looked up under the
      // ScanCallbacks key and cast to BrowserConnection. Whatever is bound to ScanCallbacks must
      // therefore also be a BrowserConnection, or this call throws ClassCastException. Reordering
      // the constructor requires reordering these lookups to match.
      return new AppStartupController((ServiceStateHolder)$this$viewModel.get(TypeTokens.kotlinClass(ServiceStateHolder.class), (Qualifier)null, (NoArgFunction)null), (CosmosClient)$this$viewModel.get(TypeTokens.kotlinClass(CosmosClient.class), (Qualifier)null, (NoArgFunction)null), (EventSink)$this$viewModel.get(TypeTokens.kotlinClass(EventSink.class), (Qualifier)null, (NoArgFunction)null), (SettingsProvider)$this$viewModel.get(TypeTokens.kotlinClass(SettingsProvider.class), (Qualifier)null, (NoArgFunction)null), (AppInfo)$this$viewModel.get(TypeTokens.kotlinClass(AppInfo.class), (Qualifier)null, (NoArgFunction)null), (AppDataResetter)$this$viewModel.get(TypeTokens.kotlinClass(AppDataResetter.class), (Qualifier)null, (NoArgFunction)null), (InitStateSource)$this$viewModel.get(TypeTokens.kotlinClass(InitStateSource.class), (Qualifier)null, (NoArgFunction)null), (DisPsbHandler)$this$viewModel.get(TypeTokens.kotlinClass(DisPsbHandler.class), (Qualifier)null, (NoArgFunction)null), (DoormanClient)$this$viewModel.get(TypeTokens.kotlinClass(DoormanClient.class), (Qualifier)null, (NoArgFunction)null), (ServiceMarker)$this$viewModel.get(TypeTokens.kotlinClass(ServiceMarker.class), (Qualifier)null, (NoArgFunction)null), (BrowserConnection)$this$viewModel.get(TypeTokens.kotlinClass(ScanCallbacks.class), (Qualifier)null, (NoArgFunction)null), (AppControl)$this$viewModel.get(TypeTokens.kotlinClass(AppControl.class), (Qualifier)null, (NoArgFunction)null), (ProvisioningViewModel)$this$viewModel.get(TypeTokens.kotlinClass(ProvisioningViewModel.class), (Qualifier)null, (NoArgFunction)null), (LifecycleController)$this$viewModel.get(TypeTokens.kotlinClass(LifecycleController.class), (Qualifier)null, (NoArgFunction)null), (AnalyticsTracker)$this$viewModel.get(TypeTokens.kotlinClass(AnalyticsTracker.class), (Qualifier)null, (NoArgFunction)null), (EulaRefreshAction)$this$viewModel.get(TypeTokens.kotlinClass(EulaRefreshAction.class), (Qualifier)null, (NoArgFunction)null), (SettingsStore)$this$viewModel.get(TypeTokens.kotlinClass(SettingsStore.class), (Qualifier)null, (NoArgFunction)null), (Frea)$this$viewModel.get(TypeTokens.kotlinClass(Frea.class), (Qualifier)null, (NoArgFunction)null));
   }
}
