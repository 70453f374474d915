/*
 * Creates an AppMonitor from objects held in a Koin Scope. First it makes one lookup whose result
 * it discards. Then it resolves seven collaborators and passes them, with one fixed flag, in
 * constructor order. The work happens in invoke, called through the stateless shared INSTANCE.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ServiceBindingsTen extends LambdaBase implements TwoArgFunction {
   public static final ServiceBindingsTen INSTANCE = new ServiceBindingsTen();

   ServiceBindingsTen() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      Scope $this$factory = (Scope)receiver;
      DefinitionParameters it = (DefinitionParameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      // The PreferenceReader is resolved here but not passed on
      $this$factory.get(TypeTokens.kotlinClass(PreferenceReader.class), (Qualifier)null, (NoArgFunction)null);
      // Lookups run left to right with no qualifier. The seventh constructor argument is a literal
      // false, placed between BuildConfigProvider and ProvisioningViewModel. Changing the
      // constructor's parameter order requires moving that literal too.
      return new AppMonitor((AntivirusScanner)$this$factory.get(TypeTokens.kotlinClass(AntivirusScanner.class), (Qualifier)null, (NoArgFunction)null), (InitStateSource)$this$factory.get(TypeTokens.kotlinClass(InitStateSource.class), (Qualifier)null, (NoArgFunction)null), (SettingsStore)$this$factory.get(TypeTokens.kotlinClass(SettingsStore.class), (Qualifier)null, (NoArgFunction)null), (CosmosClient)$this$factory.get(TypeTokens.kotlinClass(CosmosClient.class), (Qualifier)null, (NoArgFunction)null), (DisPsbHandler)$this$factory.get(TypeTokens.kotlinClass(DisPsbHandler.class), (Qualifier)null, (NoArgFunction)null), (BuildConfigProvider)$this$factory.get(TypeTokens.kotlinClass(BuildConfigProvider.class), (Qualifier)null, (NoArgFunction)null), false, (ProvisioningViewModel)$this$factory.get(TypeTokens.kotlinClass(ProvisioningViewModel.class), (Qualifier)null, (NoArgFunction)null));
   }
}
