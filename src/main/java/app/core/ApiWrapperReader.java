/*
 * Wraps the AppControl found in the Koin scope in a new ApiServiceHolderA.
 * RegisterSerializersBlockB declares it as a factory, so each request for the holder runs this
 * again and builds a fresh one.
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

final class ApiWrapperReader extends Lambda implements Function2 {
   public static final ApiWrapperReader INSTANCE = new ApiWrapperReader();

   @Override
   public final Object invoke(Object scope, Object mapper) {
      Scope $this$factory = (Scope)scope;
      DefinitionParameters it = (DefinitionParameters)mapper;
      Intrinsics.checkParameterIsNotNull($this$factory, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier$iv = (Qualifier)null;
      // Null qualifier and parameters make the lookup by class only, and it throws if AppControl
      // has no definition.
      Function0 parameters$iv = (Function0)null;
      AppControl apiService = (AppControl)$this$factory.get(Reflection.getOrCreateKotlinClass(AppControl.class), qualifier$iv, parameters$iv);
      return new ApiServiceHolderA(apiService);
   }

   ApiWrapperReader() {
      super(2);
   }
}
