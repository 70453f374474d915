/*
 * Fills a Koin Module with sixty-two factory bindings, each pairing a Kotlin class key with a
 * stored creation function. The singleton lambda receives the Module as its only argument. invoke
 * casts and null-checks it, then repeats one pattern per type: wrap the class in a BeanDefinition
 * with no qualifier, attach the function, set the kind to Factory and declare it with default
 * Options. Nothing is constructed while this runs. The stored functions execute only when Koin
 * later resolves a key, and each request gets a new object. The Module is the only shared state
 * touched.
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
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

/**
 * A stateless one-argument Kotlin function object. The arity of one passed to Lambda matches the
 * single Module receiver of invoke, and returning Unit lets it stand wherever a module-building
 * block from Module to Unit is expected.
 */
final class SerializerRegistrar extends Lambda implements Function1 {
    /**
     * One shared instance is enough because invoke keeps no fields and sends all its effects to
     * the Module argument. Running it twice on the same Module repeats every declareDefinition
     * call with the same class keys.
     */
    public static final SerializerRegistrar INSTANCE = new SerializerRegistrar();

    /**
     * Declares the bindings strictly in source order and returns Unit. Order has no effect on
     * later resolution because only functions are stored. An exception part way through is not
     * rolled back, so the module keeps only the bindings declared before the failing block.
     */
    @Override
    public final Object invoke(Object receiver) {
        // Function1 hands over a plain Object, so it is cast first. A non-Module argument fails
        // here with ClassCastException, while null passes the cast and is caught by the check
        // below.
        Module registry = (Module) receiver;
        // Rejects a null module before any BeanDefinition is created and reports the name
        // "$receiver", so a null argument never leaves a partly filled registration.
        Intrinsics.checkParameterIsNotNull(registry, "$receiver");
        // This one null fills both leading BeanDefinition constructor arguments in every block
        // below, so callers resolve each type by its class alone, without naming a qualifier.
        Qualifier noBuilder = (Qualifier) null;

        // Every type below is registered as a factory binding without qualifiers.
        Function2<Scope, DefinitionParameters, CrashReportingInitializer> fn1 = (Function2) CrashReportingInitializerFactory.INSTANCE;
        DefinitionFactory eagerKind1 = DefinitionFactory.INSTANCE;
        Kind factoryKind1 = Kind.Factory;
        // The class literal, turned into a KClass, is the lookup key: a request for
        // CrashReportingInitializer finds this definition. Each of the sixty-two classes in this
        // lambda is keyed exactly once, so no two blocks share a key.
        BeanDefinition binding1 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(CrashReportingInitializer.class));
        // Matches the null check of a Kotlin property setter; "<set-?>" is the parameter name
        // reported if the function were null. That throw would stop registration before this type
        // is declared.
        Intrinsics.checkParameterIsNotNull(fn1, "<set-?>");
        // Stores the function without calling it. On each resolution Koin invokes it with the
        // resolving Scope and the caller's DefinitionParameters, and hands out whatever it returns
        // under this key.
        binding1.setDefinition(fn1);
        Intrinsics.checkParameterIsNotNull(factoryKind1, "<set-?>");
        // With Kind.Factory the stored function runs on every lookup. For example, two requests
        // for CrashReportingInitializer make two calls to
        // CrashReportingInitializerFactory.INSTANCE and give back two results rather than one
        // cached object.
        binding1.setKind(factoryKind1);
        // Declaring comes last so the module receives a definition whose function and kind are
        // already set. The default Options ask for neither creation at start nor overriding of an
        // existing definition.
        registry.declareDefinition(binding1, new Options());

