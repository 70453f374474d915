package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Definition lambda for SignatureVerifiedAction. Each call resolves the EulaService bound without
 * a qualifier and builds a new action.
 */
final class HomeBannerMapper extends Lambda implements Function2 {
   public static final HomeBannerMapper INSTANCE  = new HomeBannerMapper();

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      DependencyScope scope = (DependencyScope)receiver;
      InstructionCursorMapper params = (InstructionCursorMapper)parameters;
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      // params is checked for null but never read.
      Intrinsics.checkParameterIsNotNull(params, "it");
      BindingQualifier qualifier = (BindingQualifier)null;
      Object resolved = scope.resolve(Reflection.getOrCreateKotlinClass(EulaService.class), qualifier, (Function0)null);
      return (Object)(new SignatureVerifiedAction((EulaService)resolved));
   }

   HomeBannerMapper() {
      super(2);
   }
}
