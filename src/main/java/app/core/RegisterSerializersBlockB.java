/*
 * Fills a Koin module with twelve definitions that turn AppControl and other resolved services
 * into holders, view models, controllers, use cases and the two service bundles. Each entry puts a
 * definition function and the class it produces in a BeanDefinition, sets its kind and declares it
 * on the module; the functions are reader objects such as ApiWrapperReader and ApiAndFourReader,
 * and Koin calls them later, when that class is requested. Nothing is built while this block runs,
 * so the order of declarations does not decide which dependency is created first.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Registers the API-backed definitions; the two service bundles are singletons, the rest factories.
final class RegisterSerializersBlockB extends Lambda implements Function1 {
   /**
    * One stateless shared instance; invoke receives the module to fill.
    */
   public static final RegisterSerializersBlockB INSTANCE = new RegisterSerializersBlockB();

   @Override
   public final Object invoke(Object receiver) {
      Module $this$module = (Module)receiver;
      // A null module throws here, before any definition is declared.
      Intrinsics.checkParameterIsNotNull($this$module, "$receiver");
      Function2<Scope, DefinitionParameters, ApiServiceHolderA> holderADefinition = (Function2)ApiWrapperReader.INSTANCE;
      // Every entry below uses this null for both BeanDefinition qualifier slots, which leaves all
      // twelve definitions unnamed, so injection matches on the class alone.
      Qualifier qualifier = (Qualifier)null;
      DefinitionFactory holderABinding = DefinitionFactory.INSTANCE;
      Kind holderAKind = Kind.Factory;
      // ApiServiceHolderA definition: its kind is Factory, so ApiWrapperReader runs on each
      // request and every injection gets its own holder.
      BeanDefinition holderABuilder = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ApiServiceHolderA.class));
      Intrinsics.checkParameterIsNotNull(holderADefinition, "<set-?>");
      holderABuilder.setDefinition(holderADefinition);
      Intrinsics.checkParameterIsNotNull(holderAKind, "<set-?>");
      holderABuilder.setKind(holderAKind);
      // Default Options, so this factory is neither created at start nor allowed to override
      // another definition of ApiServiceHolderA.
      $this$module.declareDefinition(holderABuilder, new Options());
      // ApiServiceHolderB repeats the same steps with ApiWrapperReaderFour; only the function and
      // the class differ.
      Function2<Scope, DefinitionParameters, ApiServiceHolderB> holderBDefinition = (Function2)ApiWrapperReaderFour.INSTANCE;
      DefinitionFactory holderBBinding = DefinitionFactory.INSTANCE;
      Kind holderBKind = Kind.Factory;
      BeanDefinition holderBBuilder = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ApiServiceHolderB.class));
      Intrinsics.checkParameterIsNotNull(holderBDefinition, "<set-?>");
      holderBBuilder.setDefinition(holderBDefinition);
      Intrinsics.checkParameterIsNotNull(holderBKind, "<set-?>");
      holderBBuilder.setKind(holderBKind);
      $this$module.declareDefinition(holderBBuilder, new Options());
      // AppControlViewModel2 is also a factory, so ApiWrapperReaderThree builds a new view model
      // for each request instead of sharing one.
      Function2<Scope, DefinitionParameters, AppControlViewModel2> appControlDefinition = (Function2)ApiWrapperReaderThree.INSTANCE;
      DefinitionFactory appControlBinding = DefinitionFactory.INSTANCE;
      Kind appControlKind = Kind.Factory;
      BeanDefinition appControlBuilder = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AppControlViewModel2.class));
      Intrinsics.checkParameterIsNotNull(appControlDefinition, "<set-?>");
      appControlBuilder.setDefinition(appControlDefinition);
      Intrinsics.checkParameterIsNotNull(appControlKind, "<set-?>");
      appControlBuilder.setKind(appControlKind);
      $this$module.declareDefinition(appControlBuilder, new Options());
      Function2<Scope, DefinitionParameters, ServiceBundleB> bundleBDefinition = (Function2)ApiQuadReader.INSTANCE;
      DefinitionFactory bundleBBinding = DefinitionFactory.INSTANCE;
      // Kind.Single makes Koin run ApiQuadReader once and cache the ServiceBundleB, so the
      // AppControl, AuthFlowView, Notifications and ProvisioningViewModel it holds are fixed at
      // that first request and shared by every later user.
      Kind bundleBKind = Kind.Single;
      BeanDefinition bundleBBuilder = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ServiceBundleB.class));
      Intrinsics.checkParameterIsNotNull(bundleBDefinition, "<set-?>");
      bundleBBuilder.setDefinition(bundleBDefinition);
      Intrinsics.checkParameterIsNotNull(bundleBKind, "<set-?>");
      bundleBBuilder.setKind(bundleBKind);
      // Options(false, false) spells out the same flags as the default: the bundle is built lazily
      // on first request rather than when Koin starts, and it does not override another
      // ServiceBundleB definition.
      $this$module.declareDefinition(bundleBBuilder, new Options(false, false));
      Function2<Scope, DefinitionParameters, ServiceBundleA> bundleADefinition = (Function2)ApiAndFourReader.INSTANCE;
      DefinitionFactory bundleABinding = DefinitionFactory.INSTANCE;
      // The same single behaviour applies to ServiceBundleA: ApiAndFourReader runs once, and the
      // AppControl, Notifications, Clock and IntentRouter2 it resolves stay inside the cached
      // bundle.
      Kind bundleAKind = Kind.Single;
      BeanDefinition bundleABuilder = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ServiceBundleA.class));
      Intrinsics.checkParameterIsNotNull(bundleADefinition, "<set-?>");
      bundleABuilder.setDefinition(bundleADefinition);
      Intrinsics.checkParameterIsNotNull(bundleAKind, "<set-?>");
      bundleABuilder.setKind(bundleAKind);
      $this$module.declareDefinition(bundleABuilder, new Options(false, false));
      // AppLimitController comes from ApiWrapperReaderSix, with a new controller per request.
      Function2<Scope, DefinitionParameters, AppLimitController> appLimitDefinition = (Function2)ApiWrapperReaderSix.INSTANCE;
      DefinitionFactory appLimitBinding = DefinitionFactory.INSTANCE;
      Kind appLimitKind = Kind.Factory;
      BeanDefinition appLimitBuilder = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AppLimitController.class));
      Intrinsics.checkParameterIsNotNull(appLimitDefinition, "<set-?>");
      appLimitBuilder.setDefinition(appLimitDefinition);
      Intrinsics.checkParameterIsNotNull(appLimitKind, "<set-?>");
      appLimitBuilder.setKind(appLimitKind);
      $this$module.declareDefinition(appLimitBuilder, new Options());
      // The three use-case entries set their definition and Kind.Factory directly, without the
      // null checks used elsewhere, and take their functions from the nested
      // AppControlUseCaseFactories objects.
      Function2<Scope, DefinitionParameters, AppControlAppStatsUseCase> appStatsDefinition = (Function2)AppControlUseCaseFactories.AppStats.INSTANCE;
      BeanDefinition appStatsBuilder = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AppControlAppStatsUseCase.class));
      appStatsBuilder.setDefinition(appStatsDefinition);
      appStatsBuilder.setKind(Kind.Factory);
      $this$module.declareDefinition(appStatsBuilder, new Options());
      Function2<Scope, DefinitionParameters, AppControlBedtimesUseCase> bedtimesDefinition = (Function2)AppControlUseCaseFactories.Bedtimes.INSTANCE;
      BeanDefinition bedtimesBuilder = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AppControlBedtimesUseCase.class));
      bedtimesBuilder.setDefinition(bedtimesDefinition);
      bedtimesBuilder.setKind(Kind.Factory);
      $this$module.declareDefinition(bedtimesBuilder, new Options());
      Function2<Scope, DefinitionParameters, UpdateAppControlTimeStatsUseCase> updateTimeStatsDefinition = (Function2)AppControlUseCaseFactories.UpdateTimeStats.INSTANCE;
      BeanDefinition updateTimeStatsBuilder = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(UpdateAppControlTimeStatsUseCase.class));
      updateTimeStatsBuilder.setDefinition(updateTimeStatsDefinition);
      updateTimeStatsBuilder.setKind(Kind.Factory);
      $this$module.declareDefinition(updateTimeStatsBuilder, new Options());
      // IntentRouter comes from ApiWrapperReaderEight, with a fresh router per request.
      Function2<Scope, DefinitionParameters, IntentRouter> intentRouterDefinition = (Function2)ApiWrapperReaderEight.INSTANCE;
      DefinitionFactory intentRouterBinding = DefinitionFactory.INSTANCE;
      Kind intentRouterKind = Kind.Factory;
      BeanDefinition intentRouterBuilder = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(IntentRouter.class));
      Intrinsics.checkParameterIsNotNull(intentRouterDefinition, "<set-?>");
      intentRouterBuilder.setDefinition(intentRouterDefinition);
      Intrinsics.checkParameterIsNotNull(intentRouterKind, "<set-?>");
      intentRouterBuilder.setKind(intentRouterKind);
      $this$module.declareDefinition(intentRouterBuilder, new Options());
      // AppStateWatcher via ApiWrapperReaderSeven and ApiServiceHolderC via ApiWrapperReaderTen
      // follow the same factory pattern, each wrapping the resolved AppControl.
      Function2<Scope, DefinitionParameters, AppStateWatcher> stateWatcherDefinition = (Function2)ApiWrapperReaderSeven.INSTANCE;
      DefinitionFactory stateWatcherBinding = DefinitionFactory.INSTANCE;
      Kind stateWatcherKind = Kind.Factory;
      BeanDefinition stateWatcherBuilder = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AppStateWatcher.class));
      Intrinsics.checkParameterIsNotNull(stateWatcherDefinition, "<set-?>");
      stateWatcherBuilder.setDefinition(stateWatcherDefinition);
      Intrinsics.checkParameterIsNotNull(stateWatcherKind, "<set-?>");
      stateWatcherBuilder.setKind(stateWatcherKind);
      $this$module.declareDefinition(stateWatcherBuilder, new Options());
      Function2<Scope, DefinitionParameters, ApiServiceHolderC> holderCDefinition = (Function2)ApiWrapperReaderTen.INSTANCE;
      DefinitionFactory holderCBinding = DefinitionFactory.INSTANCE;
      Kind holderCKind = Kind.Factory;
      BeanDefinition holderCBuilder = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ApiServiceHolderC.class));
      Intrinsics.checkParameterIsNotNull(holderCDefinition, "<set-?>");
      holderCBuilder.setDefinition(holderCDefinition);
      Intrinsics.checkParameterIsNotNull(holderCKind, "<set-?>");
      holderCBuilder.setKind(holderCKind);
      $this$module.declareDefinition(holderCBuilder, new Options());
      // Unit signals that the block has finished declaring all twelve definitions.
      return Unit.INSTANCE;
   }

   RegisterSerializersBlockB() {
      super(1);
   }
}
