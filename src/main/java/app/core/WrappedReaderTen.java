/*
 * Creates a ProtectionSettingsProvider over the AntivirusScanner found in the Koin scope. Each
 * call builds a separate provider; only the scanner may be shared, depending on how it is
 * declared.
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

final class WrappedReaderTen extends Lambda implements Function2 {
   public static final WrappedReaderTen INSTANCE = new WrappedReaderTen();

   @Override
   public final Object invoke(Object scope, Object mapper) {
      Scope serviceRegistry = (Scope)scope;
      DefinitionParameters definition = (DefinitionParameters)mapper;
      // Both arguments are checked for null first, so a bad call throws before any lookup.
      Intrinsics.checkParameterIsNotNull(serviceRegistry, "$receiver");
      Intrinsics.checkParameterIsNotNull(definition, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      AntivirusScanner scanner = (AntivirusScanner)serviceRegistry.get(Reflection.getOrCreateKotlinClass(AntivirusScanner.class), qualifier, parameters);
      return new ProtectionSettingsProvider(scanner);
   }

   WrappedReaderTen() {
      // Arity 2: scope and definition parameters.
      super(2);
   }
}
