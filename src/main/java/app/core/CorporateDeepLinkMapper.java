package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Definition lambda for SplitInstaller. It needs the ActionDispatcher bound without a qualifier,
 * plus a path string.
 */
final class CorporateDeepLinkMapper extends Lambda implements Function2 {
   public static final CorporateDeepLinkMapper INSTANCE  = new CorporateDeepLinkMapper();

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      DependencyScope scope = (DependencyScope)receiver;
      InstructionCursorMapper params = (InstructionCursorMapper)parameters;
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      Intrinsics.checkParameterIsNotNull(params, "it");
      BindingQualifier qualifier = (BindingQualifier)null;
      Object resolved = scope.resolve(Reflection.getOrCreateKotlinClass(ActionDispatcher.class), qualifier, (Function0)null);
      ActionDispatcher actionDispatcher = (ActionDispatcher)resolved;
      // The Context is resolved, but the deep link path is the constant "/".
      resolved = scope.resolve(Reflection.getOrCreateKotlinClass(Context.class), qualifier, (Function0)null);
      String deepLinkPath = "/";
      // The check message names a string resource, but the value checked is the literal "/", so
      // this never throws.
      Intrinsics.checkExpressionValueIsNotNull(deepLinkPath, "get<Context>().getString…corporate_deeplink_path)");
      return (Object)(new SplitInstaller((ActionDispatcher)actionDispatcher, (String)deepLinkPath));
   }

   CorporateDeepLinkMapper() {
      super(2);
   }
}
