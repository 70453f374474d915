/*
 * Creates a ScanEnabledTask from the AntivirusScanner found in the Koin scope. Each call builds a
 * new task object, and the scanner handed to it is whatever AntivirusScanner's own definition
 * returns.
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

final class WrappedReaderFifteen extends Lambda implements Function2 {
   public static final WrappedReaderFifteen INSTANCE = new WrappedReaderFifteen();

   @Override
   public final Object invoke(Object scope, Object mapper) {
      Scope serviceRegistry = (Scope)scope;
      DefinitionParameters definition = (DefinitionParameters)mapper;
      // A null scope or parameters object throws here, before the scanner lookup.
      Intrinsics.checkParameterIsNotNull(serviceRegistry, "$receiver");
      Intrinsics.checkParameterIsNotNull(definition, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // Matched by class alone; throws if no AntivirusScanner is declared.
      AntivirusScanner scanner = (AntivirusScanner)serviceRegistry.get(Reflection.getOrCreateKotlinClass(AntivirusScanner.class), qualifier, parameters);
      return new ScanEnabledTask(scanner);
   }

   WrappedReaderFifteen() {
      super(2);
   }
}
