package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class WrappedReaderFifteen extends Lambda implements Function2 {
   public static final WrappedReaderFifteen INSTANCE = new WrappedReaderFifteen();

   /**
    * Builds a ScanEnabledTask around the AntivirusScanner resolved from the scope. A null scope or
    * mapper throws in the checks before resolution starts.
    */
   @Override
   public final Object invoke(Object scope, Object mapper) {
      ProtoReader serviceRegistry = (ProtoReader)scope;
      InstructionCursorMapper definition = (InstructionCursorMapper)mapper;
      Intrinsics.checkParameterIsNotNull(serviceRegistry, "$receiver");
      Intrinsics.checkParameterIsNotNull(definition, "it");
      BindingQualifier qualifier = (BindingQualifier)null;
      Function0 parameters = (Function0)null;
      // Uses the unqualified AntivirusScanner binding, with no parameters.
      AntivirusScanner scanner = (AntivirusScanner)serviceRegistry.resolve(Reflection.getOrCreateKotlinClass(AntivirusScanner.class), qualifier, parameters);
      return new ScanEnabledTask(scanner);
   }

   WrappedReaderFifteen() {
      super(2);
   }
}
