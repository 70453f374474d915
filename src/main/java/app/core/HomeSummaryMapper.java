package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Definition lambda for EulaCheckSignedAction. Each call resolves the EulaService bound without a
 * qualifier and builds a new action.
 */
final class HomeSummaryMapper extends Lambda implements Function2 {
   public static final HomeSummaryMapper INSTANCE  = new HomeSummaryMapper();

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      DependencyScope scope = (DependencyScope)receiver;
      InstructionCursorMapper params = (InstructionCursorMapper)parameters;
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      // params is checked for null but not otherwise used.
      Intrinsics.checkParameterIsNotNull(params, "it");
      BindingQualifier qualifier = (BindingQualifier)null;
      Object resolved = scope.resolve(Reflection.getOrCreateKotlinClass(EulaService.class), qualifier, (Function0)null);
      return (Object)(new EulaCheckSignedAction((EulaService)resolved));
   }

   HomeSummaryMapper() {
      super(2);
   }
}
