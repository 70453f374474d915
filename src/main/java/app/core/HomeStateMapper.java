/*
 * Koin definition lambda that builds an EulaAcceptAndAdvanceAction from an EulaService and an
 * OnboardingFlowResolver. Both are resolved by class from the receiving Scope without a qualifier
 * or parameters.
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

final class HomeStateMapper extends Lambda implements Function2 {
   public static final HomeStateMapper INSTANCE  = new HomeStateMapper();

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope scope = (Scope)receiver;
      DefinitionParameters params = (DefinitionParameters)parameters;
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      Intrinsics.checkParameterIsNotNull(params, "it");
      Qualifier qualifier = (Qualifier)null;
      Object resolved = scope.get(Reflection.getOrCreateKotlinClass(EulaService.class), qualifier, (Function0)null);
      EulaService eulaService = (EulaService)resolved;
      resolved = scope.get(Reflection.getOrCreateKotlinClass(OnboardingFlowResolver.class), qualifier, (Function0)null);
      // The resolver is passed second, after the EulaService kept in a typed local from the first
      // lookup.
      return (Object)(new EulaAcceptAndAdvanceAction((EulaService)eulaService, (OnboardingFlowResolver)resolved));
   }

   HomeStateMapper() {
      super(2);
   }
}
