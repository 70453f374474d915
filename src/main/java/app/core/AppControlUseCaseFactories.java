package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * The factories of the dashboard's app-control use cases, each built around the unqualified
 * AppControl binding. RegisterSerializersBlockB registers them beside AppLimitController.
 */
final class AppControlUseCaseFactories {
   private AppControlUseCaseFactories() {
   }

   static AppControl appControl(Object scope, Object mapper) {
      Scope $this$factory = (Scope)scope;
      DefinitionParameters it = (DefinitionParameters)mapper;
      Intrinsics.checkParameterIsNotNull($this$factory, "$receiver");
      Intrinsics.checkParameterIsNotNull(it, "it");
      return (AppControl)$this$factory.get(Reflection.getOrCreateKotlinClass(AppControl.class), (Qualifier)null, (Function0)null);
   }

   static final class AppStats extends Lambda implements Function2 {
      public static final AppStats INSTANCE = new AppStats();

      AppStats() {
         super(2);
      }

      @Override
      public final Object invoke(Object scope, Object mapper) {
         return new AppControlAppStatsUseCase(appControl(scope, mapper));
      }
   }

   static final class Bedtimes extends Lambda implements Function2 {
      public static final Bedtimes INSTANCE = new Bedtimes();

      Bedtimes() {
         super(2);
      }

      @Override
      public final Object invoke(Object scope, Object mapper) {
         return new AppControlBedtimesUseCase(appControl(scope, mapper));
      }
   }

   static final class UpdateTimeStats extends Lambda implements Function2 {
      public static final UpdateTimeStats INSTANCE = new UpdateTimeStats();

      UpdateTimeStats() {
         super(2);
      }

      @Override
      public final Object invoke(Object scope, Object mapper) {
         return new UpdateAppControlTimeStatsUseCase(appControl(scope, mapper));
      }
   }
}
