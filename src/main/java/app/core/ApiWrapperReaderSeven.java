/*
 * Produces an AppStateWatcher over the AppControl found in the Koin scope.
 * RegisterSerializersBlockB registers it as a factory, so each injection of AppStateWatcher gets
 * its own watcher instance.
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

final class ApiWrapperReaderSeven extends Lambda implements Function2 {
   public static final ApiWrapperReaderSeven INSTANCE = new ApiWrapperReaderSeven();

   @Override
   public final Object invoke(Object scope, Object mapper) {
      Scope $this$factory = (Scope)scope;
      DefinitionParameters it = (DefinitionParameters)mapper;
      Intrinsics.checkParameterIsNotNull($this$factory, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier$iv = (Qualifier)null;
      Function0 parameters$iv = (Function0)null;
      // The lookup matches on the class alone, with no qualifier or injected parameters, and
      // throws if AppControl has no definition.
      AppControl apiService = (AppControl)$this$factory.get(Reflection.getOrCreateKotlinClass(AppControl.class), qualifier$iv, parameters$iv);
      return new AppStateWatcher(apiService);
   }

   ApiWrapperReaderSeven() {
      super(2);
   }
}
