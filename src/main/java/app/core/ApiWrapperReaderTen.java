/*
 * Wraps the scope's AppControl in a fresh ApiServiceHolderC. RegisterSerializersBlockB declares
 * this as the factory for ApiServiceHolderC, so each request runs invoke again and returns a new
 * holder.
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

final class ApiWrapperReaderTen extends Lambda implements Function2 {
   public static final ApiWrapperReaderTen INSTANCE = new ApiWrapperReaderTen();

   @Override
   public final Object invoke(Object scope, Object mapper) {
      Scope $this$factory = (Scope)scope;
      DefinitionParameters it = (DefinitionParameters)mapper;
      Intrinsics.checkParameterIsNotNull($this$factory, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      // With no qualifier and no parameter supplier, the lookup matches AppControl by type only
      // and throws if it is not declared.
      Qualifier qualifier$iv = (Qualifier)null;
      Function0 parameters$iv = (Function0)null;
      AppControl apiService = (AppControl)$this$factory.get(Reflection.getOrCreateKotlinClass(AppControl.class), qualifier$iv, parameters$iv);
      return new ApiServiceHolderC(apiService);
   }

   ApiWrapperReaderTen() {
      super(2);
   }
}
