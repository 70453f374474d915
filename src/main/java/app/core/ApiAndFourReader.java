package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ApiAndFourReader extends Lambda implements Function2 {
   public static final ApiAndFourReader INSTANCE = new ApiAndFourReader();

   /**
    * Builds the ServiceBundleA that RegisterSerializersBlockB registers with the Single kind.
    * Non-null scope and mapper are required.
    */
   @Override
   public final Object invoke(Object scope, Object mapper) {
      ProtoReader serviceRegistry = (ProtoReader)scope;
      InstructionCursorMapper definition = (InstructionCursorMapper)mapper;
      Intrinsics.checkParameterIsNotNull(serviceRegistry, "$receiver");
      Intrinsics.checkParameterIsNotNull(definition, "it");
      BindingQualifier qualifier = (BindingQualifier)null;
      Function0 parameters = (Function0)null;
      // Resolved in constructor order: ApiService, Notifications, Clock, IntentRouter2. The
      // constructor runs only after all four resolves return. IntentRouter2 is a different class
      // from IntentRouter.
      ApiService apiService = (ApiService)serviceRegistry.resolve(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier, parameters);
      Notifications notifications = (Notifications)serviceRegistry.resolve(Reflection.getOrCreateKotlinClass(Notifications.class), qualifier, parameters);
      Clock clock = (Clock)serviceRegistry.resolve(Reflection.getOrCreateKotlinClass(Clock.class), qualifier, parameters);
      IntentRouter2 intentRouter = (IntentRouter2)serviceRegistry.resolve(Reflection.getOrCreateKotlinClass(IntentRouter2.class), qualifier, parameters);
      return new ServiceBundleA(apiService, notifications, clock, intentRouter);
   }

   ApiAndFourReader() {
      super(2);
   }
}
