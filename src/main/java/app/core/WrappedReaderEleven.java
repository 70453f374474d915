/*
 * Builds a ProtectionStateController around the AntivirusScanner found in the Koin scope it is
 * called with. Each call returns a new controller; whether Koin reuses the result depends on the
 * kind its definition is declared with.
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

final class WrappedReaderEleven extends Lambda implements Function2 {
   public static final WrappedReaderEleven INSTANCE = new WrappedReaderEleven();

   @Override
   public final Object invoke(Object scope, Object mapper) {
      Scope $this$factory = (Scope)scope;
      DefinitionParameters it = (DefinitionParameters)mapper;
      Intrinsics.checkParameterIsNotNull($this$factory, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      // Null qualifier and parameters make this a class-only lookup that throws if
      // AntivirusScanner is not declared.
      Qualifier qualifier$iv = (Qualifier)null;
      Function0 parameters$iv = (Function0)null;
      AntivirusScanner scanner = (AntivirusScanner)$this$factory.get(Reflection.getOrCreateKotlinClass(AntivirusScanner.class), qualifier$iv, parameters$iv);
      return new ProtectionStateController(scanner);
   }

   WrappedReaderEleven() {
      super(2);
   }
}
