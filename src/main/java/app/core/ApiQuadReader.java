/*
 * Builds a ServiceBundleB from an AppControl, an AuthFlowView, Notifications and a
 * ProvisioningViewModel, each looked up by type in the Koin scope passed in.
 * RegisterSerializersBlockB declares it as a single, so Koin runs this once and every later
 * request for ServiceBundleB gets that same object and the four services held in it.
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

final class ApiQuadReader extends Lambda implements Function2 {
   public static final ApiQuadReader INSTANCE = new ApiQuadReader();

   @Override
   public final Object invoke(Object scope, Object mapper) {
      Scope $this$single = (Scope)scope;
      DefinitionParameters it = (DefinitionParameters)mapper;
      // Both arguments must be non-null; the check throws, naming the receiver or it, before any
      // lookup runs.
      Intrinsics.checkParameterIsNotNull($this$single, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      AppControl apiService = (AppControl)$this$single.get(Reflection.getOrCreateKotlinClass(AppControl.class), qualifier, parameters);
      AuthFlowView authFlowView = (AuthFlowView)$this$single.get(Reflection.getOrCreateKotlinClass(AuthFlowView.class), qualifier, parameters);
      Notifications notifications = (Notifications)$this$single.get(Reflection.getOrCreateKotlinClass(Notifications.class), qualifier, parameters);
      ProvisioningViewModel provisioning = (ProvisioningViewModel)$this$single.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), qualifier, parameters);
      return new ServiceBundleB(apiService, authFlowView, notifications, provisioning);
   }

   ApiQuadReader() {
      // Declares arity 2 for Function2.
      super(2);
   }
}
