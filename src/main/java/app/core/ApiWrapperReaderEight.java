/*
 * Builds a new IntentRouter around the AppControl found in the Koin scope.
 * RegisterSerializersBlockB declares it as a factory, so every request for IntentRouter produces a
 * separate router, and the AppControl it receives is whatever that type's own definition yields.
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

final class ApiWrapperReaderEight extends Lambda implements Function2 {
   /**
    * The module stores this one stateless shared instance as the definition.
    */
   public static final ApiWrapperReaderEight INSTANCE = new ApiWrapperReaderEight();

   @Override
   public final Object invoke(Object scope, Object mapper) {
      Scope $this$factory = (Scope)scope;
      DefinitionParameters it = (DefinitionParameters)mapper;
      Intrinsics.checkParameterIsNotNull($this$factory, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier$iv = (Qualifier)null;
      Function0 parameters$iv = (Function0)null;
      AppControl apiService = (AppControl)$this$factory.get(Reflection.getOrCreateKotlinClass(AppControl.class), qualifier$iv, parameters$iv);
      return new IntentRouter(apiService);
   }

   ApiWrapperReaderEight() {
      super(2);
   }
}
