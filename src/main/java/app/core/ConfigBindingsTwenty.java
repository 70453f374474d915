/*
 * Builds a new PrivacySettingsController each time invoke runs, pulling seven of its collaborators
 * out of a Koin Scope by type. The container calls invoke with the scope as receiver and a
 * DefinitionParameters object as params. The shared INSTANCE holds no state, so one object serves
 * every call.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ConfigBindingsTwenty extends LambdaBase implements TwoArgFunction {
   public static final ConfigBindingsTwenty INSTANCE = new ConfigBindingsTwenty();

   ConfigBindingsTwenty() {
      // The 2 matches the two arguments invoke accepts.
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object params) {
      // Both casts throw ClassCastException if the caller passes anything other than a Scope and
      // DefinitionParameters.
      Scope $this$factory = (Scope)receiver;
      DefinitionParameters it = (DefinitionParameters)params;
      ParamChecks.checkNotNullParameter($this$factory, "$receiver");
      ParamChecks.checkNotNullParameter(it, "it");
      // The PreferenceReader is resolved here but not passed on
      $this$factory.get(TypeTokens.kotlinClass(PreferenceReader.class), (Qualifier)null, (NoArgFunction)null);
      // Each lookup passes no qualifier and no parameters, so the default binding for each type is
      // used. The fourth constructor argument is a fixed false rather than a resolved value.
      return new PrivacySettingsController((InitStateSource)$this$factory.get(TypeTokens.kotlinClass(InitStateSource.class), (Qualifier)null, (NoArgFunction)null), (CosmosClient)$this$factory.get(TypeTokens.kotlinClass(CosmosClient.class), (Qualifier)null, (NoArgFunction)null), (ProvisioningViewModel)$this$factory.get(TypeTokens.kotlinClass(ProvisioningViewModel.class), (Qualifier)null, (NoArgFunction)null), false, (PrivacyStateRecorder)$this$factory.get(TypeTokens.kotlinClass(PrivacyStateRecorder.class), (Qualifier)null, (NoArgFunction)null), (BrowsingProtectionHandler)$this$factory.get(TypeTokens.kotlinClass(BrowsingProtectionHandler.class), (Qualifier)null, (NoArgFunction)null), (PrivacyRequestHandler)$this$factory.get(TypeTokens.kotlinClass(PrivacyRequestHandler.class), (Qualifier)null, (NoArgFunction)null), (PrivacySettingsHandler)$this$factory.get(TypeTokens.kotlinClass(PrivacySettingsHandler.class), (Qualifier)null, (NoArgFunction)null));
   }
}