        // The function is cast to a raw Function2, so the compiler does not check that
        // PrivacyFilterFactory returns a PrivacyFilter. A result of another type would surface as
        // a ClassCastException in the code that resolved it, not here.
        Function2<Scope, DefinitionParameters, PrivacyFilter> fn2 = (Function2) PrivacyFilterFactory.INSTANCE;
        DefinitionFactory eagerKind2 = DefinitionFactory.INSTANCE;
        Kind factoryKind2 = Kind.Factory;
        BeanDefinition binding2 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyFilter.class));
        Intrinsics.checkParameterIsNotNull(fn2, "<set-?>");
        // PrivacyFilterFactory.INSTANCE is one static object reused for every PrivacyFilter
        // lookup, so any state that function object kept would be shared across all those calls.
        binding2.setDefinition(fn2);
        Intrinsics.checkParameterIsNotNull(factoryKind2, "<set-?>");
        binding2.setKind(factoryKind2);
        registry.declareDefinition(binding2, new Options());

        // PrivacyPolicyReader gets its own BeanDefinition. Definitions are never shared between
        // blocks because each one carries its own key, function and kind.
        Function2<Scope, DefinitionParameters, PrivacyPolicyReader> fn3 = (Function2) PrivacyPolicyReaderFactory.INSTANCE;
        DefinitionFactory eagerKind3 = DefinitionFactory.INSTANCE;
        Kind factoryKind3 = Kind.Factory;
        BeanDefinition binding3 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyPolicyReader.class));
        Intrinsics.checkParameterIsNotNull(fn3, "<set-?>");
        binding3.setDefinition(fn3);
        Intrinsics.checkParameterIsNotNull(factoryKind3, "<set-?>");
        binding3.setKind(factoryKind3);
        registry.declareDefinition(binding3, new Options());

        // Any parameters a caller supplies when resolving StringDecoder reach
        // StringDecoderFactory.INSTANCE as its DefinitionParameters argument. The definition
        // itself adds none.
        Function2<Scope, DefinitionParameters, StringDecoder> fn4 = (Function2) StringDecoderFactory.INSTANCE;
        DefinitionFactory eagerKind4 = DefinitionFactory.INSTANCE;
        Kind factoryKind4 = Kind.Factory;
        BeanDefinition binding4 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(StringDecoder.class));
        Intrinsics.checkParameterIsNotNull(fn4, "<set-?>");
        binding4.setDefinition(fn4);
        Intrinsics.checkParameterIsNotNull(factoryKind4, "<set-?>");
        binding4.setKind(factoryKind4);
        registry.declareDefinition(binding4, new Options());

        // The function is ProvisioningStateObserverFactory.INSTANCE, but the key is
        // PrivacyStatisticsReader. Only the KClass decides which request reaches it, so its result
        // has to be assignable to PrivacyStatisticsReader for callers to use it.
        Function2<Scope, DefinitionParameters, PrivacyStatisticsReader> fn5 = (Function2) ProvisioningStateObserverFactory.INSTANCE;
        DefinitionFactory eagerKind5 = DefinitionFactory.INSTANCE;
        Kind factoryKind5 = Kind.Factory;
        BeanDefinition binding5 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyStatisticsReader.class));
        Intrinsics.checkParameterIsNotNull(fn5, "<set-?>");
        binding5.setDefinition(fn5);
        Intrinsics.checkParameterIsNotNull(factoryKind5, "<set-?>");
        binding5.setKind(factoryKind5);
        registry.declareDefinition(binding5, new Options());

        // SingleReadWrapperR.INSTANCE is stored for PrivacyModeChecker. The name of the function's
        // class plays no part in lookup; only the class passed to BeanDefinition does.
        Function2<Scope, DefinitionParameters, PrivacyModeChecker> fn6 = (Function2) SingleReadWrapperR.INSTANCE;
        DefinitionFactory eagerKind6 = DefinitionFactory.INSTANCE;
        Kind factoryKind6 = Kind.Factory;
        BeanDefinition binding6 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyModeChecker.class));
        Intrinsics.checkParameterIsNotNull(fn6, "<set-?>");
        binding6.setDefinition(fn6);
        Intrinsics.checkParameterIsNotNull(factoryKind6, "<set-?>");
        binding6.setKind(factoryKind6);
        registry.declareDefinition(binding6, new Options());

        // Each request for PrivacyStatusAction makes a fresh call to SingleReadWrapperJ.INSTANCE.
        // If that function resolves further types from its Scope, those must be declared in a
        // loaded module by then, though not necessarily above this block.
        Function2<Scope, DefinitionParameters, PrivacyStatusAction> fn7 = (Function2) SingleReadWrapperJ.INSTANCE;
        DefinitionFactory eagerKind7 = DefinitionFactory.INSTANCE;
        Kind factoryKind7 = Kind.Factory;
        BeanDefinition binding7 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyStatusAction.class));
        Intrinsics.checkParameterIsNotNull(fn7, "<set-?>");
        binding7.setDefinition(fn7);
        Intrinsics.checkParameterIsNotNull(factoryKind7, "<set-?>");
        binding7.setKind(factoryKind7);
        registry.declareDefinition(binding7, new Options());

        // PrivacyListReader follows the same pattern. Removing a block like this leaves its class
        // without a binding, and requests for it then fail at resolution time, not while this
        // lambda runs.
        Function2<Scope, DefinitionParameters, PrivacyListReader> fn8 = (Function2) SingleReadWrapperS.INSTANCE;
        DefinitionFactory eagerKind8 = DefinitionFactory.INSTANCE;
        Kind factoryKind8 = Kind.Factory;
        BeanDefinition binding8 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyListReader.class));
        Intrinsics.checkParameterIsNotNull(fn8, "<set-?>");
        binding8.setDefinition(fn8);
        Intrinsics.checkParameterIsNotNull(factoryKind8, "<set-?>");
        binding8.setKind(factoryKind8);
        registry.declareDefinition(binding8, new Options());

        // PrivacyStatusChecker is registered with PrivacyStatusCheckerDefinition.INSTANCE. Any
        // replacement function only needs to accept a Scope and DefinitionParameters and return
        // something assignable to the key.
        Function2<Scope, DefinitionParameters, PrivacyStatusChecker> fn9 = (Function2) PrivacyStatusCheckerDefinition.INSTANCE;
        DefinitionFactory eagerKind9 = DefinitionFactory.INSTANCE;
        Kind factoryKind9 = Kind.Factory;
        BeanDefinition binding9 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyStatusChecker.class));
        Intrinsics.checkParameterIsNotNull(fn9, "<set-?>");
        binding9.setDefinition(fn9);
        Intrinsics.checkParameterIsNotNull(factoryKind9, "<set-?>");
        binding9.setKind(factoryKind9);
        registry.declareDefinition(binding9, new Options());

        // SubUserChecker2 is keyed by its exact class, and no extra types are attached to this
        // definition. A request for any other class, even a related one, does not reach
        // SingleReadWrapperF.INSTANCE through this binding.
        Function2<Scope, DefinitionParameters, SubUserChecker2> fn10 = (Function2) SingleReadWrapperF.INSTANCE;
        DefinitionFactory eagerKind10 = DefinitionFactory.INSTANCE;
        Kind factoryKind10 = Kind.Factory;
        BeanDefinition binding10 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(SubUserChecker2.class));
        Intrinsics.checkParameterIsNotNull(fn10, "<set-?>");
        binding10.setDefinition(fn10);
        Intrinsics.checkParameterIsNotNull(factoryKind10, "<set-?>");
        binding10.setKind(factoryKind10);
        registry.declareDefinition(binding10, new Options());

        // BooleanConfigGate uses SingleReadWrapperM.INSTANCE. Like every function here, it is kept
        // inside the definition and called again on each lookup.
        Function2<Scope, DefinitionParameters, BooleanConfigGate> fn11 = (Function2) SingleReadWrapperM.INSTANCE;
        DefinitionFactory eagerKind11 = DefinitionFactory.INSTANCE;
        Kind factoryKind11 = Kind.Factory;
        BeanDefinition binding11 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(BooleanConfigGate.class));
        Intrinsics.checkParameterIsNotNull(fn11, "<set-?>");
        binding11.setDefinition(fn11);
        Intrinsics.checkParameterIsNotNull(factoryKind11, "<set-?>");
        binding11.setKind(factoryKind11);
        registry.declareDefinition(binding11, new Options());

        // PrivacyConsentGate is declared with default Options, so nothing is created when the
        // module is loaded. The first object appears only when something resolves this class.
        Function2<Scope, DefinitionParameters, PrivacyConsentGate> fn12 = (Function2) PrivacyConsentGateFactory.INSTANCE;
        DefinitionFactory eagerKind12 = DefinitionFactory.INSTANCE;
        Kind factoryKind12 = Kind.Factory;
        BeanDefinition binding12 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyConsentGate.class));
        Intrinsics.checkParameterIsNotNull(fn12, "<set-?>");
        binding12.setDefinition(fn12);
        Intrinsics.checkParameterIsNotNull(factoryKind12, "<set-?>");
        binding12.setKind(factoryKind12);
        registry.declareDefinition(binding12, new Options());

        // Factory kind keeps no instance between requests, so nothing that
        // SettingsCacheActionFactory.INSTANCE returns is retained by this definition.
        Function2<Scope, DefinitionParameters, SettingsCacheAction> fn13 = (Function2) SettingsCacheActionFactory.INSTANCE;
        DefinitionFactory eagerKind13 = DefinitionFactory.INSTANCE;
        Kind factoryKind13 = Kind.Factory;
        BeanDefinition binding13 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(SettingsCacheAction.class));
        Intrinsics.checkParameterIsNotNull(fn13, "<set-?>");
        binding13.setDefinition(fn13);
        Intrinsics.checkParameterIsNotNull(factoryKind13, "<set-?>");
        binding13.setKind(factoryKind13);
        registry.declareDefinition(binding13, new Options());

        // No qualifier is set on PrivacyPolicyPresenter, so another unqualified definition of this
        // class in a loaded module would compete for the same key.
        Function2<Scope, DefinitionParameters, PrivacyPolicyPresenter> fn14 = (Function2) PrivacyPolicyPresenterDefinition.INSTANCE;
        DefinitionFactory eagerKind14 = DefinitionFactory.INSTANCE;
        Kind factoryKind14 = Kind.Factory;
        BeanDefinition binding14 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyPolicyPresenter.class));
        Intrinsics.checkParameterIsNotNull(fn14, "<set-?>");
        binding14.setDefinition(fn14);
        Intrinsics.checkParameterIsNotNull(factoryKind14, "<set-?>");
        binding14.setKind(factoryKind14);
        registry.declareDefinition(binding14, new Options());

        // PrivacyStatusViewModel and PrivacyStatusViewModel2 further down are distinct classes and
        // therefore separate keys. Resolving one never runs the other's function.
        Function2<Scope, DefinitionParameters, PrivacyStatusViewModel> fn15 = (Function2) PrivacyStatusViewModelFactory.INSTANCE;
        DefinitionFactory eagerKind15 = DefinitionFactory.INSTANCE;
        Kind factoryKind15 = Kind.Factory;
        BeanDefinition binding15 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyStatusViewModel.class));
        Intrinsics.checkParameterIsNotNull(fn15, "<set-?>");
        binding15.setDefinition(fn15);
        Intrinsics.checkParameterIsNotNull(factoryKind15, "<set-?>");
        binding15.setKind(factoryKind15);
        registry.declareDefinition(binding15, new Options());

        // The raw cast accepts ConsentObserverViewModelDefinition.INSTANCE as long as it
        // implements Function2 at run time; otherwise this line throws ClassCastException and
        // stops the remaining registrations.
        Function2<Scope, DefinitionParameters, ConsentObserverViewModel> fn16 = (Function2) ConsentObserverViewModelDefinition.INSTANCE;
        DefinitionFactory eagerKind16 = DefinitionFactory.INSTANCE;
        Kind factoryKind16 = Kind.Factory;
        BeanDefinition binding16 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(ConsentObserverViewModel.class));
        Intrinsics.checkParameterIsNotNull(fn16, "<set-?>");
        binding16.setDefinition(fn16);
        Intrinsics.checkParameterIsNotNull(factoryKind16, "<set-?>");
        binding16.setKind(factoryKind16);
        registry.declareDefinition(binding16, new Options());

        // For AppControlViewModel4, the Scope passed to AppControlViewModel4Definition.INSTANCE at
        // resolution time is the one the lookup came through. That lets the function resolve its
        // own dependencies from it.
        Function2<Scope, DefinitionParameters, AppControlViewModel4> fn17 = (Function2) AppControlViewModel4Definition.INSTANCE;
        DefinitionFactory eagerKind17 = DefinitionFactory.INSTANCE;
        Kind factoryKind17 = Kind.Factory;
        BeanDefinition binding17 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(AppControlViewModel4.class));
        Intrinsics.checkParameterIsNotNull(fn17, "<set-?>");
        binding17.setDefinition(fn17);
        Intrinsics.checkParameterIsNotNull(factoryKind17, "<set-?>");
        binding17.setKind(factoryKind17);
        registry.declareDefinition(binding17, new Options());

        // Each request for ConsentViewModel gets its own result from
        // ConsentViewModelDefinition.INSTANCE. This binding is kept apart from the
        // ConsentViewModel2 binding declared later.
        Function2<Scope, DefinitionParameters, ConsentViewModel> fn18 = (Function2) ConsentViewModelDefinition.INSTANCE;
        DefinitionFactory eagerKind18 = DefinitionFactory.INSTANCE;
        Kind factoryKind18 = Kind.Factory;
        BeanDefinition binding18 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(ConsentViewModel.class));
        Intrinsics.checkParameterIsNotNull(fn18, "<set-?>");
        binding18.setDefinition(fn18);
        Intrinsics.checkParameterIsNotNull(factoryKind18, "<set-?>");
        binding18.setKind(factoryKind18);
        registry.declareDefinition(binding18, new Options());

        // VpnFeatureViewModel is keyed by its own class, and VpnFeatureViewModelFactory.INSTANCE
        // runs again for every request.
        Function2<Scope, DefinitionParameters, VpnFeatureViewModel> fn19 = (Function2) VpnFeatureViewModelFactory.INSTANCE;
        DefinitionFactory eagerKind19 = DefinitionFactory.INSTANCE;
        Kind factoryKind19 = Kind.Factory;
        BeanDefinition binding19 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(VpnFeatureViewModel.class));
        Intrinsics.checkParameterIsNotNull(fn19, "<set-?>");
        binding19.setDefinition(fn19);
        Intrinsics.checkParameterIsNotNull(factoryKind19, "<set-?>");
        binding19.setKind(factoryKind19);
        registry.declareDefinition(binding19, new Options());

        // ObservePrivacyStatisticsUseCase has its own function, separate from the one stored for
        // PrivacyStatisticsReader above. Each key reaches only the function declared in its own
        // block.
        Function2<Scope, DefinitionParameters, ObservePrivacyStatisticsUseCase> fn20 = (Function2) ObservePrivacyStatisticsUseCaseFactory.INSTANCE;
        DefinitionFactory eagerKind20 = DefinitionFactory.INSTANCE;
        Kind factoryKind20 = Kind.Factory;
        BeanDefinition binding20 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(ObservePrivacyStatisticsUseCase.class));
        Intrinsics.checkParameterIsNotNull(fn20, "<set-?>");
        binding20.setDefinition(fn20);
        Intrinsics.checkParameterIsNotNull(factoryKind20, "<set-?>");
        binding20.setKind(factoryKind20);
        registry.declareDefinition(binding20, new Options());

        // If the function for PrivacyConnectionController were null, the check two lines down
        // would end invoke here. All later types would then stay undeclared.
        Function2<Scope, DefinitionParameters, PrivacyConnectionController> fn21 = (Function2) PrivacyConnectionControllerFactory.INSTANCE;
        DefinitionFactory eagerKind21 = DefinitionFactory.INSTANCE;
        Kind factoryKind21 = Kind.Factory;
        BeanDefinition binding21 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyConnectionController.class));
        Intrinsics.checkParameterIsNotNull(fn21, "<set-?>");
        binding21.setDefinition(fn21);
        Intrinsics.checkParameterIsNotNull(factoryKind21, "<set-?>");
        binding21.setKind(factoryKind21);
        registry.declareDefinition(binding21, new Options());

        // PrivacyIntentController gets a per-request binding without a qualifier, so it is
        // resolved just by asking for the class.
        Function2<Scope, DefinitionParameters, PrivacyIntentController> fn22 = (Function2) PrivacyIntentControllerFactory.INSTANCE;
        DefinitionFactory eagerKind22 = DefinitionFactory.INSTANCE;
        Kind factoryKind22 = Kind.Factory;
        BeanDefinition binding22 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyIntentController.class));
        Intrinsics.checkParameterIsNotNull(fn22, "<set-?>");
        binding22.setDefinition(fn22);
        Intrinsics.checkParameterIsNotNull(factoryKind22, "<set-?>");
        binding22.setKind(factoryKind22);
        registry.declareDefinition(binding22, new Options());

        // ConsentStatusViewModel has its own block and its own function. No consent-named class in
        // this lambda shares a definition with another.
        Function2<Scope, DefinitionParameters, ConsentStatusViewModel> fn23 = (Function2) ConsentStatusViewModelFactory.INSTANCE;
        DefinitionFactory eagerKind23 = DefinitionFactory.INSTANCE;
        Kind factoryKind23 = Kind.Factory;
        BeanDefinition binding23 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(ConsentStatusViewModel.class));
        Intrinsics.checkParameterIsNotNull(fn23, "<set-?>");
        binding23.setDefinition(fn23);
        Intrinsics.checkParameterIsNotNull(factoryKind23, "<set-?>");
        binding23.setKind(factoryKind23);
        registry.declareDefinition(binding23, new Options());

        // Each lookup of ErrorLoggingController runs ErrorLoggingControllerFactory.INSTANCE again,
        // so its construction cost is paid on every request.
        Function2<Scope, DefinitionParameters, ErrorLoggingController> fn24 = (Function2) ErrorLoggingControllerFactory.INSTANCE;
        DefinitionFactory eagerKind24 = DefinitionFactory.INSTANCE;
        Kind factoryKind24 = Kind.Factory;
        BeanDefinition binding24 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(ErrorLoggingController.class));
        Intrinsics.checkParameterIsNotNull(fn24, "<set-?>");
        binding24.setDefinition(fn24);
        Intrinsics.checkParameterIsNotNull(factoryKind24, "<set-?>");
        binding24.setKind(factoryKind24);
        registry.declareDefinition(binding24, new Options());

        // Resolving VpnErrorViewModel twice gives two results from two calls. Callers that need
        // one shared object must keep their own reference.
        Function2<Scope, DefinitionParameters, VpnErrorViewModel> fn25 = (Function2) VpnErrorViewModelFactory.INSTANCE;
        DefinitionFactory eagerKind25 = DefinitionFactory.INSTANCE;
        Kind factoryKind25 = Kind.Factory;
        BeanDefinition binding25 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(VpnErrorViewModel.class));
        Intrinsics.checkParameterIsNotNull(fn25, "<set-?>");
        binding25.setDefinition(fn25);
        Intrinsics.checkParameterIsNotNull(factoryKind25, "<set-?>");
        binding25.setKind(factoryKind25);
        registry.declareDefinition(binding25, new Options());

        // Factory kind calls TokenRefresherFactory.INSTANCE per lookup. State held inside one
        // returned TokenRefresher is therefore not seen through a later lookup unless that
        // function returns the same object.
        Function2<Scope, DefinitionParameters, TokenRefresher> fn26 = (Function2) TokenRefresherFactory.INSTANCE;
        DefinitionFactory eagerKind26 = DefinitionFactory.INSTANCE;
        Kind factoryKind26 = Kind.Factory;
        BeanDefinition binding26 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(TokenRefresher.class));
        Intrinsics.checkParameterIsNotNull(fn26, "<set-?>");
        binding26.setDefinition(fn26);
        Intrinsics.checkParameterIsNotNull(factoryKind26, "<set-?>");
        binding26.setKind(factoryKind26);
        registry.declareDefinition(binding26, new Options());

        // BrowsingProtectionHandler uses the same default Options and the same absence of a
        // qualifier as every other block.
        Function2<Scope, DefinitionParameters, BrowsingProtectionHandler> fn27 = (Function2) BrowsingProtectionHandlerFactory.INSTANCE;
        DefinitionFactory eagerKind27 = DefinitionFactory.INSTANCE;
        Kind factoryKind27 = Kind.Factory;
        BeanDefinition binding27 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(BrowsingProtectionHandler.class));
        Intrinsics.checkParameterIsNotNull(fn27, "<set-?>");
        binding27.setDefinition(fn27);
        Intrinsics.checkParameterIsNotNull(factoryKind27, "<set-?>");
        binding27.setKind(factoryKind27);
        registry.declareDefinition(binding27, new Options());

        // PrivacySettingsHandler and the later PrivacySettingsHandler2 are separate keys, each
        // with its own separate function.
        Function2<Scope, DefinitionParameters, PrivacySettingsHandler> fn28 = (Function2) PrivacySettingsHandlerFactory.INSTANCE;
        DefinitionFactory eagerKind28 = DefinitionFactory.INSTANCE;
        Kind factoryKind28 = Kind.Factory;
        BeanDefinition binding28 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacySettingsHandler.class));
        Intrinsics.checkParameterIsNotNull(fn28, "<set-?>");
        binding28.setDefinition(fn28);
        Intrinsics.checkParameterIsNotNull(factoryKind28, "<set-?>");
        binding28.setKind(factoryKind28);
        registry.declareDefinition(binding28, new Options());

        // PrivacyChecker is the twenty-ninth and last declaration in the long form before the two
        // compact blocks that follow.
        Function2<Scope, DefinitionParameters, PrivacyChecker> fn29 = (Function2) PrivacyCheckerFactory.INSTANCE;
        DefinitionFactory eagerKind29 = DefinitionFactory.INSTANCE;
        Kind factoryKind29 = Kind.Factory;
        BeanDefinition binding29 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyChecker.class));
        Intrinsics.checkParameterIsNotNull(fn29, "<set-?>");
        binding29.setDefinition(fn29);
        Intrinsics.checkParameterIsNotNull(factoryKind29, "<set-?>");
        binding29.setKind(factoryKind29);
        registry.declareDefinition(binding29, new Options());

        // This block and the next set function and kind directly, without the Intrinsics checks.
        // The definition that is declared still carries the same key, function and Factory kind as
        // in the long form.
        Function2<Scope, DefinitionParameters, GetSiteUseCase> fnSite = (Function2) GetSiteUseCaseFactory.INSTANCE;
        // GetSiteUseCase is keyed by its class, with the same null value in both leading
        // constructor arguments as all the others.
        BeanDefinition bindingSite = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(GetSiteUseCase.class));
        bindingSite.setDefinition(fnSite);
        // Kind.Factory is passed inline instead of through a local, with the same per-request
        // effect.
        bindingSite.setKind(Kind.Factory);
        // Each block builds its own Options object, so no Options instance is shared between
        // definitions.
        registry.declareDefinition(bindingSite, new Options());

        Function2<Scope, DefinitionParameters, PrivacyAllSitesReader> fnAllSites = (Function2) PrivacyAllSitesReaderFactory.INSTANCE;
        // PrivacyAllSitesReader and GetSiteUseCase are declared back to back but are separate keys
        // with separate functions.
        BeanDefinition bindingAllSites = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyAllSitesReader.class));
        bindingAllSites.setDefinition(fnAllSites);
        bindingAllSites.setKind(Kind.Factory);
        // After this call, thirty-one definitions have been declared: twenty-nine in the long form
        // and these two compact ones.
        registry.declareDefinition(bindingAllSites, new Options());

        // The long form resumes with ProtectionLevelHandler, and the explicit null checks on
        // function and kind come back with it.
        Function2<Scope, DefinitionParameters, ProtectionLevelHandler> fn30 = (Function2) ProtectionLevelHandlerFactory.INSTANCE;
        DefinitionFactory eagerKind30 = DefinitionFactory.INSTANCE;
        Kind factoryKind30 = Kind.Factory;
        BeanDefinition binding30 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(ProtectionLevelHandler.class));
        Intrinsics.checkParameterIsNotNull(fn30, "<set-?>");
        binding30.setDefinition(fn30);
        Intrinsics.checkParameterIsNotNull(factoryKind30, "<set-?>");
        binding30.setKind(factoryKind30);
        registry.declareDefinition(binding30, new Options());

        // PrivacyStateRecorder is bound to PrivacyStateRecorderFactory.INSTANCE. Nothing here runs
        // that function; it waits for the first lookup.
        Function2<Scope, DefinitionParameters, PrivacyStateRecorder> fn31 = (Function2) PrivacyStateRecorderFactory.INSTANCE;
        DefinitionFactory eagerKind31 = DefinitionFactory.INSTANCE;
        Kind factoryKind31 = Kind.Factory;
        BeanDefinition binding31 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyStateRecorder.class));
        Intrinsics.checkParameterIsNotNull(fn31, "<set-?>");
        binding31.setDefinition(fn31);
        Intrinsics.checkParameterIsNotNull(factoryKind31, "<set-?>");
        binding31.setKind(factoryKind31);
        registry.declareDefinition(binding31, new Options());

        // PrivacyRequestHandler follows the same steps. As the thirty-fourth declaration, it
        // relies on nothing declared before it, since no function runs during registration.
        Function2<Scope, DefinitionParameters, PrivacyRequestHandler> fn32 = (Function2) PrivacyRequestHandlerFactory.INSTANCE;
        DefinitionFactory eagerKind32 = DefinitionFactory.INSTANCE;
        Kind factoryKind32 = Kind.Factory;
        BeanDefinition binding32 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyRequestHandler.class));
        Intrinsics.checkParameterIsNotNull(fn32, "<set-?>");
        binding32.setDefinition(fn32);
        Intrinsics.checkParameterIsNotNull(factoryKind32, "<set-?>");
        binding32.setKind(factoryKind32);
        registry.declareDefinition(binding32, new Options());

        // AdBlockHandler is served by ProvisioningObserverDefinition.INSTANCE. Lookup goes by
        // AdBlockHandler alone, so that function's result must be an AdBlockHandler.
        Function2<Scope, DefinitionParameters, AdBlockHandler> fn33 = (Function2) ProvisioningObserverDefinition.INSTANCE;
        DefinitionFactory eagerKind33 = DefinitionFactory.INSTANCE;
        Kind factoryKind33 = Kind.Factory;
        BeanDefinition binding33 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(AdBlockHandler.class));
        Intrinsics.checkParameterIsNotNull(fn33, "<set-?>");
        binding33.setDefinition(fn33);
        Intrinsics.checkParameterIsNotNull(factoryKind33, "<set-?>");
        binding33.setKind(factoryKind33);
        registry.declareDefinition(binding33, new Options());

        // VpnSessionHandler is served by ProvisioningStateHandlerFactory.INSTANCE under the same
        // rule: the key class and the returned object's type must agree.
        Function2<Scope, DefinitionParameters, VpnSessionHandler> fn34 = (Function2) ProvisioningStateHandlerFactory.INSTANCE;
        DefinitionFactory eagerKind34 = DefinitionFactory.INSTANCE;
        Kind factoryKind34 = Kind.Factory;
        BeanDefinition binding34 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(VpnSessionHandler.class));
        Intrinsics.checkParameterIsNotNull(fn34, "<set-?>");
        binding34.setDefinition(fn34);
        Intrinsics.checkParameterIsNotNull(factoryKind34, "<set-?>");
        binding34.setKind(factoryKind34);
        registry.declareDefinition(binding34, new Options());

        // PrivacyViewDecorUseCase is resolved by its class and built by
        // PrivacyViewDecorUseCaseFactory.INSTANCE on each request.
        Function2<Scope, DefinitionParameters, PrivacyViewDecorUseCase> fn35 = (Function2) PrivacyViewDecorUseCaseFactory.INSTANCE;
        DefinitionFactory eagerKind35 = DefinitionFactory.INSTANCE;
        Kind factoryKind35 = Kind.Factory;
        BeanDefinition binding35 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyViewDecorUseCase.class));
        Intrinsics.checkParameterIsNotNull(fn35, "<set-?>");
        binding35.setDefinition(fn35);
        Intrinsics.checkParameterIsNotNull(factoryKind35, "<set-?>");
        binding35.setKind(factoryKind35);
        registry.declareDefinition(binding35, new Options());

        // PrivacyKeepAliveUseCase uses Factory kind like the rest, so this binding itself keeps no
        // object alive between lookups.
        Function2<Scope, DefinitionParameters, PrivacyKeepAliveUseCase> fn36 = (Function2) PrivacyKeepAliveUseCaseFactory.INSTANCE;
        DefinitionFactory eagerKind36 = DefinitionFactory.INSTANCE;
        Kind factoryKind36 = Kind.Factory;
        BeanDefinition binding36 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyKeepAliveUseCase.class));
        Intrinsics.checkParameterIsNotNull(fn36, "<set-?>");
        binding36.setDefinition(fn36);
        Intrinsics.checkParameterIsNotNull(factoryKind36, "<set-?>");
        binding36.setKind(factoryKind36);
        registry.declareDefinition(binding36, new Options());

        // VpnInfoHandler is backed by SingleReadWrapperB.INSTANCE. Swapping in another function
        // changes only what this one key returns.
        Function2<Scope, DefinitionParameters, VpnInfoHandler> fn37 = (Function2) SingleReadWrapperB.INSTANCE;
        DefinitionFactory eagerKind37 = DefinitionFactory.INSTANCE;
        Kind factoryKind37 = Kind.Factory;
        BeanDefinition binding37 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(VpnInfoHandler.class));
        Intrinsics.checkParameterIsNotNull(fn37, "<set-?>");
        binding37.setDefinition(fn37);
        Intrinsics.checkParameterIsNotNull(factoryKind37, "<set-?>");
        binding37.setKind(factoryKind37);
        registry.declareDefinition(binding37, new Options());

        // UpdatePrivacyStateUseCase is backed by PairReadWrapperB.INSTANCE, which receives the
        // same Scope and DefinitionParameters pair as every other stored function.
        Function2<Scope, DefinitionParameters, UpdatePrivacyStateUseCase> fn38 = (Function2) PairReadWrapperB.INSTANCE;
        DefinitionFactory eagerKind38 = DefinitionFactory.INSTANCE;
        Kind factoryKind38 = Kind.Factory;
        BeanDefinition binding38 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(UpdatePrivacyStateUseCase.class));
        Intrinsics.checkParameterIsNotNull(fn38, "<set-?>");
        binding38.setDefinition(fn38);
        Intrinsics.checkParameterIsNotNull(factoryKind38, "<set-?>");
        binding38.setKind(factoryKind38);
        registry.declareDefinition(binding38, new Options());

        // ConsentStateViewModel is backed by SingleReadWrapperA.INSTANCE. Its key is distinct from
        // ConsentStatusViewModel and the other consent classes declared here.
        Function2<Scope, DefinitionParameters, ConsentStateViewModel> fn39 = (Function2) SingleReadWrapperA.INSTANCE;
        DefinitionFactory eagerKind39 = DefinitionFactory.INSTANCE;
        Kind factoryKind39 = Kind.Factory;
        BeanDefinition binding39 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(ConsentStateViewModel.class));
        Intrinsics.checkParameterIsNotNull(fn39, "<set-?>");
        binding39.setDefinition(fn39);
        Intrinsics.checkParameterIsNotNull(factoryKind39, "<set-?>");
        binding39.setKind(factoryKind39);
        registry.declareDefinition(binding39, new Options());

        // PrivacyAvailabilityViewModel is backed by PairReadWrapperA.INSTANCE. As with every
        // block, the raw cast leaves return-type checking to run time.
        Function2<Scope, DefinitionParameters, PrivacyAvailabilityViewModel> fn40 = (Function2) PairReadWrapperA.INSTANCE;
        DefinitionFactory eagerKind40 = DefinitionFactory.INSTANCE;
        Kind factoryKind40 = Kind.Factory;
        BeanDefinition binding40 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyAvailabilityViewModel.class));
        Intrinsics.checkParameterIsNotNull(fn40, "<set-?>");
        binding40.setDefinition(fn40);
        Intrinsics.checkParameterIsNotNull(factoryKind40, "<set-?>");
        binding40.setKind(factoryKind40);
        registry.declareDefinition(binding40, new Options());

        // PrivacyStatusViewModel2 is backed by PairReadWrapperC.INSTANCE and is resolved
        // separately from PrivacyStatusViewModel.
        Function2<Scope, DefinitionParameters, PrivacyStatusViewModel2> fn41 = (Function2) PairReadWrapperC.INSTANCE;
        DefinitionFactory eagerKind41 = DefinitionFactory.INSTANCE;
        Kind factoryKind41 = Kind.Factory;
        BeanDefinition binding41 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyStatusViewModel2.class));
        Intrinsics.checkParameterIsNotNull(fn41, "<set-?>");
        binding41.setDefinition(fn41);
        Intrinsics.checkParameterIsNotNull(factoryKind41, "<set-?>");
        binding41.setKind(factoryKind41);
        registry.declareDefinition(binding41, new Options());

        // VpnProtectionSubscriber is backed by SingleReadWrapperC.INSTANCE. A new call happens for
        // every request.
        Function2<Scope, DefinitionParameters, VpnProtectionSubscriber> fn42 = (Function2) SingleReadWrapperC.INSTANCE;
        DefinitionFactory eagerKind42 = DefinitionFactory.INSTANCE;
        Kind factoryKind42 = Kind.Factory;
        BeanDefinition binding42 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(VpnProtectionSubscriber.class));
        Intrinsics.checkParameterIsNotNull(fn42, "<set-?>");
        binding42.setDefinition(fn42);
        Intrinsics.checkParameterIsNotNull(factoryKind42, "<set-?>");
        binding42.setKind(factoryKind42);
        registry.declareDefinition(binding42, new Options());

        // LicenseChecker is backed by SingleReadWrapperD.INSTANCE. For example, two resolutions
        // mean two calls, each with whatever parameters that caller passed.
        Function2<Scope, DefinitionParameters, LicenseChecker> fn43 = (Function2) SingleReadWrapperD.INSTANCE;
        DefinitionFactory eagerKind43 = DefinitionFactory.INSTANCE;
        Kind factoryKind43 = Kind.Factory;
        BeanDefinition binding43 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(LicenseChecker.class));
        Intrinsics.checkParameterIsNotNull(fn43, "<set-?>");
        binding43.setDefinition(fn43);
        Intrinsics.checkParameterIsNotNull(factoryKind43, "<set-?>");
        binding43.setKind(factoryKind43);
        registry.declareDefinition(binding43, new Options());

        // Settings2 is backed by SingleReadWrapperE.INSTANCE and is keyed on Settings2 only.
        Function2<Scope, DefinitionParameters, Settings2> fn44 = (Function2) SingleReadWrapperE.INSTANCE;
        DefinitionFactory eagerKind44 = DefinitionFactory.INSTANCE;
        Kind factoryKind44 = Kind.Factory;
        BeanDefinition binding44 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(Settings2.class));
        Intrinsics.checkParameterIsNotNull(fn44, "<set-?>");
        binding44.setDefinition(fn44);
        Intrinsics.checkParameterIsNotNull(factoryKind44, "<set-?>");
        binding44.setKind(factoryKind44);
        registry.declareDefinition(binding44, new Options());

        // ConsentViewModel2 is backed by SingleReadWrapperG.INSTANCE and kept separate from the
        // ConsentViewModel binding declared earlier.
        Function2<Scope, DefinitionParameters, ConsentViewModel2> fn45 = (Function2) SingleReadWrapperG.INSTANCE;
        DefinitionFactory eagerKind45 = DefinitionFactory.INSTANCE;
        Kind factoryKind45 = Kind.Factory;
        BeanDefinition binding45 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(ConsentViewModel2.class));
        Intrinsics.checkParameterIsNotNull(fn45, "<set-?>");
        binding45.setDefinition(fn45);
        Intrinsics.checkParameterIsNotNull(factoryKind45, "<set-?>");
        binding45.setKind(factoryKind45);
        registry.declareDefinition(binding45, new Options());

        // TrustedWifiStatusViewModel is backed by PairReadWrapperD.INSTANCE. Any dependencies it
        // needs are looked up only when it is resolved.
        Function2<Scope, DefinitionParameters, TrustedWifiStatusViewModel> fn46 = (Function2) PairReadWrapperD.INSTANCE;
        DefinitionFactory eagerKind46 = DefinitionFactory.INSTANCE;
        Kind factoryKind46 = Kind.Factory;
        BeanDefinition binding46 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(TrustedWifiStatusViewModel.class));
        Intrinsics.checkParameterIsNotNull(fn46, "<set-?>");
        binding46.setDefinition(fn46);
        Intrinsics.checkParameterIsNotNull(factoryKind46, "<set-?>");
        binding46.setKind(factoryKind46);
        registry.declareDefinition(binding46, new Options());

        // PermissionCheckAction is backed by SingleReadWrapperH.INSTANCE with default Options, so
        // it is not created at start.
        Function2<Scope, DefinitionParameters, PermissionCheckAction> fn47 = (Function2) SingleReadWrapperH.INSTANCE;
        DefinitionFactory eagerKind47 = DefinitionFactory.INSTANCE;
        Kind factoryKind47 = Kind.Factory;
        BeanDefinition binding47 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PermissionCheckAction.class));
        Intrinsics.checkParameterIsNotNull(fn47, "<set-?>");
        binding47.setDefinition(fn47);
        Intrinsics.checkParameterIsNotNull(factoryKind47, "<set-?>");
        binding47.setKind(factoryKind47);
        registry.declareDefinition(binding47, new Options());

        // The class on this block is built by EmptyInstanceFactory.INSTANCE. Like the rest, that
        // function runs only on lookup, never during registration.
        Function2<Scope, DefinitionParameters, ObfuscatedKeyHolder> fn48 = (Function2) EmptyInstanceFactory.INSTANCE;
        DefinitionFactory eagerKind48 = DefinitionFactory.INSTANCE;
        Kind factoryKind48 = Kind.Factory;
        BeanDefinition binding48 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(ObfuscatedKeyHolder.class));
        Intrinsics.checkParameterIsNotNull(fn48, "<set-?>");
        binding48.setDefinition(fn48);
        Intrinsics.checkParameterIsNotNull(factoryKind48, "<set-?>");
        binding48.setKind(factoryKind48);
        registry.declareDefinition(binding48, new Options());

        // PrivacySettingsHandler2 is backed by SingleReadWrapperI.INSTANCE and does not share its
        // key with PrivacySettingsHandler.
        Function2<Scope, DefinitionParameters, PrivacySettingsHandler2> fn49 = (Function2) SingleReadWrapperI.INSTANCE;
        DefinitionFactory eagerKind49 = DefinitionFactory.INSTANCE;
        Kind factoryKind49 = Kind.Factory;
        BeanDefinition binding49 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacySettingsHandler2.class));
        Intrinsics.checkParameterIsNotNull(fn49, "<set-?>");
        binding49.setDefinition(fn49);
        Intrinsics.checkParameterIsNotNull(factoryKind49, "<set-?>");
        binding49.setKind(factoryKind49);
        registry.declareDefinition(binding49, new Options());

        // AppSettingWriter is backed by SingleReadWrapperK.INSTANCE. The check two lines down
        // guards against a null function before it is stored.
        Function2<Scope, DefinitionParameters, AppSettingWriter> fn50 = (Function2) SingleReadWrapperK.INSTANCE;
        DefinitionFactory eagerKind50 = DefinitionFactory.INSTANCE;
        Kind factoryKind50 = Kind.Factory;
        BeanDefinition binding50 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(AppSettingWriter.class));
        Intrinsics.checkParameterIsNotNull(fn50, "<set-?>");
        binding50.setDefinition(fn50);
        Intrinsics.checkParameterIsNotNull(factoryKind50, "<set-?>");
        binding50.setKind(factoryKind50);
        registry.declareDefinition(binding50, new Options());

        // ContextChecker is backed by SingleReadWrapperL.INSTANCE, and each request produces a
        // separate call.
        Function2<Scope, DefinitionParameters, ContextChecker> fn51 = (Function2) SingleReadWrapperL.INSTANCE;
        DefinitionFactory eagerKind51 = DefinitionFactory.INSTANCE;
        Kind factoryKind51 = Kind.Factory;
        BeanDefinition binding51 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(ContextChecker.class));
        Intrinsics.checkParameterIsNotNull(fn51, "<set-?>");
        binding51.setDefinition(fn51);
        Intrinsics.checkParameterIsNotNull(factoryKind51, "<set-?>");
        binding51.setKind(factoryKind51);
        registry.declareDefinition(binding51, new Options());

        // VpnPurchaseViewModel is backed by QuadReadWrapperA.INSTANCE, which is cast to a raw
        // Function2 like every other stored function.
        Function2<Scope, DefinitionParameters, VpnPurchaseViewModel> fn52 = (Function2) QuadReadWrapperA.INSTANCE;
        DefinitionFactory eagerKind52 = DefinitionFactory.INSTANCE;
        Kind factoryKind52 = Kind.Factory;
        BeanDefinition binding52 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(VpnPurchaseViewModel.class));
        Intrinsics.checkParameterIsNotNull(fn52, "<set-?>");
        binding52.setDefinition(fn52);
        Intrinsics.checkParameterIsNotNull(factoryKind52, "<set-?>");
        binding52.setKind(factoryKind52);
        registry.declareDefinition(binding52, new Options());

        // PrivacyUnlockedDialogHandler is backed by PairReadWrapperE.INSTANCE and is looked up
        // through its own class key.
        Function2<Scope, DefinitionParameters, PrivacyUnlockedDialogHandler> fn53 = (Function2) PairReadWrapperE.INSTANCE;
        DefinitionFactory eagerKind53 = DefinitionFactory.INSTANCE;
        Kind factoryKind53 = Kind.Factory;
        BeanDefinition binding53 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyUnlockedDialogHandler.class));
        Intrinsics.checkParameterIsNotNull(fn53, "<set-?>");
        binding53.setDefinition(fn53);
        Intrinsics.checkParameterIsNotNull(factoryKind53, "<set-?>");
        binding53.setKind(factoryKind53);
        registry.declareDefinition(binding53, new Options());

        // UnlockPrivacyProtectionAction is backed by QuadReadWrapperB.INSTANCE and is declared
        // after the dialog handler, though that order has no effect on resolution.
        Function2<Scope, DefinitionParameters, UnlockPrivacyProtectionAction> fn54 = (Function2) QuadReadWrapperB.INSTANCE;
        DefinitionFactory eagerKind54 = DefinitionFactory.INSTANCE;
        Kind factoryKind54 = Kind.Factory;
        BeanDefinition binding54 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(UnlockPrivacyProtectionAction.class));
        Intrinsics.checkParameterIsNotNull(fn54, "<set-?>");
        binding54.setDefinition(fn54);
        Intrinsics.checkParameterIsNotNull(factoryKind54, "<set-?>");
        binding54.setKind(factoryKind54);
        registry.declareDefinition(binding54, new Options());

        // TrackingSettingWriter is backed by SingleReadWrapperQ.INSTANCE and declared with default
        // Options.
        Function2<Scope, DefinitionParameters, TrackingSettingWriter> fn55 = (Function2) SingleReadWrapperQ.INSTANCE;
        DefinitionFactory eagerKind55 = DefinitionFactory.INSTANCE;
        Kind factoryKind55 = Kind.Factory;
        BeanDefinition binding55 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(TrackingSettingWriter.class));
        Intrinsics.checkParameterIsNotNull(fn55, "<set-?>");
        binding55.setDefinition(fn55);
        Intrinsics.checkParameterIsNotNull(factoryKind55, "<set-?>");
        binding55.setKind(factoryKind55);
        registry.declareDefinition(binding55, new Options());

        // SettingsChecker is backed by SingleReadWrapperO.INSTANCE. It is a different key from
        // AppSettingsCheck below.
        Function2<Scope, DefinitionParameters, SettingsChecker> fn56 = (Function2) SingleReadWrapperO.INSTANCE;
        DefinitionFactory eagerKind56 = DefinitionFactory.INSTANCE;
        Kind factoryKind56 = Kind.Factory;
        BeanDefinition binding56 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(SettingsChecker.class));
        Intrinsics.checkParameterIsNotNull(fn56, "<set-?>");
        binding56.setDefinition(fn56);
        Intrinsics.checkParameterIsNotNull(factoryKind56, "<set-?>");
        binding56.setKind(factoryKind56);
        registry.declareDefinition(binding56, new Options());

        // VpnTimestampUploadUseCase is backed by TripleReadWrapperA.INSTANCE, which is called
        // again on every lookup.
        Function2<Scope, DefinitionParameters, VpnTimestampUploadUseCase> fn57 = (Function2) TripleReadWrapperA.INSTANCE;
        DefinitionFactory eagerKind57 = DefinitionFactory.INSTANCE;
        Kind factoryKind57 = Kind.Factory;
        BeanDefinition binding57 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(VpnTimestampUploadUseCase.class));
        Intrinsics.checkParameterIsNotNull(fn57, "<set-?>");
        binding57.setDefinition(fn57);
        Intrinsics.checkParameterIsNotNull(factoryKind57, "<set-?>");
        binding57.setKind(factoryKind57);
        registry.declareDefinition(binding57, new Options());

        // AppSettingsUseCase is backed by SingleReadWrapperP.INSTANCE and is separate from the
        // AppSettingWriter binding above.
        Function2<Scope, DefinitionParameters, AppSettingsUseCase> fn58 = (Function2) SingleReadWrapperP.INSTANCE;
        DefinitionFactory eagerKind58 = DefinitionFactory.INSTANCE;
        Kind factoryKind58 = Kind.Factory;
        BeanDefinition binding58 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(AppSettingsUseCase.class));
        Intrinsics.checkParameterIsNotNull(fn58, "<set-?>");
        binding58.setDefinition(fn58);
        Intrinsics.checkParameterIsNotNull(factoryKind58, "<set-?>");
        binding58.setKind(factoryKind58);
        registry.declareDefinition(binding58, new Options());

        // AppSettingsCheck is backed by SingleReadWrapperN.INSTANCE and has its own key, distinct
        // from SettingsChecker.
        Function2<Scope, DefinitionParameters, AppSettingsCheck> fn59 = (Function2) SingleReadWrapperN.INSTANCE;
        DefinitionFactory eagerKind59 = DefinitionFactory.INSTANCE;
        Kind factoryKind59 = Kind.Factory;
        BeanDefinition binding59 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(AppSettingsCheck.class));
        Intrinsics.checkParameterIsNotNull(fn59, "<set-?>");
        binding59.setDefinition(fn59);
        Intrinsics.checkParameterIsNotNull(factoryKind59, "<set-?>");
        binding59.setKind(factoryKind59);
        registry.declareDefinition(binding59, new Options());

        // VpnServiceInfoUseCase is the final binding. It keeps both null checks and reads
        // Kind.Factory straight into the local used below.
        Function2<Scope, DefinitionParameters, VpnServiceInfoUseCase> fn60 = (Function2) VpnServiceInfoUseCaseFactory.INSTANCE;
        Kind factoryKind60 = Kind.Factory;
        BeanDefinition binding60 = new BeanDefinition<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(VpnServiceInfoUseCase.class));
        Intrinsics.checkParameterIsNotNull(fn60, "<set-?>");
        binding60.setDefinition(fn60);
        Intrinsics.checkParameterIsNotNull(factoryKind60, "<set-?>");
        binding60.setKind(factoryKind60);
        // This is the sixty-second declareDefinition call. A new binding belongs above the return
        // with its own class key; reusing a key declared here would put two unqualified
        // definitions on one class.
        registry.declareDefinition(binding60, new Options());

        // Unit is returned because the lambda is typed as a Module-to-Unit function; everything it
        // produces lives in the module.
        return Unit.INSTANCE;
    }

    /**
     * INSTANCE is created through this constructor, and super(1) records arity one in the Lambda
     * base so the function is treated as taking one argument.
     */
    SerializerRegistrar() {
        super(1);
    }
}
