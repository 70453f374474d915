/*
 * Koin definition lambda that builds an EulaRefreshAction from an AnalyticsTracker and an
 * EulaService. Both are resolved by class from the receiving Scope, with no qualifier and no
 * parameters, and a new action is created on each call.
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

final class HomeAlertMapper extends Lambda implements Function2 {
   public static final HomeAlertMapper INSTANCE  = new HomeAlertMapper();

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope scope = (Scope)receiver;
      DefinitionParameters params = (DefinitionParameters)parameters;
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      Intrinsics.checkParameterIsNotNull(params, "it");
      Qualifier qualifier = (Qualifier)null;
      Object resolved = scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, (Function0)null);
      AnalyticsTracker analyticsTracker = (AnalyticsTracker)resolved;
      resolved = scope.get(Reflection.getOrCreateKotlinClass(EulaService.class), qualifier, (Function0)null);
      // EulaService goes in as the second constructor argument, after the tracker, following
      // EulaRefreshAction's parameter order.
      return (Object)(new EulaRefreshAction((AnalyticsTracker)analyticsTracker, (EulaService)resolved));
   }

   HomeAlertMapper() {
      super(2);
   }
}
