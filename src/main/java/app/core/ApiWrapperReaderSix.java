/*
 * Creates an AppLimitController from the AppControl found in the Koin scope.
 * RegisterSerializersBlockB binds it to AppLimitController as a factory, so callers never share a
 * controller.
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

final class ApiWrapperReaderSix extends Lambda implements Function2 {
   /**
    * A stateless shared instance; the same object serves every invocation.
    */
   public static final ApiWrapperReaderSix INSTANCE = new ApiWrapperReaderSix();

   @Override
   public final Object invoke(Object scope, Object mapper) {
      Scope $this$factory = (Scope)scope;
      DefinitionParameters it = (DefinitionParameters)mapper;
      Intrinsics.checkParameterIsNotNull($this$factory, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier$iv = (Qualifier)null;
      Function0 parameters$iv = (Function0)null;
      // Fails with Koin's lookup error if no AppControl is declared.
      AppControl apiService = (AppControl)$this$factory.get(Reflection.getOrCreateKotlinClass(AppControl.class), qualifier$iv, parameters$iv);
      return new AppLimitController(apiService);
   }

   ApiWrapperReaderSix() {
      super(2);
   }
}
