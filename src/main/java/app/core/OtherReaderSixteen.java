/*
 * Builds a DefaultScheduler from the PreferenceReader found in the Koin scope it is called with.
 * Each call builds a new scheduler; whether Koin calls it again depends on the kind it is declared
 * with.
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

final class OtherReaderSixteen extends Lambda implements Function2 {
   public static final OtherReaderSixteen INSTANCE = new OtherReaderSixteen();

   @Override
   public final Object invoke(Object scope, Object mapper) {
      Scope serviceRegistry = (Scope)scope;
      DefinitionParameters definition = (DefinitionParameters)mapper;
      Intrinsics.checkParameterIsNotNull(serviceRegistry, "$receiver");
      Intrinsics.checkParameterIsNotNull(definition, "it");
      // With no qualifier and no parameters, PreferenceReader is matched by class alone, and a
      // missing definition throws.
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      PreferenceReader preferences = (PreferenceReader)serviceRegistry.get(Reflection.getOrCreateKotlinClass(PreferenceReader.class), qualifier, parameters);
      return new DefaultScheduler(preferences);
   }

   OtherReaderSixteen() {
      super(2);
   }
}
