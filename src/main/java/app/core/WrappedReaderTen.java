package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class WrappedReaderTen extends Lambda implements Function2 {
   public static final WrappedReaderTen INSTANCE = new WrappedReaderTen();

   /**
    * Builds a ProtectionSettingsProvider around the AntivirusScanner resolved from the scope. The
    * scope and mapper must be non-null; otherwise the checks throw first.
    */
   @Override
   public final Object invoke(Object scope, Object mapper) {
      ProtoReader serviceRegistry = (ProtoReader)scope;
      InstructionCursorMapper definition = (InstructionCursorMapper)mapper;
      Intrinsics.checkParameterIsNotNull(serviceRegistry, "$receiver");
      Intrinsics.checkParameterIsNotNull(definition, "it");
      BindingQualifier qualifier = (BindingQualifier)null;
      Function0 parameters = (Function0)null;
      // No qualifier or parameters, so the plain AntivirusScanner binding is used.
      AntivirusScanner scanner = (AntivirusScanner)serviceRegistry.resolve(Reflection.getOrCreateKotlinClass(AntivirusScanner.class), qualifier, parameters);
      return new ProtectionSettingsProvider(scanner);
   }

   WrappedReaderTen() {
      super(2);
   }
}
