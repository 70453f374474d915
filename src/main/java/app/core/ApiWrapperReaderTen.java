package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ApiWrapperReaderTen extends Lambda implements Function2 {
   public static final ApiWrapperReaderTen INSTANCE = new ApiWrapperReaderTen();

   /**
    * Builds an ApiServiceHolderC around the resolved ApiService. A null scope or mapper throws in
    * the checks below before resolution starts.
    */
   @Override
   public final Object invoke(Object scope, Object mapper) {
      ProtoReader $this$factory = (ProtoReader)scope;
      InstructionCursorMapper it = (InstructionCursorMapper)mapper;
      Intrinsics.checkParameterIsNotNull($this$factory, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      BindingQualifier qualifier$iv = (BindingQualifier)null;
      Function0 parameters$iv = (Function0)null;
      // The null qualifier and parameters select the plain ApiService binding.
      ApiService apiService = (ApiService)$this$factory.resolve(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier$iv, parameters$iv);
      return new ApiServiceHolderC(apiService);
   }

   ApiWrapperReaderTen() {
      super(2);
   }
}
