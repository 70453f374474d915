/*
 * Builds a ScanHistoryTask from the AntivirusScanner found in the Koin scope given to invoke. Each
 * call returns a new task, and Koin decides how often to make that call from the kind of the
 * definition it backs.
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

final class WrappedReaderThirteen extends Lambda implements Function2 {
   public static final WrappedReaderThirteen INSTANCE = new WrappedReaderThirteen();

   @Override
   public final Object invoke(Object scope, Object mapper) {
      Scope $this$single = (Scope)scope;
      DefinitionParameters it = (DefinitionParameters)mapper;
      Intrinsics.checkParameterIsNotNull($this$single, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      Qualifier qualifier$iv = (Qualifier)null;
      Function0 parameters$iv = (Function0)null;
      // Matches AntivirusScanner by class only, with no qualifier or parameters; throws if it is
      // not declared.
      AntivirusScanner scanner = (AntivirusScanner)$this$single.get(Reflection.getOrCreateKotlinClass(AntivirusScanner.class), qualifier$iv, parameters$iv);
      return new ScanHistoryTask(scanner);
   }

   WrappedReaderThirteen() {
      super(2);
   }
}
