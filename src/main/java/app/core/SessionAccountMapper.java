/*
 * Koin definition lambda that builds a PushProvisioner from a ServiceStateHolder and a
 * SettingsProvider, each resolved by class from the receiving Scope with no qualifier.
 * SessionFlowRegistrar registers it as a Factory, so each lookup resolves both again and builds a
 * new provisioner.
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

final class SessionAccountMapper extends Lambda implements Function2 {
   public static final SessionAccountMapper INSTANCE  = new SessionAccountMapper();

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope scope = (Scope)receiver;
      DefinitionParameters params = (DefinitionParameters)parameters;
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      Intrinsics.checkParameterIsNotNull(params, "it");
      Qualifier qualifier = (Qualifier)null;
      Object resolved = scope.get(Reflection.getOrCreateKotlinClass(ServiceStateHolder.class), qualifier, (Function0)null);
      ServiceStateHolder serviceStateHolder = (ServiceStateHolder)resolved;
      resolved = scope.get(Reflection.getOrCreateKotlinClass(SettingsProvider.class), qualifier, (Function0)null);
      // ServiceStateHolder goes first and SettingsProvider second, following PushProvisioner's
      // constructor.
      return (Object)(new PushProvisioner((ServiceStateHolder)serviceStateHolder, (SettingsProvider)resolved));
   }

   SessionAccountMapper() {
      super(2);
   }
}
