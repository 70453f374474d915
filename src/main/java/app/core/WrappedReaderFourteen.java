/*
 * Creates a JobScheduleService that wraps the AntivirusScanner found in the Koin scope passed to
 * invoke. Every call yields a new service object; any caching is decided by the kind of the
 * definition that uses this function.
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

final class WrappedReaderFourteen extends Lambda implements Function2 {
   public static final WrappedReaderFourteen INSTANCE = new WrappedReaderFourteen();

   @Override
   public final Object invoke(Object scope, Object mapper) {
      Scope $this$factory = (Scope)scope;
      DefinitionParameters it = (DefinitionParameters)mapper;
      Intrinsics.checkParameterIsNotNull($this$factory, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier$iv = (Qualifier)null;
      Function0 parameters$iv = (Function0)null;
      // A type-only lookup with no qualifier or parameters; throws if AntivirusScanner is not
      // declared.
      AntivirusScanner scanner = (AntivirusScanner)$this$factory.get(Reflection.getOrCreateKotlinClass(AntivirusScanner.class), qualifier$iv, parameters$iv);
      return new JobScheduleService(scanner);
   }

   WrappedReaderFourteen() {
      super(2);
   }
}
