package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ApiWrapperReaderThree extends Lambda implements Function2 {
   public static final ApiWrapperReaderThree INSTANCE = new ApiWrapperReaderThree();

   /**
    * Builds an AppControlViewModel2 around the resolved ApiService. The scope and mapper must be
    * non-null; the checks throw before resolving.
    */
   @Override
   public final Object invoke(Object scope, Object mapper) {
      ProtoReader $this$factory = (ProtoReader)scope;
      InstructionCursorMapper it = (InstructionCursorMapper)mapper;
      Intrinsics.checkParameterIsNotNull($this$factory, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      BindingQualifier qualifier$iv = (BindingQualifier)null;
      Function0 parameters$iv = (Function0)null;
      // The unqualified ApiService binding is used, with no parameters.
      ApiService apiService = (ApiService)$this$factory.resolve(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier$iv, parameters$iv);
      return new AppControlViewModel2(apiService);
   }

   ApiWrapperReaderThree() {
      super(2);
   }
}
