package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ApiWrapperReaderSeven extends Lambda implements Function2 {
   public static final ApiWrapperReaderSeven INSTANCE = new ApiWrapperReaderSeven();

   /**
    * Builds an AppStateWatcher around the resolved ApiService. A null scope or mapper throws in
    * the checks before resolution.
    */
   @Override
   public final Object invoke(Object scope, Object mapper) {
      ProtoReader $this$factory = (ProtoReader)scope;
      InstructionCursorMapper it = (InstructionCursorMapper)mapper;
      Intrinsics.checkParameterIsNotNull($this$factory, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      BindingQualifier qualifier$iv = (BindingQualifier)null;
      Function0 parameters$iv = (Function0)null;
      // No qualifier or parameters, so the plain ApiService binding is used.
      ApiService apiService = (ApiService)$this$factory.resolve(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier$iv, parameters$iv);
      return new AppStateWatcher(apiService);
   }

   ApiWrapperReaderSeven() {
      super(2);
   }
}
