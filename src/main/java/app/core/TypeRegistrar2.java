/*
 * Fills one Koin module. When the module builder calls this function with a Module, it adds 53
 * bean definitions, each binding one class to a ready-made two-argument creator taken from another
 * class's INSTANCE field. Every declaration takes the same four steps: make an unqualified
 * BeanDefinition for the class, attach the creator, set its Kind, and hand it to the module with
 * an Options object. Fifty definitions are Factory kind, so each lookup builds a new object. Three
 * are Single: ToggleController, FeatureManager and ObserveProvisioningStateUseCase, which share
 * one object each. No object is constructed here, because creators run only later when the
 * container resolves a type, so the order of declarations carries no dependency order.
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
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;

/**
 * Function object of arity one with no fields. Each call to invoke depends only on the Module it
 * is given, so one shared instance can serve every build of the module.
 */
final class TypeRegistrar2 extends Lambda implements Function1 {
    /**
     * Shared instance that the module builder calls. Because invoke keeps no state between calls,
     * a single instance is enough, and the private-package constructor below is not needed
     * elsewhere.
     */
    public static final TypeRegistrar2 INSTANCE = new TypeRegistrar2();

    @Override
    public final Object invoke(Object receiver) {
        Module registry = (Module) receiver;
        // A null receiver passes the cast above, so this check is what stops it. It throws before
        // the first definition is built, so a failed call leaves no partial registrations behind.
        Intrinsics.checkParameterIsNotNull(registry, "$receiver");
        // Creators are read from other classes' INSTANCE fields and cast to Function2, the shape
        // Koin uses for a definition that receives the resolving scope and the call's parameters.
        // An object that is not a Function2 fails the cast at this point.
        Function2 factory1 = (Function2) LargeRecordSerializer5.INSTANCE;
        // This one null value fills both qualifier slots of every BeanDefinition in the method.
        // Each type is therefore registered without a name and is found by its class alone.
        Qualifier extras = (Qualifier) null;
        DefinitionFactory mode1 = DefinitionFactory.INSTANCE;
        // Factory kind makes Koin run the creator again on every request. Each consumer of
        // OnboardingFlowResolver gets its own object, and the container keeps no reference to it.
        Kind kind1 = Kind.Factory;
        // The class given here is the type that clients ask for. Reflection turns the Java class
        // into the KClass that Koin uses to key definitions.
        BeanDefinition binding1 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(OnboardingFlowResolver.class));
        // Each setter argument is null-checked and throws if null. For a static INSTANCE field
        // that can only happen while that class's static initialisation has not finished, such as
        // in a circular initialisation chain.
        Intrinsics.checkParameterIsNotNull(factory1, "<set-?>");
        // Setting the creator and the kind before the declare call means the module only ever
        // receives a fully configured definition.
        binding1.setDefinition(factory1);
        Intrinsics.checkParameterIsNotNull(kind1, "<set-?>");
        binding1.setKind(kind1);
        // Options() keeps Koin's default settings for this factory. The three singletons below
        // pass their two flags explicitly instead.
        registry.declareDefinition(binding1, new Options());
        // Second of the 53 declarations. It repeats the first block step for step and changes only
        // the creator and the bound class, BackgroundRestrictionGuard, so a new binding can be
        // added by copying any block and changing those two names.
        Function2 factory2 = (Function2) RepositoryBindingsTwelve.INSTANCE;
        DefinitionFactory mode2 = DefinitionFactory.INSTANCE;
        Kind kind2 = Kind.Factory;
        BeanDefinition binding2 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(BackgroundRestrictionGuard.class));
        Intrinsics.checkParameterIsNotNull(factory2, "<set-?>");
        binding2.setDefinition(factory2);
        Intrinsics.checkParameterIsNotNull(kind2, "<set-?>");
        binding2.setKind(kind2);
        registry.declareDefinition(binding2, new Options());
        // Binds PowerStateChecker as a factory. Resolution is lazy, so it does not matter whether
        // the types its creator needs are declared before or after this block.
        Function2 factory3 = (Function2) WrapperBindingsTwentyFour.INSTANCE;
        DefinitionFactory mode3 = DefinitionFactory.INSTANCE;
        Kind kind3 = Kind.Factory;
        BeanDefinition binding3 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(PowerStateChecker.class));
        Intrinsics.checkParameterIsNotNull(factory3, "<set-?>");
        binding3.setDefinition(factory3);
        Intrinsics.checkParameterIsNotNull(kind3, "<set-?>");
        binding3.setKind(kind3);
        registry.declareDefinition(binding3, new Options());
        // IgnoreBatteryOptimizationsUseCase gets a fresh object per lookup. The creator from
        // ServiceFactory32 runs only when something asks for this type, never during this method.
        Function2 factory4 = (Function2) ServiceFactory32.INSTANCE;
        DefinitionFactory mode4 = DefinitionFactory.INSTANCE;
        Kind kind4 = Kind.Factory;
        BeanDefinition binding4 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(IgnoreBatteryOptimizationsUseCase.class));
        Intrinsics.checkParameterIsNotNull(factory4, "<set-?>");
        binding4.setDefinition(factory4);
        Intrinsics.checkParameterIsNotNull(kind4, "<set-?>");
        binding4.setKind(kind4);
        registry.declareDefinition(binding4, new Options());
        // The shared null qualifier is used here too. Asking for AccountInfoAction by class is
        // enough, and a request that carries a name does not match this definition.
        Function2 factory5 = (Function2) ServiceFactory41.INSTANCE;
        DefinitionFactory mode5 = DefinitionFactory.INSTANCE;
        Kind kind5 = Kind.Factory;
        BeanDefinition binding5 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(AccountInfoAction.class));
        Intrinsics.checkParameterIsNotNull(factory5, "<set-?>");
        binding5.setDefinition(factory5);
        Intrinsics.checkParameterIsNotNull(kind5, "<set-?>");
        binding5.setKind(kind5);
        registry.declareDefinition(binding5, new Options());
        // As a factory, ConnectivityState is rebuilt on every request. Two consumers never share
        // one object, so a value one of them stores in it is not seen by the other.
        Function2 factory6 = (Function2) WrappedRecordSerializer48.INSTANCE;
        DefinitionFactory mode6 = DefinitionFactory.INSTANCE;
        Kind kind6 = Kind.Factory;
        BeanDefinition binding6 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(ConnectivityState.class));
        Intrinsics.checkParameterIsNotNull(factory6, "<set-?>");
        binding6.setDefinition(factory6);
        Intrinsics.checkParameterIsNotNull(kind6, "<set-?>");
        binding6.setKind(kind6);
        registry.declareDefinition(binding6, new Options());
        // Seventh declaration, binding BuildConfigProvider. Like every Factory block, it uses the
        // default Options and the null qualifier, so only the creator and the class differ from
        // its neighbours.
        Function2 factory7 = (Function2) WrappedRecordSerializer54.INSTANCE;
        DefinitionFactory mode7 = DefinitionFactory.INSTANCE;
        Kind kind7 = Kind.Factory;
        BeanDefinition binding7 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(BuildConfigProvider.class));
        Intrinsics.checkParameterIsNotNull(factory7, "<set-?>");
        binding7.setDefinition(factory7);
        Intrinsics.checkParameterIsNotNull(kind7, "<set-?>");
        binding7.setKind(kind7);
        registry.declareDefinition(binding7, new Options());
        // TransactionSettingCheck is declared as a factory. Each caller receives a separate
        // object, so any state it caches lives only as long as that caller keeps it.
        Function2 factory8 = (Function2) WrappedRecordSerializer51.INSTANCE;
        DefinitionFactory mode8 = DefinitionFactory.INSTANCE;
        Kind kind8 = Kind.Factory;
        BeanDefinition binding8 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(TransactionSettingCheck.class));
        Intrinsics.checkParameterIsNotNull(factory8, "<set-?>");
        binding8.setDefinition(factory8);
        Intrinsics.checkParameterIsNotNull(kind8, "<set-?>");
        binding8.setKind(kind8);
        registry.declareDefinition(binding8, new Options());
        // Ninth declaration. The bound class comes from Reflection and the creator from
        // ContextRecordSerializer55, and both are null-checked through the setters before the
        // module sees the definition.
        Function2 factory9 = (Function2) ContextRecordSerializer55.INSTANCE;
        DefinitionFactory mode9 = DefinitionFactory.INSTANCE;
        Kind kind9 = Kind.Factory;
        BeanDefinition binding9 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(ChromeInstalledCheck.class));
        Intrinsics.checkParameterIsNotNull(factory9, "<set-?>");
        binding9.setDefinition(factory9);
        Intrinsics.checkParameterIsNotNull(kind9, "<set-?>");
        binding9.setKind(kind9);
        registry.declareDefinition(binding9, new Options());
        // AppInitViewModel is a factory as well. Each resolution therefore creates a new view
        // model object rather than returning a cached one.
        Function2 factory10 = (Function2) ServiceFactory04.INSTANCE;
        DefinitionFactory mode10 = DefinitionFactory.INSTANCE;
        Kind kind10 = Kind.Factory;
        BeanDefinition binding10 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(AppInitViewModel.class));
        Intrinsics.checkParameterIsNotNull(factory10, "<set-?>");
        binding10.setDefinition(factory10);
        Intrinsics.checkParameterIsNotNull(kind10, "<set-?>");
        binding10.setKind(kind10);
        registry.declareDefinition(binding10, new Options());
        // TrackingTask is bound to the creator from WrapperBindingsTwo. Because the kind is
        // Factory, each request for a task gets its own instance.
        Function2 factory11 = (Function2) WrapperBindingsTwo.INSTANCE;
        DefinitionFactory mode11 = DefinitionFactory.INSTANCE;
        Kind kind11 = Kind.Factory;
        BeanDefinition binding11 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(TrackingTask.class));
        Intrinsics.checkParameterIsNotNull(factory11, "<set-?>");
        binding11.setDefinition(factory11);
        Intrinsics.checkParameterIsNotNull(kind11, "<set-?>");
        binding11.setKind(kind11);
        registry.declareDefinition(binding11, new Options());
        // Twelfth declaration, NavigateAction. It is the last factory before the block of two
        // singletons that follows.
        Function2 factory12 = (Function2) ServiceFactory03.INSTANCE;
        DefinitionFactory mode12 = DefinitionFactory.INSTANCE;
        Kind kind12 = Kind.Factory;
        BeanDefinition binding12 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(NavigateAction.class));
        Intrinsics.checkParameterIsNotNull(factory12, "<set-?>");
        binding12.setDefinition(factory12);
        Intrinsics.checkParameterIsNotNull(kind12, "<set-?>");
        binding12.setKind(kind12);
        registry.declareDefinition(binding12, new Options());
        // First of only three Single definitions. Koin builds one ToggleController on its first
        // request and returns that same object afterwards, so any state held inside it is shared
        // by every user.
        Function2 factory13 = (Function2) EmptyReader1.INSTANCE;
        DefinitionFactory mode13 = DefinitionFactory.INSTANCE;
        Kind kind13 = Kind.Single;
        BeanDefinition binding13 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(ToggleController.class));
        Intrinsics.checkParameterIsNotNull(factory13, "<set-?>");
        binding13.setDefinition(factory13);
        Intrinsics.checkParameterIsNotNull(kind13, "<set-?>");
        binding13.setKind(kind13);
        // The two-argument Options call passes false for both flags, which in Koin are
        // created-at-start and override. The singleton is therefore built lazily on first request
        // rather than when the container starts.
        registry.declareDefinition(binding13, new Options(false, false));
        // Second singleton, FeatureManager. It is built once on first lookup, and every later
        // request in the same container receives that object.
        Function2 factory14 = (Function2) ElementListSerializer7.INSTANCE;
        DefinitionFactory mode14 = DefinitionFactory.INSTANCE;
        Kind kind14 = Kind.Single;
        BeanDefinition binding14 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(FeatureManager.class));
        Intrinsics.checkParameterIsNotNull(factory14, "<set-?>");
        binding14.setDefinition(factory14);
        Intrinsics.checkParameterIsNotNull(kind14, "<set-?>");
        binding14.setKind(kind14);
        // Same explicit false, false options as the previous singleton, so FeatureManager is also
        // created lazily.
        registry.declareDefinition(binding14, new Options(false, false));
        // The kind returns to Factory here. Across the method, only declarations 13, 14 and 17 are
        // Single, and each of those also uses the two-argument Options call.
        Function2 factory15 = (Function2) PairSerializer8.INSTANCE;
        DefinitionFactory mode15 = DefinitionFactory.INSTANCE;
        Kind kind15 = Kind.Factory;
        BeanDefinition binding15 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(ObserveNetworkStateChangeUseCase.class));
        Intrinsics.checkParameterIsNotNull(factory15, "<set-?>");
        binding15.setDefinition(factory15);
        Intrinsics.checkParameterIsNotNull(kind15, "<set-?>");
        binding15.setKind(kind15);
        registry.declareDefinition(binding15, new Options());
        // ProtectionManager is a factory whose creator comes from BootReceiverConfigSerializer6.
        // Each lookup builds a separate manager object.
        Function2 factory16 = (Function2) BootReceiverConfigSerializer6.INSTANCE;
        DefinitionFactory mode16 = DefinitionFactory.INSTANCE;
        Kind kind16 = Kind.Factory;
        BeanDefinition binding16 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(ProtectionManager.class));
        Intrinsics.checkParameterIsNotNull(factory16, "<set-?>");
        binding16.setDefinition(factory16);
        Intrinsics.checkParameterIsNotNull(kind16, "<set-?>");
        binding16.setKind(kind16);
        registry.declareDefinition(binding16, new Options());
        // Seventeenth declaration and the last of the three singletons. Every caller of
        // ObserveProvisioningStateUseCase shares one instance, created the first time the type is
        // resolved.
        Function2 factory17 = (Function2) RecordSerializer9.INSTANCE;
        DefinitionFactory mode17 = DefinitionFactory.INSTANCE;
        Kind kind17 = Kind.Single;
        BeanDefinition binding17 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(ObserveProvisioningStateUseCase.class));
        Intrinsics.checkParameterIsNotNull(factory17, "<set-?>");
        binding17.setDefinition(factory17);
        Intrinsics.checkParameterIsNotNull(kind17, "<set-?>");
        binding17.setKind(kind17);
        // The explicit false flags again keep this singleton lazy; nothing is built until the
        // first lookup.
        registry.declareDefinition(binding17, new Options(false, false));
        // From here to the end of the method every declaration is Factory kind with default
        // Options, starting with AppMonitor.
        Function2 factory18 = (Function2) ServiceBindingsTen.INSTANCE;
        DefinitionFactory mode18 = DefinitionFactory.INSTANCE;
        Kind kind18 = Kind.Factory;
        BeanDefinition binding18 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(AppMonitor.class));
        Intrinsics.checkParameterIsNotNull(factory18, "<set-?>");
        binding18.setDefinition(factory18);
        Intrinsics.checkParameterIsNotNull(kind18, "<set-?>");
        binding18.setKind(kind18);
        registry.declareDefinition(binding18, new Options());
        // PrivacyInitUseCase is bound to the creator from PairBindingsFourteen. As a factory, it
        // yields a new instance per request.
        Function2 factory19 = (Function2) PairBindingsFourteen.INSTANCE;
        DefinitionFactory mode19 = DefinitionFactory.INSTANCE;
        Kind kind19 = Kind.Factory;
        BeanDefinition binding19 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(PrivacyInitUseCase.class));
        Intrinsics.checkParameterIsNotNull(factory19, "<set-?>");
        binding19.setDefinition(factory19);
        Intrinsics.checkParameterIsNotNull(kind19, "<set-?>");
        binding19.setKind(kind19);
        registry.declareDefinition(binding19, new Options());
        // Twentieth declaration, AppInitTask. It is a new object on each resolution, so two
        // callers running it never share its fields.
        Function2 factory20 = (Function2) ContextBindingsEleven.INSTANCE;
        DefinitionFactory mode20 = DefinitionFactory.INSTANCE;
        Kind kind20 = Kind.Factory;
        BeanDefinition binding20 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(AppInitTask.class));
        Intrinsics.checkParameterIsNotNull(factory20, "<set-?>");
        binding20.setDefinition(factory20);
        Intrinsics.checkParameterIsNotNull(kind20, "<set-?>");
        binding20.setKind(kind20);
        registry.declareDefinition(binding20, new Options());
        // AppDataResetter is declared as a factory. Its creator runs once per lookup, and the
        // container holds no reference to the objects it returns.
        Function2 factory21 = (Function2) SessionBindingsThirteen.INSTANCE;
        DefinitionFactory mode21 = DefinitionFactory.INSTANCE;
        Kind kind21 = Kind.Factory;
        BeanDefinition binding21 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(AppDataResetter.class));
        Intrinsics.checkParameterIsNotNull(factory21, "<set-?>");
        binding21.setDefinition(factory21);
        Intrinsics.checkParameterIsNotNull(kind21, "<set-?>");
        binding21.setKind(kind21);
        registry.declareDefinition(binding21, new Options());
        // SetTrackingAllowedUseCase gets its own object on each request, built by the creator from
        // WrapperBindingsFifteen.
        Function2 factory22 = (Function2) WrapperBindingsFifteen.INSTANCE;
        DefinitionFactory mode22 = DefinitionFactory.INSTANCE;
        Kind kind22 = Kind.Factory;
        BeanDefinition binding22 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(SetTrackingAllowedUseCase.class));
        Intrinsics.checkParameterIsNotNull(factory22, "<set-?>");
        binding22.setDefinition(factory22);
        Intrinsics.checkParameterIsNotNull(kind22, "<set-?>");
        binding22.setKind(kind22);
        registry.declareDefinition(binding22, new Options());
        // AppSettingsToggle is a factory binding. Unlike ToggleController above, it is not shared
        // between consumers.
        Function2 factory23 = (Function2) WrapperBindingsSixteen.INSTANCE;
        DefinitionFactory mode23 = DefinitionFactory.INSTANCE;
        Kind kind23 = Kind.Factory;
        BeanDefinition binding23 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(AppSettingsToggle.class));
        Intrinsics.checkParameterIsNotNull(factory23, "<set-?>");
        binding23.setDefinition(factory23);
        Intrinsics.checkParameterIsNotNull(kind23, "<set-?>");
        binding23.setKind(kind23);
        registry.declareDefinition(binding23, new Options());
        // Twenty-fourth declaration, PrivacySettingsController, created fresh for each request
        // through ConfigBindingsTwenty.
        Function2 factory24 = (Function2) ConfigBindingsTwenty.INSTANCE;
        DefinitionFactory mode24 = DefinitionFactory.INSTANCE;
        Kind kind24 = Kind.Factory;
        BeanDefinition binding24 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(PrivacySettingsController.class));
        Intrinsics.checkParameterIsNotNull(factory24, "<set-?>");
        binding24.setDefinition(factory24);
        Intrinsics.checkParameterIsNotNull(kind24, "<set-?>");
        binding24.setKind(kind24);
        registry.declareDefinition(binding24, new Options());
        // HolderStateB is registered by class with no qualifier. A second unqualified binding for
        // the same class would compete with this one for the same lookup.
        Function2 factory25 = (Function2) WrapperBindingsNineteen.INSTANCE;
        DefinitionFactory mode25 = DefinitionFactory.INSTANCE;
        Kind kind25 = Kind.Factory;
        BeanDefinition binding25 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(HolderStateB.class));
        Intrinsics.checkParameterIsNotNull(factory25, "<set-?>");
        binding25.setDefinition(factory25);
        Intrinsics.checkParameterIsNotNull(kind25, "<set-?>");
        binding25.setKind(kind25);
        registry.declareDefinition(binding25, new Options());
        // HolderStateAlt is a separate class with its own factory. Its binding does not affect the
        // HolderStateB binding above, because definitions are keyed by class.
        Function2 factory26 = (Function2) WrapperBindingsSeventeen.INSTANCE;
        DefinitionFactory mode26 = DefinitionFactory.INSTANCE;
        Kind kind26 = Kind.Factory;
        BeanDefinition binding26 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(HolderStateAlt.class));
        Intrinsics.checkParameterIsNotNull(factory26, "<set-?>");
        binding26.setDefinition(factory26);
        Intrinsics.checkParameterIsNotNull(kind26, "<set-?>");
        binding26.setKind(kind26);
        registry.declareDefinition(binding26, new Options());
        // AppStartup is bound to the creator from PairBindingsEighteen. Each resolution produces a
        // new startup object.
        Function2 factory27 = (Function2) PairBindingsEighteen.INSTANCE;
        DefinitionFactory mode27 = DefinitionFactory.INSTANCE;
        Kind kind27 = Kind.Factory;
        BeanDefinition binding27 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(AppStartup.class));
        Intrinsics.checkParameterIsNotNull(factory27, "<set-?>");
        binding27.setDefinition(factory27);
        Intrinsics.checkParameterIsNotNull(kind27, "<set-?>");
        binding27.setKind(kind27);
        registry.declareDefinition(binding27, new Options());
        // Twenty-eighth declaration, AppStartupController, a factory like its neighbours. The
        // creator from ViewModelBindingsTwentyOne runs on each request.
        Function2 factory28 = (Function2) ViewModelBindingsTwentyOne.INSTANCE;
        DefinitionFactory mode28 = DefinitionFactory.INSTANCE;
        Kind kind28 = Kind.Factory;
        BeanDefinition binding28 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(AppStartupController.class));
        Intrinsics.checkParameterIsNotNull(factory28, "<set-?>");
        binding28.setDefinition(factory28);
        Intrinsics.checkParameterIsNotNull(kind28, "<set-?>");
        binding28.setKind(kind28);
        registry.declareDefinition(binding28, new Options());
        // ConsentController is declared as a factory, so each consumer receives a distinct
        // controller built by ServiceFactory25's creator.
        Function2 factory29 = (Function2) ServiceFactory25.INSTANCE;
        DefinitionFactory mode29 = DefinitionFactory.INSTANCE;
        Kind kind29 = Kind.Factory;
        BeanDefinition binding29 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(ConsentController.class));
        Intrinsics.checkParameterIsNotNull(factory29, "<set-?>");
        binding29.setDefinition(factory29);
        Intrinsics.checkParameterIsNotNull(kind29, "<set-?>");
        binding29.setKind(kind29);
        registry.declareDefinition(binding29, new Options());
        // WrapperStateTwentyThree is paired with WrapperBindingsTwentyThree's creator. Each lookup
        // yields a fresh instance.
        Function2 factory30 = (Function2) WrapperBindingsTwentyThree.INSTANCE;
        DefinitionFactory mode30 = DefinitionFactory.INSTANCE;
        Kind kind30 = Kind.Factory;
        BeanDefinition binding30 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(WrapperStateTwentyThree.class));
        Intrinsics.checkParameterIsNotNull(factory30, "<set-?>");
        binding30.setDefinition(factory30);
        Intrinsics.checkParameterIsNotNull(kind30, "<set-?>");
        binding30.setKind(kind30);
        registry.declareDefinition(binding30, new Options());
        // SettingsAction is bound as a factory through WrapperBindingsTwentyTwo. It is the
        // thirty-first declaration of 53.
        Function2 factory31 = (Function2) WrapperBindingsTwentyTwo.INSTANCE;
        DefinitionFactory mode31 = DefinitionFactory.INSTANCE;
        Kind kind31 = Kind.Factory;
        BeanDefinition binding31 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(SettingsAction.class));
        Intrinsics.checkParameterIsNotNull(factory31, "<set-?>");
        binding31.setDefinition(factory31);
        Intrinsics.checkParameterIsNotNull(kind31, "<set-?>");
        binding31.setKind(kind31);
        registry.declareDefinition(binding31, new Options());
        // CacheManager is a factory here, so every request builds a new manager object. Any
        // sharing between managers must come from what its creator passes in, not from this
        // binding.
        Function2 factory32 = (Function2) ServiceFactory29.INSTANCE;
        DefinitionFactory mode32 = DefinitionFactory.INSTANCE;
        Kind kind32 = Kind.Factory;
        BeanDefinition binding32 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(CacheManager.class));
        Intrinsics.checkParameterIsNotNull(factory32, "<set-?>");
        binding32.setDefinition(factory32);
        Intrinsics.checkParameterIsNotNull(kind32, "<set-?>");
        binding32.setKind(kind32);
        registry.declareDefinition(binding32, new Options());
        // Thirty-third declaration, created on demand by ServiceFactory28's creator, with a new
        // object per request.
        Function2 factory33 = (Function2) ServiceFactory28.INSTANCE;
        DefinitionFactory mode33 = DefinitionFactory.INSTANCE;
        Kind kind33 = Kind.Factory;
        BeanDefinition binding33 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(XiaomiMiuiDeviceCheck.class));
        Intrinsics.checkParameterIsNotNull(factory33, "<set-?>");
        binding33.setDefinition(factory33);
        Intrinsics.checkParameterIsNotNull(kind33, "<set-?>");
        binding33.setKind(kind33);
        registry.declareDefinition(binding33, new Options());
        // Factory binding with ServiceFactory30 as the creator. Like the block above, it is built
        // only when resolved.
        Function2 factory34 = (Function2) ServiceFactory30.INSTANCE;
        DefinitionFactory mode34 = DefinitionFactory.INSTANCE;
        Kind kind34 = Kind.Factory;
        BeanDefinition binding34 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(XiaomiInstructionsUseCase.class));
        Intrinsics.checkParameterIsNotNull(factory34, "<set-?>");
        binding34.setDefinition(factory34);
        Intrinsics.checkParameterIsNotNull(kind34, "<set-?>");
        binding34.setKind(kind34);
        registry.declareDefinition(binding34, new Options());
        // SplitInstallManager is declared as a factory. A separate object is returned on each
        // lookup.
        Function2 factory35 = (Function2) ServiceFactory26.INSTANCE;
        DefinitionFactory mode35 = DefinitionFactory.INSTANCE;
        Kind kind35 = Kind.Factory;
        BeanDefinition binding35 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(SplitInstallManager.class));
        Intrinsics.checkParameterIsNotNull(factory35, "<set-?>");
        binding35.setDefinition(factory35);
        Intrinsics.checkParameterIsNotNull(kind35, "<set-?>");
        binding35.setKind(kind35);
        registry.declareDefinition(binding35, new Options());
        // StringDecodeAction is bound to ServiceFactory27's creator. Each resolution builds a new
        // action.
        Function2 factory36 = (Function2) ServiceFactory27.INSTANCE;
        DefinitionFactory mode36 = DefinitionFactory.INSTANCE;
        Kind kind36 = Kind.Factory;
        BeanDefinition binding36 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(StringDecodeAction.class));
        Intrinsics.checkParameterIsNotNull(factory36, "<set-?>");
        binding36.setDefinition(factory36);
        Intrinsics.checkParameterIsNotNull(kind36, "<set-?>");
        binding36.setKind(kind36);
        registry.declareDefinition(binding36, new Options());
        // BackgroundRestrictionTask is a factory, distinct from the BackgroundRestrictionGuard
        // binding earlier, and each is looked up by its own class.
        Function2 factory37 = (Function2) ServiceFactory31.INSTANCE;
        DefinitionFactory mode37 = DefinitionFactory.INSTANCE;
        Kind kind37 = Kind.Factory;
        BeanDefinition binding37 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(BackgroundRestrictionTask.class));
        Intrinsics.checkParameterIsNotNull(factory37, "<set-?>");
        binding37.setDefinition(factory37);
        Intrinsics.checkParameterIsNotNull(kind37, "<set-?>");
        binding37.setKind(kind37);
        registry.declareDefinition(binding37, new Options());
        // Thirty-eighth declaration, created through ServiceFactory33's creator. The result is a
        // new instance per request.
        Function2 factory38 = (Function2) ServiceFactory33.INSTANCE;
        DefinitionFactory mode38 = DefinitionFactory.INSTANCE;
        Kind kind38 = Kind.Factory;
        BeanDefinition binding38 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(IsHuaweiDeviceUseCase.class));
        Intrinsics.checkParameterIsNotNull(factory38, "<set-?>");
        binding38.setDefinition(factory38);
        Intrinsics.checkParameterIsNotNull(kind38, "<set-?>");
        binding38.setKind(kind38);
        registry.declareDefinition(binding38, new Options());
        // SettingsFlagAction is bound as a factory through ServiceFactory34.
        Function2 factory39 = (Function2) ServiceFactory34.INSTANCE;
        DefinitionFactory mode39 = DefinitionFactory.INSTANCE;
        Kind kind39 = Kind.Factory;
        BeanDefinition binding39 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(SettingsFlagAction.class));
        Intrinsics.checkParameterIsNotNull(factory39, "<set-?>");
        binding39.setDefinition(factory39);
        Intrinsics.checkParameterIsNotNull(kind39, "<set-?>");
        binding39.setKind(kind39);
        registry.declareDefinition(binding39, new Options());
        // SplitInfoProvider is the fortieth declaration. Its creator from ServiceFactory35 runs on
        // every lookup.
        Function2 factory40 = (Function2) ServiceFactory35.INSTANCE;
        DefinitionFactory mode40 = DefinitionFactory.INSTANCE;
        Kind kind40 = Kind.Factory;
        BeanDefinition binding40 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(SplitInfoProvider.class));
        Intrinsics.checkParameterIsNotNull(factory40, "<set-?>");
        binding40.setDefinition(factory40);
        Intrinsics.checkParameterIsNotNull(kind40, "<set-?>");
        binding40.setKind(kind40);
        registry.declareDefinition(binding40, new Options());
        // StartupTracker is a factory, so each consumer holds its own tracker object and nothing
        // is recorded in a shared one.
        Function2 factory41 = (Function2) ServiceFactory40.INSTANCE;
        DefinitionFactory mode41 = DefinitionFactory.INSTANCE;
        Kind kind41 = Kind.Factory;
        BeanDefinition binding41 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(StartupTracker.class));
        Intrinsics.checkParameterIsNotNull(factory41, "<set-?>");
        binding41.setDefinition(factory41);
        Intrinsics.checkParameterIsNotNull(kind41, "<set-?>");
        binding41.setKind(kind41);
        registry.declareDefinition(binding41, new Options());
        // DecryptedStringAction is bound through ServiceFactory38's creator, with a new instance
        // per request.
        Function2 factory42 = (Function2) ServiceFactory38.INSTANCE;
        DefinitionFactory mode42 = DefinitionFactory.INSTANCE;
        Kind kind42 = Kind.Factory;
        BeanDefinition binding42 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(DecryptedStringAction.class));
        Intrinsics.checkParameterIsNotNull(factory42, "<set-?>");
        binding42.setDefinition(factory42);
        Intrinsics.checkParameterIsNotNull(kind42, "<set-?>");
        binding42.setKind(kind42);
        registry.declareDefinition(binding42, new Options());
        // EventCleaner is declared as a factory. It is the forty-third definition added to the
        // module.
        Function2 factory43 = (Function2) ServiceFactory39.INSTANCE;
        DefinitionFactory mode43 = DefinitionFactory.INSTANCE;
        Kind kind43 = Kind.Factory;
        BeanDefinition binding43 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(EventCleaner.class));
        Intrinsics.checkParameterIsNotNull(factory43, "<set-?>");
        binding43.setDefinition(factory43);
        Intrinsics.checkParameterIsNotNull(kind43, "<set-?>");
        binding43.setKind(kind43);
        registry.declareDefinition(binding43, new Options());
        // EventLoader is a factory, separate from EventCleaner above. Each is resolved by its own
        // class with no qualifier.
        Function2 factory44 = (Function2) ServiceFactory36.INSTANCE;
        DefinitionFactory mode44 = DefinitionFactory.INSTANCE;
        Kind kind44 = Kind.Factory;
        BeanDefinition binding44 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(EventLoader.class));
        Intrinsics.checkParameterIsNotNull(factory44, "<set-?>");
        binding44.setDefinition(factory44);
        Intrinsics.checkParameterIsNotNull(kind44, "<set-?>");
        binding44.setKind(kind44);
        registry.declareDefinition(binding44, new Options());
        // TenantIdCheck is created anew on each request through ServiceFactory37.
        Function2 factory45 = (Function2) ServiceFactory37.INSTANCE;
        DefinitionFactory mode45 = DefinitionFactory.INSTANCE;
        Kind kind45 = Kind.Factory;
        BeanDefinition binding45 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(TenantIdCheck.class));
        Intrinsics.checkParameterIsNotNull(factory45, "<set-?>");
        binding45.setDefinition(factory45);
        Intrinsics.checkParameterIsNotNull(kind45, "<set-?>");
        binding45.setKind(kind45);
        registry.declareDefinition(binding45, new Options());
        // SettingsListAction is bound to ServiceFactory42's creator. It is the forty-sixth
        // declaration.
        Function2 factory46 = (Function2) ServiceFactory42.INSTANCE;
        DefinitionFactory mode46 = DefinitionFactory.INSTANCE;
        Kind kind46 = Kind.Factory;
        BeanDefinition binding46 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(SettingsListAction.class));
        Intrinsics.checkParameterIsNotNull(factory46, "<set-?>");
        binding46.setDefinition(factory46);
        Intrinsics.checkParameterIsNotNull(kind46, "<set-?>");
        binding46.setKind(kind46);
        registry.declareDefinition(binding46, new Options());
        // SettingToggleAction is a factory through ServiceFactory45. It stays separate from the
        // singleton ToggleController and from the factory AppSettingsToggle.
        Function2 factory47 = (Function2) ServiceFactory45.INSTANCE;
        DefinitionFactory mode47 = DefinitionFactory.INSTANCE;
        Kind kind47 = Kind.Factory;
        BeanDefinition binding47 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(SettingToggleAction.class));
        Intrinsics.checkParameterIsNotNull(factory47, "<set-?>");
        binding47.setDefinition(factory47);
        Intrinsics.checkParameterIsNotNull(kind47, "<set-?>");
        binding47.setKind(kind47);
        registry.declareDefinition(binding47, new Options());
        // Forty-eighth declaration, built through ServiceFactory44's creator. A new object is
        // created per lookup.
        Function2 factory48 = (Function2) ServiceFactory44.INSTANCE;
        DefinitionFactory mode48 = DefinitionFactory.INSTANCE;
        Kind kind48 = Kind.Factory;
        BeanDefinition binding48 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(HuaweiIntroTimeRecorder.class));
        Intrinsics.checkParameterIsNotNull(factory48, "<set-?>");
        binding48.setDefinition(factory48);
        Intrinsics.checkParameterIsNotNull(kind48, "<set-?>");
        binding48.setKind(kind48);
        registry.declareDefinition(binding48, new Options());
        // Factory binding whose creator comes from ServiceFactory43, with one new instance per
        // request.
        Function2 factory49 = (Function2) ServiceFactory43.INSTANCE;
        DefinitionFactory mode49 = DefinitionFactory.INSTANCE;
        Kind kind49 = Kind.Factory;
        BeanDefinition binding49 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(HuaweiSubUserLaunchCheck.class));
        Intrinsics.checkParameterIsNotNull(factory49, "<set-?>");
        binding49.setDefinition(factory49);
        Intrinsics.checkParameterIsNotNull(kind49, "<set-?>");
        binding49.setKind(kind49);
        registry.declareDefinition(binding49, new Options());
        // Fiftieth declaration. Its creator comes from ComposedRecordSerializer49, and like the
        // rest it is resolved lazily.
        Function2 factory50 = (Function2) ComposedRecordSerializer49.INSTANCE;
        DefinitionFactory mode50 = DefinitionFactory.INSTANCE;
        Kind kind50 = Kind.Factory;
        BeanDefinition binding50 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(HuaweiUltraPowerPolicy.class));
        Intrinsics.checkParameterIsNotNull(factory50, "<set-?>");
        binding50.setDefinition(factory50);
        Intrinsics.checkParameterIsNotNull(kind50, "<set-?>");
        binding50.setKind(kind50);
        registry.declareDefinition(binding50, new Options());
        // RecentActivityChecker is bound as a factory through ComposedRecordSerializer47.
        Function2 factory51 = (Function2) ComposedRecordSerializer47.INSTANCE;
        DefinitionFactory mode51 = DefinitionFactory.INSTANCE;
        Kind kind51 = Kind.Factory;
        BeanDefinition binding51 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(RecentActivityChecker.class));
        Intrinsics.checkParameterIsNotNull(factory51, "<set-?>");
        binding51.setDefinition(factory51);
        Intrinsics.checkParameterIsNotNull(kind51, "<set-?>");
        binding51.setKind(kind51);
        registry.declareDefinition(binding51, new Options());
        // Fifty-second declaration, using ComposedRecordSerializer46's creator with a fresh object
        // per lookup.
        Function2 factory52 = (Function2) ComposedRecordSerializer46.INSTANCE;
        DefinitionFactory mode52 = DefinitionFactory.INSTANCE;
        Kind kind52 = Kind.Factory;
        BeanDefinition binding52 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(HuaweiIntroductionChecker.class));
        Intrinsics.checkParameterIsNotNull(factory52, "<set-?>");
        binding52.setDefinition(factory52);
        Intrinsics.checkParameterIsNotNull(kind52, "<set-?>");
        binding52.setKind(kind52);
        registry.declareDefinition(binding52, new Options());
        // Last declaration, ServiceStatusCheck. After it the module holds 53 new definitions: 50
        // factories and 3 singletons.
        Function2 factory53 = (Function2) WrappedRecordSerializer50.INSTANCE;
        DefinitionFactory mode53 = DefinitionFactory.INSTANCE;
        Kind kind53 = Kind.Factory;
        BeanDefinition binding53 = new BeanDefinition(extras, extras, Reflection.getOrCreateKotlinClass(ServiceStatusCheck.class));
        Intrinsics.checkParameterIsNotNull(factory53, "<set-?>");
        binding53.setDefinition(factory53);
        Intrinsics.checkParameterIsNotNull(kind53, "<set-?>");
        binding53.setKind(kind53);
        registry.declareDefinition(binding53, new Options());
        // Returns Unit, which is what the Kotlin function type of this lambda expects. The module
        // builder uses the Module it passed in, not this return value.
        return Unit.INSTANCE;
    }

    /**
     * Passing 1 to Lambda records the arity, which matches the single receiver parameter of
     * invoke.
     */
    TypeRegistrar2() {
        super(1);
    }
}
