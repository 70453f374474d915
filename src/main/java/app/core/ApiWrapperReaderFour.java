package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ApiWrapperReaderFour extends Lambda implements Function2 {
   public static final ApiWrapperReaderFour INSTANCE = new ApiWrapperReaderFour();

   /**
    * Builds an ApiServiceHolderB around the resolved ApiService. A null scope or mapper makes the
    * checks throw before resolution.
    */
   @Override
   public final Object invoke(Object scope, Object mapper) {
      ProtoReader $this$factory = (ProtoReader)scope;
      InstructionCursorMapper it = (InstructionCursorMapper)mapper;
      Intrinsics.checkParameterIsNotNull($this$factory, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      BindingQualifier qualifier$iv = (BindingQualifier)null;
      Function0 parameters$iv = (Function0)null;
      // No qualifier or parameters, so the plain ApiService binding applies.
      ApiService apiService = (ApiService)$this$factory.resolve(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier$iv, parameters$iv);
      return new ApiServiceHolderB(apiService);
   }

   ApiWrapperReaderFour() {
      super(2);
   }
}
