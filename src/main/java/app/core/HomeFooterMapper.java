package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Definition lambda for EulaAcceptor. Each call resolves the EulaService bound without a qualifier
 * and builds a new acceptor.
 */
final class HomeFooterMapper extends Lambda implements Function2 {
   public static final HomeFooterMapper INSTANCE  = new HomeFooterMapper();

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      DependencyScope scope = (DependencyScope)receiver;
      InstructionCursorMapper params = (InstructionCursorMapper)parameters;
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      // params is checked for null but not otherwise used.
      Intrinsics.checkParameterIsNotNull(params, "it");
      BindingQualifier qualifier = (BindingQualifier)null;
      Object resolved = scope.resolve(Reflection.getOrCreateKotlinClass(EulaService.class), qualifier, (Function0)null);
      return (Object)(new EulaAcceptor((EulaService)resolved));
   }

   HomeFooterMapper() {
      super(2);
   }
}
