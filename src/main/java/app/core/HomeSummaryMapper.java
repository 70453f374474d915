/*
 * Koin definition lambda that resolves the unqualified EulaService from the receiving Scope and
 * returns a new EulaCheckSignedAction wrapping it.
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

final class HomeSummaryMapper extends Lambda implements Function2 {
   public static final HomeSummaryMapper INSTANCE  = new HomeSummaryMapper();

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope scope = (Scope)receiver;
      DefinitionParameters params = (DefinitionParameters)parameters;
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      Intrinsics.checkParameterIsNotNull(params, "it");
      Qualifier qualifier = (Qualifier)null;
      Object resolved = scope.get(Reflection.getOrCreateKotlinClass(EulaService.class), qualifier, (Function0)null);
      return (Object)(new EulaCheckSignedAction((EulaService)resolved));
   }

   HomeSummaryMapper() {
      // Arity 2 matches the scope and parameters that invoke takes.
      super(2);
   }
}
