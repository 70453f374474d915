/*
 * Koin definition lambda that resolves the unqualified EulaService from the receiving Scope and
 * returns a new EulaAcceptor built around it.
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

final class HomeFooterMapper extends Lambda implements Function2 {
   public static final HomeFooterMapper INSTANCE  = new HomeFooterMapper();

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope scope = (Scope)receiver;
      DefinitionParameters params = (DefinitionParameters)parameters;
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      Intrinsics.checkParameterIsNotNull(params, "it");
      Qualifier qualifier = (Qualifier)null;
      Object resolved = scope.get(Reflection.getOrCreateKotlinClass(EulaService.class), qualifier, (Function0)null);
      return (Object)(new EulaAcceptor((EulaService)resolved));
   }

   HomeFooterMapper() {
      // Arity 2 matches invoke's receiver scope and its parameters, both of which Koin supplies
      // when the definition runs.
      super(2);
   }
}
