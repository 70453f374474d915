package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class WrappedReaderEleven extends Lambda implements Function2 {
   public static final WrappedReaderEleven INSTANCE = new WrappedReaderEleven();

   /**
    * Builds a ProtectionStateController around the resolved AntivirusScanner. A null scope or
    * mapper makes the checks throw before resolution begins.
    */
   @Override
   public final Object invoke(Object scope, Object mapper) {
      ProtoReader $this$factory = (ProtoReader)scope;
      InstructionCursorMapper it = (InstructionCursorMapper)mapper;
      Intrinsics.checkParameterIsNotNull($this$factory, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      BindingQualifier qualifier$iv = (BindingQualifier)null;
      Function0 parameters$iv = (Function0)null;
      // Uses the unqualified AntivirusScanner binding with no parameters.
      AntivirusScanner scanner = (AntivirusScanner)$this$factory.resolve(Reflection.getOrCreateKotlinClass(AntivirusScanner.class), qualifier$iv, parameters$iv);
      return new ProtectionStateController(scanner);
   }

   WrappedReaderEleven() {
      super(2);
   }
}
