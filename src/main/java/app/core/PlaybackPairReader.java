/*
 * Builds a ProtectionStatusController from two services taken from the Koin scope, an
 * AntivirusScanner and a PreferenceReader, fetched in that order. Every call constructs a new
 * controller, and each of the two services comes from its own definition.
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

final class PlaybackPairReader extends Lambda implements Function2 {
   public static final PlaybackPairReader INSTANCE = new PlaybackPairReader();

   @Override
   public final Object invoke(Object scope, Object mapper) {
      Scope serviceRegistry = (Scope)scope;
      DefinitionParameters definition = (DefinitionParameters)mapper;
      Intrinsics.checkParameterIsNotNull(serviceRegistry, "$receiver");
      Intrinsics.checkParameterIsNotNull(definition, "it");
      // Both lookups share these nulls, so each matches by class alone; if the scanner lookup
      // throws, the preference lookup never runs.
      Qualifier qualifier = (Qualifier)null;
      Function0 parameters = (Function0)null;
      AntivirusScanner scanner = (AntivirusScanner)serviceRegistry.get(Reflection.getOrCreateKotlinClass(AntivirusScanner.class), qualifier, parameters);
      PreferenceReader preferences = (PreferenceReader)serviceRegistry.get(Reflection.getOrCreateKotlinClass(PreferenceReader.class), qualifier, parameters);
      return new ProtectionStatusController(scanner, preferences);
   }

   PlaybackPairReader() {
      super(2);
   }
}
