/*
 * Builds a ServiceBundleA from four services taken from the Koin scope it is given: AppControl,
 * Notifications, Clock and IntentRouter2, fetched in that order. RegisterSerializersBlockB
 * declares it as a single, so one bundle is built on first request and then reused.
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

final class ApiAndFourReader extends Lambda implements Function2 {
   public static final ApiAndFourReader INSTANCE = new ApiAndFourReader();

   @Override
   public final Object invoke(Object scope, Object mapper) {
      Scope serviceRegistry = (Scope)scope;
      DefinitionParameters definition = (DefinitionParameters)mapper;
      Intrinsics.checkParameterIsNotNull(serviceRegistry, "$receiver");
      Intrinsics.checkParameterIsNotNull(definition, "it");
      // With no qualifier and no parameter supplier, each get below matches on the class alone and
      // fails with Koin's lookup error if that class has no definition.
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      AppControl apiService = (AppControl)serviceRegistry.get(Reflection.getOrCreateKotlinClass(AppControl.class), qualifier, parameters);
      Notifications notifications = (Notifications)serviceRegistry.get(Reflection.getOrCreateKotlinClass(Notifications.class), qualifier, parameters);
      Clock clock = (Clock)serviceRegistry.get(Reflection.getOrCreateKotlinClass(Clock.class), qualifier, parameters);
      IntentRouter2 intentRouter = (IntentRouter2)serviceRegistry.get(Reflection.getOrCreateKotlinClass(IntentRouter2.class), qualifier, parameters);
      return new ServiceBundleA(apiService, notifications, clock, intentRouter);
   }

   ApiAndFourReader() {
      // Arity 2 matches the scope and parameters arguments.
      super(2);
   }
}
