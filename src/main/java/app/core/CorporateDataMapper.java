/*
 * Koin definition lambda that builds an ActionDispatcher each time it runs. It takes the resolving
 * Scope as its receiver, pulls seven dependencies from it by class with no qualifier and no
 * parameters, and passes them to the constructor in a fixed order. CorporateFlowRegistrar installs
 * the shared INSTANCE as a Factory definition for ActionDispatcher, so every request through Koin
 * runs invoke again and gets a new dispatcher.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class CorporateDataMapper extends Lambda implements Function2 {
   /**
    * One stateless instance serves every call; the registrar hands this same object to
    * BeanDefinition.setDefinition.
    */
   public static final CorporateDataMapper INSTANCE  = new CorporateDataMapper();

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope scope = (Scope)receiver;
      DefinitionParameters params = (DefinitionParameters)parameters;
      // Both arguments are checked before any lookup, so a null scope or parameter list throws
      // before any dependency is resolved.
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      Intrinsics.checkParameterIsNotNull(params, "it");
      Qualifier qualifier = (Qualifier)null;
      Object resolved = scope.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), qualifier, (Function0)null);
      SettingsStore settingsStore = (SettingsStore)resolved;
      resolved = scope.get(Reflection.getOrCreateKotlinClass(PreferenceReader.class), qualifier, (Function0)null);
      PreferenceReader preferenceReader = (PreferenceReader)resolved;
      resolved = scope.get(Reflection.getOrCreateKotlinClass(StatusReader.class), qualifier, (Function0)null);
      StatusReader statusReader = (StatusReader)resolved;
      resolved = scope.get(Reflection.getOrCreateKotlinClass(ValueProvider.class), qualifier, (Function0)null);
      ValueProvider valueProvider = (ValueProvider)resolved;
      resolved = scope.get(Reflection.getOrCreateKotlinClass(DoormanClient.class), qualifier, (Function0)null);
      DoormanClient doormanClient = (DoormanClient)resolved;
      resolved = scope.get(Reflection.getOrCreateKotlinClass(DeepLinkConfig.class), qualifier, (Function0)null);
      ConfigProvider configProvider = (ConfigProvider)resolved;
      resolved = scope.get(Reflection.getOrCreateKotlinClass(ServiceStateHolder.class), qualifier, (Function0)null);
      // The last lookup is passed straight in without a typed local; the arguments must stay in
      // ActionDispatcher's constructor order.
      return (Object)(new ActionDispatcher((SettingsStore)settingsStore, (PreferenceReader)preferenceReader, (StatusReader)statusReader, (ValueProvider)valueProvider, (DoormanClient)doormanClient, (ConfigProvider)configProvider, (ServiceStateHolder)resolved));
   }

   CorporateDataMapper() {
      // Arity 2 tells the Kotlin Lambda base that invoke takes the scope and the parameters.
      super(2);
   }
}
