/*
 * Koin definition lambda that builds a DeepLinkActivation from the ActionDispatcher in the current
 * scope and a path string. CorporateFlowRegistrar registers it as a Factory, so each lookup
 * resolves an ActionDispatcher through CorporateDataMapper and wraps it in a new activation.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class CorporateDeepLinkMapper extends Lambda implements Function2 {
   public static final CorporateDeepLinkMapper INSTANCE  = new CorporateDeepLinkMapper();

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope scope = (Scope)receiver;
      DefinitionParameters params = (DefinitionParameters)parameters;
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      Intrinsics.checkParameterIsNotNull(params, "it");
      Qualifier qualifier = (Qualifier)null;
      // ActionDispatcher is itself a Factory definition, so this lookup builds a new dispatcher,
      // with all seven of its dependencies, for every DeepLinkActivation.
      Object resolved = scope.get(Reflection.getOrCreateKotlinClass(ActionDispatcher.class), qualifier, (Function0)null);
      ActionDispatcher actionDispatcher = (ActionDispatcher)resolved;
      // The Context is resolved, but the deep link path is the constant "/".
      resolved = scope.get(Reflection.getOrCreateKotlinClass(Context.class), qualifier, (Function0)null);
      String deepLinkPath = "/";
      Intrinsics.checkExpressionValueIsNotNull(deepLinkPath, "get<Context>().getString…corporate_deeplink_path)");
      return (Object)(new DeepLinkActivation((ActionDispatcher)actionDispatcher, (String)deepLinkPath));
   }

   CorporateDeepLinkMapper() {
      // Arity 2 matches the scope and parameters that invoke receives.
      super(2);
   }
}
