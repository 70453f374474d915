/*
 * Koin definition lambda that builds an EulaNotificationsAction from three dependencies resolved
 * by class from the receiving Scope: EulaService, Notifications and IntentRouter2. Each lookup
 * uses no qualifier and no parameters, and a new action is created on every invocation.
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

final class HomeFeedMapper extends Lambda implements Function2 {
   public static final HomeFeedMapper INSTANCE  = new HomeFeedMapper();

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope scope = (Scope)receiver;
      DefinitionParameters params = (DefinitionParameters)parameters;
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      Intrinsics.checkParameterIsNotNull(params, "it");
      Qualifier qualifier = (Qualifier)null;
      Object resolved = scope.get(Reflection.getOrCreateKotlinClass(EulaService.class), qualifier, (Function0)null);
      EulaService eulaService = (EulaService)resolved;
      resolved = scope.get(Reflection.getOrCreateKotlinClass(Notifications.class), qualifier, (Function0)null);
      Notifications notifications = (Notifications)resolved;
      resolved = scope.get(Reflection.getOrCreateKotlinClass(IntentRouter2.class), qualifier, (Function0)null);
      // The IntentRouter2 instance is passed without a typed local, as the third argument after
      // EulaService and Notifications.
      return (Object)(new EulaNotificationsAction((EulaService)eulaService, (Notifications)notifications, (IntentRouter2)resolved));
   }

   HomeFeedMapper() {
      super(2);
   }
}
