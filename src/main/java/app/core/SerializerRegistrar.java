package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Configuration block run against a RegistryConfig.RegistryConfigBuilder receiver. It registers 59
 * factory bindings in a fixed order and keeps no state, so one shared instance serves every call.
 */
final class SerializerRegistrar extends Lambda implements Function1 {
    /**
     * A single instance is enough because the lambda captures nothing. Every invocation behaves
     * the same no matter which builder is passed in.
     */
    public static final SerializerRegistrar INSTANCE = new SerializerRegistrar();

    /**
     * Takes the builder as an untyped Object because Function1 is erased. Any other receiver type
     * fails the cast on the next line before anything is registered. Always returns Unit.
     */
    @Override
    public final Object invoke(Object receiver) {
        // A receiver that is not a RegistryConfigBuilder throws ClassCastException here, so no
        // binding is added for a wrong receiver.
        RegistryConfig.RegistryConfigBuilder registry = (RegistryConfig.RegistryConfigBuilder) receiver;
        // Rejects a null receiver up front. Without this check the first failure would come from
        // registry.register after some descriptors were already built, and the error would not
        // name the receiver.
        Intrinsics.checkParameterIsNotNull(registry, "$receiver");
        // The same null is passed as both leading constructor arguments of every BindingDescriptor
        // below. Giving one binding a non-null value here would change all 59, so a per-binding
        // value needs its own variable.
        Lifecycle.Builder noBuilder = (Lifecycle.Builder) null;

        // Every type below is registered as a factory binding without qualifiers.
        Function2<ResolverScope, Definition.DefinitionContext, CrashReportingInitializer> fn1 = (Function2) CrashReportingInitializerDefinition.INSTANCE;
        EagerKind eagerKind1 = EagerKind.INSTANCE;
        FactoryKind factoryKind1 = FactoryKind.Factory;
        // The third argument is the Kotlin class of the produced type, obtained through Reflection
        // so the descriptor holds a KClass rather than a java.lang.Class. This class and the
        // definition assigned to function must describe the same type: the raw cast from the
        // Definition singleton is unchecked, so a mismatch is not caught here.
        BindingDescriptor binding1 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(CrashReportingInitializer.class));
        // Guards the setter contract of function. A null definition stops here rather than being
        // stored and failing later when the binding is resolved.
        Intrinsics.checkParameterIsNotNull(fn1, "<set-?>");
        // Both function and kind must be assigned before register is called, since register
        // receives the descriptor object as it stands at that moment.
        binding1.function = fn1;
        // Same guard for kind. FactoryKind.Factory is an enum constant, so this check only matters
        // if the value ever comes from somewhere that can be null.
        Intrinsics.checkParameterIsNotNull(factoryKind1, "<set-?>");
        binding1.kind = factoryKind1;
        // Each registration gets a fresh ScopeOptions built from the same zero byte, so all 59
        // bindings carry identical options. Changing the options for one type means editing only
        // that block's argument.
        registry.register(binding1, new ScopeOptions((byte) 0));

