/*
 * Koin definition lambda that resolves the unqualified ServiceCallback from the receiving Scope
 * and returns a new CacheCleanupTask around it. MainFlowRegistrar registers it as a Factory, so
 * each lookup builds a fresh task.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ProfileResultMapper extends Lambda implements Function2 {
   public static final ProfileResultMapper INSTANCE  = new ProfileResultMapper();

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope scope = (Scope)receiver;
      DefinitionParameters params = (DefinitionParameters)parameters;
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      // Both checks run before the lookup, so a null argument throws before ServiceCallback is
      // resolved.
      Intrinsics.checkParameterIsNotNull(params, "it");
      Qualifier qualifier = (Qualifier)null;
      Object resolved = scope.get(Reflection.getOrCreateKotlinClass(ServiceCallback.class), qualifier, (Function0)null);
      return (Object)(new CacheCleanupTask((ServiceCallback)resolved));
   }

   ProfileResultMapper() {
      super(2);
   }
}
