package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class WrappedReaderThirteen extends Lambda implements Function2 {
   public static final WrappedReaderThirteen INSTANCE = new WrappedReaderThirteen();

   /**
    * Builds a ScanHistoryTask around the AntivirusScanner resolved from the scope. A null scope or
    * mapper throws in the checks before anything is resolved.
    */
   @Override
   public final Object invoke(Object scope, Object mapper) {
      ProtoReader $this$single = (ProtoReader)scope;
      InstructionCursorMapper it = (InstructionCursorMapper)mapper;
      Intrinsics.checkParameterIsNotNull($this$single, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      BindingQualifier qualifier$iv = (BindingQualifier)null;
      Function0 parameters$iv = (Function0)null;
      // The unqualified AntivirusScanner binding is used, with no parameters.
      AntivirusScanner scanner = (AntivirusScanner)$this$single.resolve(Reflection.getOrCreateKotlinClass(AntivirusScanner.class), qualifier$iv, parameters$iv);
      return new ScanHistoryTask(scanner);
   }

   WrappedReaderThirteen() {
      super(2);
   }
}