        // Every block from here on repeats the same steps in the same order: take the definition
        // singleton, build the descriptor for the target class, set function, set kind, register.
        // A change meant for all bindings has to be made in each block.
        Function2<ResolverScope, Definition.DefinitionContext, PrivacyFilter> fn2 = (Function2) PrivacyFilterDefinition.INSTANCE;
        EagerKind eagerKind2 = EagerKind.INSTANCE;
        FactoryKind factoryKind2 = FactoryKind.Factory;
        BindingDescriptor binding2 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyFilter.class));
        Intrinsics.checkParameterIsNotNull(fn2, "<set-?>");
        binding2.function = fn2;
        Intrinsics.checkParameterIsNotNull(factoryKind2, "<set-?>");
        binding2.kind = factoryKind2;
        registry.register(binding2, new ScopeOptions((byte) 0));

        // The definition singleton and the class passed to the descriptor are paired by hand in
        // each block. Copying a block and renaming only one of the two yields a binding whose
        // definition does not match its declared class, and nothing here detects it.
        Function2<ResolverScope, Definition.DefinitionContext, PrivacyPolicyReader> fn3 = (Function2) PrivacyPolicyReaderDefinition.INSTANCE;
        EagerKind eagerKind3 = EagerKind.INSTANCE;
        FactoryKind factoryKind3 = FactoryKind.Factory;
        BindingDescriptor binding3 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyPolicyReader.class));
        Intrinsics.checkParameterIsNotNull(fn3, "<set-?>");
        binding3.function = fn3;
        Intrinsics.checkParameterIsNotNull(factoryKind3, "<set-?>");
        binding3.kind = factoryKind3;
        registry.register(binding3, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, StringDecoder> fn4 = (Function2) StringDecoderDefinition.INSTANCE;
        EagerKind eagerKind4 = EagerKind.INSTANCE;
        FactoryKind factoryKind4 = FactoryKind.Factory;
        BindingDescriptor binding4 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(StringDecoder.class));
        Intrinsics.checkParameterIsNotNull(fn4, "<set-?>");
        binding4.function = fn4;
        Intrinsics.checkParameterIsNotNull(factoryKind4, "<set-?>");
        binding4.kind = factoryKind4;
        registry.register(binding4, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, PrivacyStatisticsReader> fn5 = (Function2) PrivacyStatisticsReaderDefinition.INSTANCE;
        EagerKind eagerKind5 = EagerKind.INSTANCE;
        FactoryKind factoryKind5 = FactoryKind.Factory;
        BindingDescriptor binding5 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyStatisticsReader.class));
        Intrinsics.checkParameterIsNotNull(fn5, "<set-?>");
        binding5.function = fn5;
        Intrinsics.checkParameterIsNotNull(factoryKind5, "<set-?>");
        binding5.kind = factoryKind5;
        registry.register(binding5, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, PrivacyModeChecker> fn6 = (Function2) PrivacyModeCheckerDefinition.INSTANCE;
        EagerKind eagerKind6 = EagerKind.INSTANCE;
        FactoryKind factoryKind6 = FactoryKind.Factory;
        BindingDescriptor binding6 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyModeChecker.class));
        Intrinsics.checkParameterIsNotNull(fn6, "<set-?>");
        binding6.function = fn6;
        Intrinsics.checkParameterIsNotNull(factoryKind6, "<set-?>");
        binding6.kind = factoryKind6;
        registry.register(binding6, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, PrivacyStatusAction> fn7 = (Function2) PrivacyStatusActionDefinition.INSTANCE;
        EagerKind eagerKind7 = EagerKind.INSTANCE;
        FactoryKind factoryKind7 = FactoryKind.Factory;
        BindingDescriptor binding7 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyStatusAction.class));
        Intrinsics.checkParameterIsNotNull(fn7, "<set-?>");
        binding7.function = fn7;
        Intrinsics.checkParameterIsNotNull(factoryKind7, "<set-?>");
        binding7.kind = factoryKind7;
        registry.register(binding7, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, PrivacyListReader> fn8 = (Function2) PrivacyListReaderDefinition.INSTANCE;
        EagerKind eagerKind8 = EagerKind.INSTANCE;
        FactoryKind factoryKind8 = FactoryKind.Factory;
        BindingDescriptor binding8 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyListReader.class));
        Intrinsics.checkParameterIsNotNull(fn8, "<set-?>");
        binding8.function = fn8;
        Intrinsics.checkParameterIsNotNull(factoryKind8, "<set-?>");
        binding8.kind = factoryKind8;
        registry.register(binding8, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, PrivacyStatusChecker> fn9 = (Function2) PrivacyStatusCheckerDefinition.INSTANCE;
        EagerKind eagerKind9 = EagerKind.INSTANCE;
        FactoryKind factoryKind9 = FactoryKind.Factory;
        BindingDescriptor binding9 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyStatusChecker.class));
        Intrinsics.checkParameterIsNotNull(fn9, "<set-?>");
        binding9.function = fn9;
        Intrinsics.checkParameterIsNotNull(factoryKind9, "<set-?>");
        binding9.kind = factoryKind9;
        registry.register(binding9, new ScopeOptions((byte) 0));

        // Registered under its class exactly as named. No qualifier separates it from any
        // similarly named type, so lookups rely on the class alone.
        Function2<ResolverScope, Definition.DefinitionContext, SubUserChecker2> fn10 = (Function2) SubUserChecker2Definition.INSTANCE;
        EagerKind eagerKind10 = EagerKind.INSTANCE;
        FactoryKind factoryKind10 = FactoryKind.Factory;
        BindingDescriptor binding10 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(SubUserChecker2.class));
        Intrinsics.checkParameterIsNotNull(fn10, "<set-?>");
        binding10.function = fn10;
        Intrinsics.checkParameterIsNotNull(factoryKind10, "<set-?>");
        binding10.kind = factoryKind10;
        registry.register(binding10, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, BooleanConfigGate> fn11 = (Function2) BooleanConfigGateDefinition.INSTANCE;
        EagerKind eagerKind11 = EagerKind.INSTANCE;
        FactoryKind factoryKind11 = FactoryKind.Factory;
        BindingDescriptor binding11 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(BooleanConfigGate.class));
        Intrinsics.checkParameterIsNotNull(fn11, "<set-?>");
        binding11.function = fn11;
        Intrinsics.checkParameterIsNotNull(factoryKind11, "<set-?>");
        binding11.kind = factoryKind11;
        registry.register(binding11, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, PrivacyConsentGate> fn12 = (Function2) PrivacyConsentGateDefinition.INSTANCE;
        EagerKind eagerKind12 = EagerKind.INSTANCE;
        FactoryKind factoryKind12 = FactoryKind.Factory;
        BindingDescriptor binding12 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyConsentGate.class));
        Intrinsics.checkParameterIsNotNull(fn12, "<set-?>");
        binding12.function = fn12;
        Intrinsics.checkParameterIsNotNull(factoryKind12, "<set-?>");
        binding12.kind = factoryKind12;
        registry.register(binding12, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, SettingsCacheAction> fn13 = (Function2) SettingsCacheActionDefinition.INSTANCE;
        EagerKind eagerKind13 = EagerKind.INSTANCE;
        FactoryKind factoryKind13 = FactoryKind.Factory;
        BindingDescriptor binding13 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(SettingsCacheAction.class));
        Intrinsics.checkParameterIsNotNull(fn13, "<set-?>");
        binding13.function = fn13;
        Intrinsics.checkParameterIsNotNull(factoryKind13, "<set-?>");
        binding13.kind = factoryKind13;
        registry.register(binding13, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, PrivacyPolicyPresenter> fn14 = (Function2) PrivacyPolicyPresenterDefinition.INSTANCE;
        EagerKind eagerKind14 = EagerKind.INSTANCE;
        FactoryKind factoryKind14 = FactoryKind.Factory;
        BindingDescriptor binding14 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyPolicyPresenter.class));
        Intrinsics.checkParameterIsNotNull(fn14, "<set-?>");
        binding14.function = fn14;
        Intrinsics.checkParameterIsNotNull(factoryKind14, "<set-?>");
        binding14.kind = factoryKind14;
        registry.register(binding14, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, PrivacyStatusViewModel> fn15 = (Function2) PrivacyStatusViewModelDefinition.INSTANCE;
        EagerKind eagerKind15 = EagerKind.INSTANCE;
        FactoryKind factoryKind15 = FactoryKind.Factory;
        BindingDescriptor binding15 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyStatusViewModel.class));
        Intrinsics.checkParameterIsNotNull(fn15, "<set-?>");
        binding15.function = fn15;
        Intrinsics.checkParameterIsNotNull(factoryKind15, "<set-?>");
        binding15.kind = factoryKind15;
        registry.register(binding15, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, ConsentObserverViewModel> fn16 = (Function2) ConsentObserverViewModelDefinition.INSTANCE;
        EagerKind eagerKind16 = EagerKind.INSTANCE;
        FactoryKind factoryKind16 = FactoryKind.Factory;
        BindingDescriptor binding16 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(ConsentObserverViewModel.class));
        Intrinsics.checkParameterIsNotNull(fn16, "<set-?>");
        binding16.function = fn16;
        Intrinsics.checkParameterIsNotNull(factoryKind16, "<set-?>");
        binding16.kind = factoryKind16;
        registry.register(binding16, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, AppControlViewModel4> fn17 = (Function2) AppControlViewModel4Definition.INSTANCE;
        EagerKind eagerKind17 = EagerKind.INSTANCE;
        FactoryKind factoryKind17 = FactoryKind.Factory;
        BindingDescriptor binding17 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(AppControlViewModel4.class));
        Intrinsics.checkParameterIsNotNull(fn17, "<set-?>");
        binding17.function = fn17;
        Intrinsics.checkParameterIsNotNull(factoryKind17, "<set-?>");
        binding17.kind = factoryKind17;
        registry.register(binding17, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, ConsentViewModel> fn18 = (Function2) ConsentViewModelDefinition.INSTANCE;
        EagerKind eagerKind18 = EagerKind.INSTANCE;
        FactoryKind factoryKind18 = FactoryKind.Factory;
        BindingDescriptor binding18 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(ConsentViewModel.class));
        Intrinsics.checkParameterIsNotNull(fn18, "<set-?>");
        binding18.function = fn18;
        Intrinsics.checkParameterIsNotNull(factoryKind18, "<set-?>");
        binding18.kind = factoryKind18;
        registry.register(binding18, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, VpnFeatureViewModel> fn19 = (Function2) VpnFeatureViewModelDefinition.INSTANCE;
        EagerKind eagerKind19 = EagerKind.INSTANCE;
        FactoryKind factoryKind19 = FactoryKind.Factory;
        BindingDescriptor binding19 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(VpnFeatureViewModel.class));
        Intrinsics.checkParameterIsNotNull(fn19, "<set-?>");
        binding19.function = fn19;
        Intrinsics.checkParameterIsNotNull(factoryKind19, "<set-?>");
        binding19.kind = factoryKind19;
        registry.register(binding19, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, ObservePrivacyStatisticsUseCase> fn20 = (Function2) ObservePrivacyStatisticsUseCaseDefinition.INSTANCE;
        EagerKind eagerKind20 = EagerKind.INSTANCE;
        FactoryKind factoryKind20 = FactoryKind.Factory;
        BindingDescriptor binding20 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(ObservePrivacyStatisticsUseCase.class));
        Intrinsics.checkParameterIsNotNull(fn20, "<set-?>");
        binding20.function = fn20;
        Intrinsics.checkParameterIsNotNull(factoryKind20, "<set-?>");
        binding20.kind = factoryKind20;
        registry.register(binding20, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, PrivacyConnectionController> fn21 = (Function2) PrivacyConnectionControllerDefinition.INSTANCE;
        EagerKind eagerKind21 = EagerKind.INSTANCE;
        FactoryKind factoryKind21 = FactoryKind.Factory;
        BindingDescriptor binding21 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyConnectionController.class));
        Intrinsics.checkParameterIsNotNull(fn21, "<set-?>");
        binding21.function = fn21;
        Intrinsics.checkParameterIsNotNull(factoryKind21, "<set-?>");
        binding21.kind = factoryKind21;
        registry.register(binding21, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, PrivacyIntentController> fn22 = (Function2) PrivacyIntentControllerDefinition.INSTANCE;
        EagerKind eagerKind22 = EagerKind.INSTANCE;
        FactoryKind factoryKind22 = FactoryKind.Factory;
        BindingDescriptor binding22 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyIntentController.class));
        Intrinsics.checkParameterIsNotNull(fn22, "<set-?>");
        binding22.function = fn22;
        Intrinsics.checkParameterIsNotNull(factoryKind22, "<set-?>");
        binding22.kind = factoryKind22;
        registry.register(binding22, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, ConsentStatusViewModel> fn23 = (Function2) ConsentStatusViewModelDefinition.INSTANCE;
        EagerKind eagerKind23 = EagerKind.INSTANCE;
        FactoryKind factoryKind23 = FactoryKind.Factory;
        BindingDescriptor binding23 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(ConsentStatusViewModel.class));
        Intrinsics.checkParameterIsNotNull(fn23, "<set-?>");
        binding23.function = fn23;
        Intrinsics.checkParameterIsNotNull(factoryKind23, "<set-?>");
        binding23.kind = factoryKind23;
        registry.register(binding23, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, ErrorLoggingController> fn24 = (Function2) ErrorLoggingControllerDefinition.INSTANCE;
        EagerKind eagerKind24 = EagerKind.INSTANCE;
        FactoryKind factoryKind24 = FactoryKind.Factory;
        BindingDescriptor binding24 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(ErrorLoggingController.class));
        Intrinsics.checkParameterIsNotNull(fn24, "<set-?>");
        binding24.function = fn24;
        Intrinsics.checkParameterIsNotNull(factoryKind24, "<set-?>");
        binding24.kind = factoryKind24;
        registry.register(binding24, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, VpnErrorViewModel> fn25 = (Function2) VpnErrorViewModelDefinition.INSTANCE;
        EagerKind eagerKind25 = EagerKind.INSTANCE;
        FactoryKind factoryKind25 = FactoryKind.Factory;
        BindingDescriptor binding25 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(VpnErrorViewModel.class));
        Intrinsics.checkParameterIsNotNull(fn25, "<set-?>");
        binding25.function = fn25;
        Intrinsics.checkParameterIsNotNull(factoryKind25, "<set-?>");
        binding25.kind = factoryKind25;
        registry.register(binding25, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, TokenRefresher> fn26 = (Function2) TokenRefresherDefinition.INSTANCE;
        EagerKind eagerKind26 = EagerKind.INSTANCE;
        FactoryKind factoryKind26 = FactoryKind.Factory;
        BindingDescriptor binding26 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(TokenRefresher.class));
        Intrinsics.checkParameterIsNotNull(fn26, "<set-?>");
        binding26.function = fn26;
        Intrinsics.checkParameterIsNotNull(factoryKind26, "<set-?>");
        binding26.kind = factoryKind26;
        registry.register(binding26, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, BrowsingProtectionHandler> fn27 = (Function2) BrowsingProtectionHandlerDefinition.INSTANCE;
        EagerKind eagerKind27 = EagerKind.INSTANCE;
        FactoryKind factoryKind27 = FactoryKind.Factory;
        BindingDescriptor binding27 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(BrowsingProtectionHandler.class));
        Intrinsics.checkParameterIsNotNull(fn27, "<set-?>");
        binding27.function = fn27;
        Intrinsics.checkParameterIsNotNull(factoryKind27, "<set-?>");
        binding27.kind = factoryKind27;
        registry.register(binding27, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, PrivacySettingsHandler> fn28 = (Function2) PrivacySettingsHandlerDefinition.INSTANCE;
        EagerKind eagerKind28 = EagerKind.INSTANCE;
        FactoryKind factoryKind28 = FactoryKind.Factory;
        BindingDescriptor binding28 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacySettingsHandler.class));
        Intrinsics.checkParameterIsNotNull(fn28, "<set-?>");
        binding28.function = fn28;
        Intrinsics.checkParameterIsNotNull(factoryKind28, "<set-?>");
        binding28.kind = factoryKind28;
        registry.register(binding28, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, PrivacyChecker> fn29 = (Function2) PrivacyCheckerDefinition.INSTANCE;
        EagerKind eagerKind29 = EagerKind.INSTANCE;
        FactoryKind factoryKind29 = FactoryKind.Factory;
        BindingDescriptor binding29 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyChecker.class));
        Intrinsics.checkParameterIsNotNull(fn29, "<set-?>");
        binding29.function = fn29;
        Intrinsics.checkParameterIsNotNull(factoryKind29, "<set-?>");
        binding29.kind = factoryKind29;
        registry.register(binding29, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, ProtectionLevelHandler> fn30 = (Function2) ProtectionLevelHandlerDefinition.INSTANCE;
        EagerKind eagerKind30 = EagerKind.INSTANCE;
        FactoryKind factoryKind30 = FactoryKind.Factory;
        BindingDescriptor binding30 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(ProtectionLevelHandler.class));
        Intrinsics.checkParameterIsNotNull(fn30, "<set-?>");
        binding30.function = fn30;
        Intrinsics.checkParameterIsNotNull(factoryKind30, "<set-?>");
        binding30.kind = factoryKind30;
        registry.register(binding30, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, PrivacyStateRecorder> fn31 = (Function2) PrivacyStateRecorderDefinition.INSTANCE;
        EagerKind eagerKind31 = EagerKind.INSTANCE;
        FactoryKind factoryKind31 = FactoryKind.Factory;
        BindingDescriptor binding31 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyStateRecorder.class));
        Intrinsics.checkParameterIsNotNull(fn31, "<set-?>");
        binding31.function = fn31;
        Intrinsics.checkParameterIsNotNull(factoryKind31, "<set-?>");
        binding31.kind = factoryKind31;
        registry.register(binding31, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, PrivacyRequestHandler> fn32 = (Function2) PrivacyRequestHandlerDefinition.INSTANCE;
        EagerKind eagerKind32 = EagerKind.INSTANCE;
        FactoryKind factoryKind32 = FactoryKind.Factory;
        BindingDescriptor binding32 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyRequestHandler.class));
        Intrinsics.checkParameterIsNotNull(fn32, "<set-?>");
        binding32.function = fn32;
        Intrinsics.checkParameterIsNotNull(factoryKind32, "<set-?>");
        binding32.kind = factoryKind32;
        registry.register(binding32, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, AdBlockHandler> fn33 = (Function2) AdBlockHandlerDefinition.INSTANCE;
        EagerKind eagerKind33 = EagerKind.INSTANCE;
        FactoryKind factoryKind33 = FactoryKind.Factory;
        BindingDescriptor binding33 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(AdBlockHandler.class));
        Intrinsics.checkParameterIsNotNull(fn33, "<set-?>");
        binding33.function = fn33;
        Intrinsics.checkParameterIsNotNull(factoryKind33, "<set-?>");
        binding33.kind = factoryKind33;
        registry.register(binding33, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, VpnSessionHandler> fn34 = (Function2) VpnSessionHandlerDefinition.INSTANCE;
        EagerKind eagerKind34 = EagerKind.INSTANCE;
        FactoryKind factoryKind34 = FactoryKind.Factory;
        BindingDescriptor binding34 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(VpnSessionHandler.class));
        Intrinsics.checkParameterIsNotNull(fn34, "<set-?>");
        binding34.function = fn34;
        Intrinsics.checkParameterIsNotNull(factoryKind34, "<set-?>");
        binding34.kind = factoryKind34;
        registry.register(binding34, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, PrivacyViewDecorUseCase> fn35 = (Function2) PrivacyViewDecorUseCaseDefinition.INSTANCE;
        EagerKind eagerKind35 = EagerKind.INSTANCE;
        FactoryKind factoryKind35 = FactoryKind.Factory;
        BindingDescriptor binding35 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyViewDecorUseCase.class));
        Intrinsics.checkParameterIsNotNull(fn35, "<set-?>");
        binding35.function = fn35;
        Intrinsics.checkParameterIsNotNull(factoryKind35, "<set-?>");
        binding35.kind = factoryKind35;
        registry.register(binding35, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, PrivacyKeepAliveUseCase> fn36 = (Function2) PrivacyKeepAliveUseCaseDefinition.INSTANCE;
        EagerKind eagerKind36 = EagerKind.INSTANCE;
        FactoryKind factoryKind36 = FactoryKind.Factory;
        BindingDescriptor binding36 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyKeepAliveUseCase.class));
        Intrinsics.checkParameterIsNotNull(fn36, "<set-?>");
        binding36.function = fn36;
        Intrinsics.checkParameterIsNotNull(factoryKind36, "<set-?>");
        binding36.kind = factoryKind36;
        registry.register(binding36, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, VpnInfoHandler> fn37 = (Function2) VpnInfoHandlerDefinition.INSTANCE;
        EagerKind eagerKind37 = EagerKind.INSTANCE;
        FactoryKind factoryKind37 = FactoryKind.Factory;
        BindingDescriptor binding37 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(VpnInfoHandler.class));
        Intrinsics.checkParameterIsNotNull(fn37, "<set-?>");
        binding37.function = fn37;
        Intrinsics.checkParameterIsNotNull(factoryKind37, "<set-?>");
        binding37.kind = factoryKind37;
        registry.register(binding37, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, UpdatePrivacyStateUseCase> fn38 = (Function2) UpdatePrivacyStateUseCaseDefinition.INSTANCE;
        EagerKind eagerKind38 = EagerKind.INSTANCE;
        FactoryKind factoryKind38 = FactoryKind.Factory;
        BindingDescriptor binding38 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(UpdatePrivacyStateUseCase.class));
        Intrinsics.checkParameterIsNotNull(fn38, "<set-?>");
        binding38.function = fn38;
        Intrinsics.checkParameterIsNotNull(factoryKind38, "<set-?>");
        binding38.kind = factoryKind38;
        registry.register(binding38, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, ConsentStateViewModel> fn39 = (Function2) ConsentStateViewModelDefinition.INSTANCE;
        EagerKind eagerKind39 = EagerKind.INSTANCE;
        FactoryKind factoryKind39 = FactoryKind.Factory;
        BindingDescriptor binding39 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(ConsentStateViewModel.class));
        Intrinsics.checkParameterIsNotNull(fn39, "<set-?>");
        binding39.function = fn39;
        Intrinsics.checkParameterIsNotNull(factoryKind39, "<set-?>");
        binding39.kind = factoryKind39;
        registry.register(binding39, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, PrivacyAvailabilityViewModel> fn40 = (Function2) PrivacyAvailabilityViewModelDefinition.INSTANCE;
        EagerKind eagerKind40 = EagerKind.INSTANCE;
        FactoryKind factoryKind40 = FactoryKind.Factory;
        BindingDescriptor binding40 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyAvailabilityViewModel.class));
        Intrinsics.checkParameterIsNotNull(fn40, "<set-?>");
        binding40.function = fn40;
        Intrinsics.checkParameterIsNotNull(factoryKind40, "<set-?>");
        binding40.kind = factoryKind40;
        registry.register(binding40, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, PrivacyStatusViewModel2> fn41 = (Function2) PrivacyStatusViewModel2Definition.INSTANCE;
        EagerKind eagerKind41 = EagerKind.INSTANCE;
        FactoryKind factoryKind41 = FactoryKind.Factory;
        BindingDescriptor binding41 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyStatusViewModel2.class));
        Intrinsics.checkParameterIsNotNull(fn41, "<set-?>");
        binding41.function = fn41;
        Intrinsics.checkParameterIsNotNull(factoryKind41, "<set-?>");
        binding41.kind = factoryKind41;
        registry.register(binding41, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, VpnProtectionSubscriber> fn42 = (Function2) VpnProtectionSubscriberDefinition.INSTANCE;
        EagerKind eagerKind42 = EagerKind.INSTANCE;
        FactoryKind factoryKind42 = FactoryKind.Factory;
        BindingDescriptor binding42 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(VpnProtectionSubscriber.class));
        Intrinsics.checkParameterIsNotNull(fn42, "<set-?>");
        binding42.function = fn42;
        Intrinsics.checkParameterIsNotNull(factoryKind42, "<set-?>");
        binding42.kind = factoryKind42;
        registry.register(binding42, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, LicenseChecker> fn43 = (Function2) LicenseCheckerDefinition.INSTANCE;
        EagerKind eagerKind43 = EagerKind.INSTANCE;
        FactoryKind factoryKind43 = FactoryKind.Factory;
        BindingDescriptor binding43 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(LicenseChecker.class));
        Intrinsics.checkParameterIsNotNull(fn43, "<set-?>");
        binding43.function = fn43;
        Intrinsics.checkParameterIsNotNull(factoryKind43, "<set-?>");
        binding43.kind = factoryKind43;
        registry.register(binding43, new ScopeOptions((byte) 0));

        // Same pattern: a factory binding with no qualifiers and zero-byte options, keyed by this
        // class only.
        Function2<ResolverScope, Definition.DefinitionContext, Settings2> fn44 = (Function2) Settings2Definition.INSTANCE;
        EagerKind eagerKind44 = EagerKind.INSTANCE;
        FactoryKind factoryKind44 = FactoryKind.Factory;
        BindingDescriptor binding44 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(Settings2.class));
        Intrinsics.checkParameterIsNotNull(fn44, "<set-?>");
        binding44.function = fn44;
        Intrinsics.checkParameterIsNotNull(factoryKind44, "<set-?>");
        binding44.kind = factoryKind44;
        registry.register(binding44, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, ConsentViewModel2> fn45 = (Function2) ConsentViewModel2Definition.INSTANCE;
        EagerKind eagerKind45 = EagerKind.INSTANCE;
        FactoryKind factoryKind45 = FactoryKind.Factory;
        BindingDescriptor binding45 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(ConsentViewModel2.class));
        Intrinsics.checkParameterIsNotNull(fn45, "<set-?>");
        binding45.function = fn45;
        Intrinsics.checkParameterIsNotNull(factoryKind45, "<set-?>");
        binding45.kind = factoryKind45;
        registry.register(binding45, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, TrustedWifiStatusViewModel> fn46 = (Function2) TrustedWifiStatusViewModelDefinition.INSTANCE;
        EagerKind eagerKind46 = EagerKind.INSTANCE;
        FactoryKind factoryKind46 = FactoryKind.Factory;
        BindingDescriptor binding46 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(TrustedWifiStatusViewModel.class));
        Intrinsics.checkParameterIsNotNull(fn46, "<set-?>");
        binding46.function = fn46;
        Intrinsics.checkParameterIsNotNull(factoryKind46, "<set-?>");
        binding46.kind = factoryKind46;
        registry.register(binding46, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, PermissionCheckAction> fn47 = (Function2) PermissionCheckActionDefinition.INSTANCE;
        EagerKind eagerKind47 = EagerKind.INSTANCE;
        FactoryKind factoryKind47 = FactoryKind.Factory;
        BindingDescriptor binding47 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PermissionCheckAction.class));
        Intrinsics.checkParameterIsNotNull(fn47, "<set-?>");
        binding47.function = fn47;
        Intrinsics.checkParameterIsNotNull(factoryKind47, "<set-?>");
        binding47.kind = factoryKind47;
        registry.register(binding47, new ScopeOptions((byte) 0));

        // Registered like every other binding here, with no qualifier and the same options.
        Function2<ResolverScope, Definition.DefinitionContext, ObfuscatedKeyHolder> fn48 = (Function2) ObfuscatedKeyHolderDefinition.INSTANCE;
        EagerKind eagerKind48 = EagerKind.INSTANCE;
        FactoryKind factoryKind48 = FactoryKind.Factory;
        BindingDescriptor binding48 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(ObfuscatedKeyHolder.class));
        Intrinsics.checkParameterIsNotNull(fn48, "<set-?>");
        binding48.function = fn48;
        Intrinsics.checkParameterIsNotNull(factoryKind48, "<set-?>");
        binding48.kind = factoryKind48;
        registry.register(binding48, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, PrivacySettingsHandler2> fn49 = (Function2) PrivacySettingsHandler2Definition.INSTANCE;
        EagerKind eagerKind49 = EagerKind.INSTANCE;
        FactoryKind factoryKind49 = FactoryKind.Factory;
        BindingDescriptor binding49 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacySettingsHandler2.class));
        Intrinsics.checkParameterIsNotNull(fn49, "<set-?>");
        binding49.function = fn49;
        Intrinsics.checkParameterIsNotNull(factoryKind49, "<set-?>");
        binding49.kind = factoryKind49;
        registry.register(binding49, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, AppSettingWriter> fn50 = (Function2) AppSettingWriterDefinition.INSTANCE;
        EagerKind eagerKind50 = EagerKind.INSTANCE;
        FactoryKind factoryKind50 = FactoryKind.Factory;
        BindingDescriptor binding50 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(AppSettingWriter.class));
        Intrinsics.checkParameterIsNotNull(fn50, "<set-?>");
        binding50.function = fn50;
        Intrinsics.checkParameterIsNotNull(factoryKind50, "<set-?>");
        binding50.kind = factoryKind50;
        registry.register(binding50, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, ContextChecker> fn51 = (Function2) ContextCheckerDefinition.INSTANCE;
        EagerKind eagerKind51 = EagerKind.INSTANCE;
        FactoryKind factoryKind51 = FactoryKind.Factory;
        BindingDescriptor binding51 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(ContextChecker.class));
        Intrinsics.checkParameterIsNotNull(fn51, "<set-?>");
        binding51.function = fn51;
        Intrinsics.checkParameterIsNotNull(factoryKind51, "<set-?>");
        binding51.kind = factoryKind51;
        registry.register(binding51, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, VpnPurchaseViewModel> fn52 = (Function2) VpnPurchaseViewModelDefinition.INSTANCE;
        EagerKind eagerKind52 = EagerKind.INSTANCE;
        FactoryKind factoryKind52 = FactoryKind.Factory;
        BindingDescriptor binding52 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(VpnPurchaseViewModel.class));
        Intrinsics.checkParameterIsNotNull(fn52, "<set-?>");
        binding52.function = fn52;
        Intrinsics.checkParameterIsNotNull(factoryKind52, "<set-?>");
        binding52.kind = factoryKind52;
        registry.register(binding52, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, PrivacyUnlockedDialogHandler> fn53 = (Function2) PrivacyUnlockedDialogHandlerDefinition.INSTANCE;
        EagerKind eagerKind53 = EagerKind.INSTANCE;
        FactoryKind factoryKind53 = FactoryKind.Factory;
        BindingDescriptor binding53 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(PrivacyUnlockedDialogHandler.class));
        Intrinsics.checkParameterIsNotNull(fn53, "<set-?>");
        binding53.function = fn53;
        Intrinsics.checkParameterIsNotNull(factoryKind53, "<set-?>");
        binding53.kind = factoryKind53;
        registry.register(binding53, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, UnlockPrivacyProtectionAction> fn54 = (Function2) UnlockPrivacyProtectionActionDefinition.INSTANCE;
        EagerKind eagerKind54 = EagerKind.INSTANCE;
        FactoryKind factoryKind54 = FactoryKind.Factory;
        BindingDescriptor binding54 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(UnlockPrivacyProtectionAction.class));
        Intrinsics.checkParameterIsNotNull(fn54, "<set-?>");
        binding54.function = fn54;
        Intrinsics.checkParameterIsNotNull(factoryKind54, "<set-?>");
        binding54.kind = factoryKind54;
        registry.register(binding54, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, TrackingSettingWriter> fn55 = (Function2) TrackingSettingWriterDefinition.INSTANCE;
        EagerKind eagerKind55 = EagerKind.INSTANCE;
        FactoryKind factoryKind55 = FactoryKind.Factory;
        BindingDescriptor binding55 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(TrackingSettingWriter.class));
        Intrinsics.checkParameterIsNotNull(fn55, "<set-?>");
        binding55.function = fn55;
        Intrinsics.checkParameterIsNotNull(factoryKind55, "<set-?>");
        binding55.kind = factoryKind55;
        registry.register(binding55, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, SettingsChecker> fn56 = (Function2) SettingsCheckerDefinition.INSTANCE;
        EagerKind eagerKind56 = EagerKind.INSTANCE;
        FactoryKind factoryKind56 = FactoryKind.Factory;
        BindingDescriptor binding56 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(SettingsChecker.class));
        Intrinsics.checkParameterIsNotNull(fn56, "<set-?>");
        binding56.function = fn56;
        Intrinsics.checkParameterIsNotNull(factoryKind56, "<set-?>");
        binding56.kind = factoryKind56;
        registry.register(binding56, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, VpnTimestampUploadUseCase> fn57 = (Function2) VpnTimestampUploadUseCaseDefinition.INSTANCE;
        EagerKind eagerKind57 = EagerKind.INSTANCE;
        FactoryKind factoryKind57 = FactoryKind.Factory;
        BindingDescriptor binding57 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(VpnTimestampUploadUseCase.class));
        Intrinsics.checkParameterIsNotNull(fn57, "<set-?>");
        binding57.function = fn57;
        Intrinsics.checkParameterIsNotNull(factoryKind57, "<set-?>");
        binding57.kind = factoryKind57;
        registry.register(binding57, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, AppSettingsUseCase> fn58 = (Function2) AppSettingsUseCaseDefinition.INSTANCE;
        EagerKind eagerKind58 = EagerKind.INSTANCE;
        FactoryKind factoryKind58 = FactoryKind.Factory;
        BindingDescriptor binding58 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(AppSettingsUseCase.class));
        Intrinsics.checkParameterIsNotNull(fn58, "<set-?>");
        binding58.function = fn58;
        Intrinsics.checkParameterIsNotNull(factoryKind58, "<set-?>");
        binding58.kind = factoryKind58;
        // The next-to-last registration. The blocks have no data dependency on each other, so
        // their order only affects the sequence in which the registry receives them.
        registry.register(binding58, new ScopeOptions((byte) 0));

        Function2<ResolverScope, Definition.DefinitionContext, AppSettingsCheck> fn59 = (Function2) AppSettingsCheckDefinition.INSTANCE;
        EagerKind eagerKind59 = EagerKind.INSTANCE;
        FactoryKind factoryKind59 = FactoryKind.Factory;
        BindingDescriptor binding59 = new BindingDescriptor<>(noBuilder, noBuilder, Reflection.getOrCreateKotlinClass(AppSettingsCheck.class));
        Intrinsics.checkParameterIsNotNull(fn59, "<set-?>");
        binding59.function = fn59;
        Intrinsics.checkParameterIsNotNull(factoryKind59, "<set-?>");
        binding59.kind = factoryKind59;
        // The last of the 59 registrations. Any binding added later should follow the same order
        // of steps so its function and kind are set before register sees it.
        registry.register(binding59, new ScopeOptions((byte) 0));

        // Reached only when all 59 register calls return normally. If one throws, the bindings
        // registered before it remain in the builder, because nothing here removes them.
        return Unit.INSTANCE;
    }

    /**
     * Package-private so that INSTANCE stays the only instance created through normal use.
     */
    SerializerRegistrar() {
        // Declares an arity of 1 to match Function1. A different value would report the wrong
        // arity to code that inspects the lambda.
        super(1);
    }
}
