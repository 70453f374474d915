/*
 * Koin definition lambda that resolves the unqualified PreferenceReader from the receiving Scope
 * and returns a new BuildFlavorCheck wrapping it on each call.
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

final class SettingsPreferenceMapper extends Lambda implements Function2 {
   public static final SettingsPreferenceMapper INSTANCE  = new SettingsPreferenceMapper();

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope scope = (Scope)receiver;
      DefinitionParameters params = (DefinitionParameters)parameters;
      Intrinsics.checkParameterIsNotNull(scope, "$receiver");
      Intrinsics.checkParameterIsNotNull(params, "it");
      Qualifier qualifier = (Qualifier)null;
      Object resolved = scope.get(Reflection.getOrCreateKotlinClass(PreferenceReader.class), qualifier, (Function0)null);
      // CorporateDataMapper makes the same unqualified PreferenceReader lookup, so both builders
      // draw on one definition.
      return (Object)(new BuildFlavorCheck((PreferenceReader)resolved));
   }

   SettingsPreferenceMapper() {
      super(2);
   }
}
