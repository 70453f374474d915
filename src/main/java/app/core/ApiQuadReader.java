package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ApiQuadReader extends Lambda implements Function2 {
   public static final ApiQuadReader INSTANCE = new ApiQuadReader();

   /**
    * Builds the ServiceBundleB that RegisterSerializersBlockB registers with the Single kind.
    * Scope and mapper must be non-null.
    */
   @Override
   public final Object invoke(Object scope, Object mapper) {
      ProtoReader $this$single = (ProtoReader)scope;
      InstructionCursorMapper it = (InstructionCursorMapper)mapper;
      Intrinsics.checkParameterIsNotNull($this$single, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      BindingQualifier qualifier = (BindingQualifier)null;
      Function0 parameters = (Function0)null;
      // Four resolves in constructor order: ApiService, AuthFlowView, Notifications,
      // ProvisioningViewModel. Each needs an unqualified binding, and the constructor runs only
      // after all four return.
      ApiService apiService = (ApiService)$this$single.resolve(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier, parameters);
      AuthFlowView authFlowView = (AuthFlowView)$this$single.resolve(Reflection.getOrCreateKotlinClass(AuthFlowView.class), qualifier, parameters);
      Notifications notifications = (Notifications)$this$single.resolve(Reflection.getOrCreateKotlinClass(Notifications.class), qualifier, parameters);
      ProvisioningViewModel provisioning = (ProvisioningViewModel)$this$single.resolve(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), qualifier, parameters);
      return new ServiceBundleB(apiService, authFlowView, notifications, provisioning);
   }

   ApiQuadReader() {
      super(2);
   }
}
