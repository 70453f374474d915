/*
 * Builds an ExecutorTransportFactory from the AntivirusScanner found in the Koin scope. Every call
 * constructs a new one, sharing only the scanner that the scanner's own definition supplies.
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

final class WrappedReaderSeventeen extends Lambda implements Function2 {
   /**
    * One stateless shared instance serves every invocation.
    */
   public static final WrappedReaderSeventeen INSTANCE = new WrappedReaderSeventeen();

   @Override
   public final Object invoke(Object scope, Object mapper) {
      Scope serviceRegistry = (Scope)scope;
      DefinitionParameters definition = (DefinitionParameters)mapper;
      Intrinsics.checkParameterIsNotNull(serviceRegistry, "$receiver");
      Intrinsics.checkParameterIsNotNull(definition, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      // A class-only lookup with no qualifier or injected parameters; throws if AntivirusScanner
      // is not declared.
      AntivirusScanner scanner = (AntivirusScanner)serviceRegistry.get(Reflection.getOrCreateKotlinClass(AntivirusScanner.class), qualifier, parameters);
      return new ExecutorTransportFactory(scanner);
   }

   WrappedReaderSeventeen() {
      super(2);
   }
}
