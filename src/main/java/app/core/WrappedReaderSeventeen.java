package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class WrappedReaderSeventeen extends Lambda implements Function2 {
   public static final WrappedReaderSeventeen INSTANCE = new WrappedReaderSeventeen();

   /**
    * Builds an ExecutorTransportFactory around the resolved AntivirusScanner. A null scope or
    * mapper throws in the checks before anything is resolved.
    */
   @Override
   public final Object invoke(Object scope, Object mapper) {
      ProtoReader serviceRegistry = (ProtoReader)scope;
      InstructionCursorMapper definition = (InstructionCursorMapper)mapper;
      Intrinsics.checkParameterIsNotNull(serviceRegistry, "$receiver");
      Intrinsics.checkParameterIsNotNull(definition, "it");
      BindingQualifier qualifier = (BindingQualifier)null;
      Function0 parameters = (Function0)null;
      // The unqualified AntivirusScanner binding is used, with no parameters.
      AntivirusScanner scanner = (AntivirusScanner)serviceRegistry.resolve(Reflection.getOrCreateKotlinClass(AntivirusScanner.class), qualifier, parameters);
      return new ExecutorTransportFactory(scanner);
   }

   WrappedReaderSeventeen() {
      super(2);
   }
}
