package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Module body run against a Registry. It registers a fixed list of bindings in source order. Each
 * one is keyed by a target class and carries a factory function and a FactoryKind.
 */
final class TypeRegistrar2 extends Lambda implements Function1 {
    /**
     * The lambda keeps no fields, so this single shared instance serves every call, and repeated
     * invocations do the same work.
     */
    public static final TypeRegistrar2 INSTANCE = new TypeRegistrar2();

    /**
     * Registers every binding below on the given receiver and returns Unit. The steps run one
     * after another with no rollback. If any step throws, the register calls before it have
     * already run and the ones after it never run.
     */
    @Override
    public final Object invoke(Object receiver) {
        // The cast comes before the null check. A null receiver passes the cast and is then
        // rejected by the check on the next line. A receiver of any other type fails here with
        // ClassCastException.
        Registry registry = (Registry) receiver;
        // Rejects a null receiver before any binding is built, so a null registry never leaves a
        // partial registration behind.
        Intrinsics.checkParameterIsNotNull(registry, "$receiver");
        // Each factory object must implement Function2, or this cast throws. The same rule holds
        // for every factoryN below, and a failure there aborts the remaining registrations.
        Function2 factory1 = (Function2) LargeRecordSerializer5.INSTANCE;
        // One null value serves as both leading constructor arguments of every BindingBuilder in
        // this method. No binding here gets a qualifier, so the target class is the only thing
        // that tells these entries apart.
        BindingQualifier extras = (BindingQualifier) null;
        Binding2 mode1 = Binding2.NONE;
        // Factory is the kind used by most entries in this method. The three entries marked Single
        // below are the exceptions.
        FactoryKind kind1 = FactoryKind.Factory;
        // The builder receives the target class through Kotlin reflection. The factory and kind
        // are filled in only after construction, so both setters must run before register is
        // called.
        BindingBuilder binding1 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(OnboardingFlowResolver.class));
        // The generated setter contract rejects null. Passing a null factory throws here before
        // the builder is registered.
        Intrinsics.checkParameterIsNotNull(factory1, "<set-?>");
        binding1.factory = factory1;
        // The kind setter has the same non-null rule. A null kind throws before register and stops
        // the remaining registrations.
        Intrinsics.checkParameterIsNotNull(kind1, "<set-?>");
        binding1.kind = kind1;
        // Factory-kind entries pass options built from a zero byte. The Single-kind entries pass
        // the two-boolean form instead, so keep that pairing when switching an entry's kind.
        registry.register(binding1, new BindingOptions((byte) 0));
        Function2 factory2 = (Function2) RepositoryBindingsTwelve.INSTANCE;
        Binding2 mode2 = Binding2.NONE;
        FactoryKind kind2 = FactoryKind.Factory;
        BindingBuilder binding2 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(BackgroundRestrictionGuard.class));
        Intrinsics.checkParameterIsNotNull(factory2, "<set-?>");
        binding2.factory = factory2;
        Intrinsics.checkParameterIsNotNull(kind2, "<set-?>");
        binding2.kind = kind2;
        // Every following block repeats the same sequence: cast the factory, build with the null
        // pair, set the factory, set the kind, then register.
        registry.register(binding2, new BindingOptions((byte) 0));
        Function2 factory3 = (Function2) WrapperBindingsTwentyFour.INSTANCE;
        Binding2 mode3 = Binding2.NONE;
        FactoryKind kind3 = FactoryKind.Factory;
        BindingBuilder binding3 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(PowerStateChecker.class));
        Intrinsics.checkParameterIsNotNull(factory3, "<set-?>");
        binding3.factory = factory3;
        Intrinsics.checkParameterIsNotNull(kind3, "<set-?>");
        binding3.kind = kind3;
        registry.register(binding3, new BindingOptions((byte) 0));
        Function2 factory4 = (Function2) ServiceFactory32.INSTANCE;
        Binding2 mode4 = Binding2.NONE;
        FactoryKind kind4 = FactoryKind.Factory;
        BindingBuilder binding4 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(IgnoreBatteryOptimizationsUseCase.class));
        Intrinsics.checkParameterIsNotNull(factory4, "<set-?>");
        binding4.factory = factory4;
        Intrinsics.checkParameterIsNotNull(kind4, "<set-?>");
        binding4.kind = kind4;
        registry.register(binding4, new BindingOptions((byte) 0));
        Function2 factory5 = (Function2) ServiceFactory41.INSTANCE;
        Binding2 mode5 = Binding2.NONE;
        FactoryKind kind5 = FactoryKind.Factory;
        BindingBuilder binding5 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(AccountInfoAction.class));
        Intrinsics.checkParameterIsNotNull(factory5, "<set-?>");
        binding5.factory = factory5;
        Intrinsics.checkParameterIsNotNull(kind5, "<set-?>");
        binding5.kind = kind5;
        registry.register(binding5, new BindingOptions((byte) 0));
        Function2 factory6 = (Function2) WrappedRecordSerializer48.INSTANCE;
        Binding2 mode6 = Binding2.NONE;
        FactoryKind kind6 = FactoryKind.Factory;
        BindingBuilder binding6 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(ConnectivityState.class));
        Intrinsics.checkParameterIsNotNull(factory6, "<set-?>");
        binding6.factory = factory6;
        Intrinsics.checkParameterIsNotNull(kind6, "<set-?>");
        binding6.kind = kind6;
        registry.register(binding6, new BindingOptions((byte) 0));
        Function2 factory7 = (Function2) WrappedRecordSerializer54.INSTANCE;
        Binding2 mode7 = Binding2.NONE;
        FactoryKind kind7 = FactoryKind.Factory;
        BindingBuilder binding7 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(BuildConfigProvider.class));
        Intrinsics.checkParameterIsNotNull(factory7, "<set-?>");
        binding7.factory = factory7;
        Intrinsics.checkParameterIsNotNull(kind7, "<set-?>");
        binding7.kind = kind7;
        registry.register(binding7, new BindingOptions((byte) 0));
        Function2 factory8 = (Function2) WrappedRecordSerializer51.INSTANCE;
        Binding2 mode8 = Binding2.NONE;
        FactoryKind kind8 = FactoryKind.Factory;
        BindingBuilder binding8 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(TransactionSettingCheck.class));
        Intrinsics.checkParameterIsNotNull(factory8, "<set-?>");
        binding8.factory = factory8;
        Intrinsics.checkParameterIsNotNull(kind8, "<set-?>");
        binding8.kind = kind8;
        registry.register(binding8, new BindingOptions((byte) 0));
        Function2 factory9 = (Function2) ContextRecordSerializer55.INSTANCE;
        Binding2 mode9 = Binding2.NONE;
        FactoryKind kind9 = FactoryKind.Factory;
        BindingBuilder binding9 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(ChromeInstalledCheck.class));
        Intrinsics.checkParameterIsNotNull(factory9, "<set-?>");
        binding9.factory = factory9;
        Intrinsics.checkParameterIsNotNull(kind9, "<set-?>");
        binding9.kind = kind9;
        registry.register(binding9, new BindingOptions((byte) 0));
        Function2 factory10 = (Function2) ServiceFactory04.INSTANCE;
        Binding2 mode10 = Binding2.NONE;
        FactoryKind kind10 = FactoryKind.Factory;
        BindingBuilder binding10 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(AppInitViewModel.class));
        Intrinsics.checkParameterIsNotNull(factory10, "<set-?>");
        binding10.factory = factory10;
        Intrinsics.checkParameterIsNotNull(kind10, "<set-?>");
        binding10.kind = kind10;
        registry.register(binding10, new BindingOptions((byte) 0));
        Function2 factory11 = (Function2) WrapperBindingsTwo.INSTANCE;
        Binding2 mode11 = Binding2.NONE;
        FactoryKind kind11 = FactoryKind.Factory;
        BindingBuilder binding11 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(TrackingTask.class));
        Intrinsics.checkParameterIsNotNull(factory11, "<set-?>");
        binding11.factory = factory11;
        Intrinsics.checkParameterIsNotNull(kind11, "<set-?>");
        binding11.kind = kind11;
        registry.register(binding11, new BindingOptions((byte) 0));
        Function2 factory12 = (Function2) ServiceFactory03.INSTANCE;
        Binding2 mode12 = Binding2.NONE;
        FactoryKind kind12 = FactoryKind.Factory;
        BindingBuilder binding12 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(NavigateAction.class));
        Intrinsics.checkParameterIsNotNull(factory12, "<set-?>");
        binding12.factory = factory12;
        Intrinsics.checkParameterIsNotNull(kind12, "<set-?>");
        binding12.kind = kind12;
        registry.register(binding12, new BindingOptions((byte) 0));
        // ToggleController is registered with kind Single, unlike its neighbours.
        Function2 factory13 = (Function2) EmptyReader1.INSTANCE;
        Binding2 mode13 = Binding2.NONE;
        FactoryKind kind13 = FactoryKind.Single;
        BindingBuilder binding13 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(ToggleController.class));
        Intrinsics.checkParameterIsNotNull(factory13, "<set-?>");
        binding13.factory = factory13;
        Intrinsics.checkParameterIsNotNull(kind13, "<set-?>");
        binding13.kind = kind13;
        // Single entries use the two-flag options, here both false, rather than the byte form used
        // for the Factory entries.
        registry.register(binding13, new BindingOptions(false, false));
        // FeatureManager is also a Single entry and pairs with the same two-flag options.
        Function2 factory14 = (Function2) ElementListSerializer7.INSTANCE;
        Binding2 mode14 = Binding2.NONE;
        FactoryKind kind14 = FactoryKind.Single;
        BindingBuilder binding14 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(FeatureManager.class));
        Intrinsics.checkParameterIsNotNull(factory14, "<set-?>");
        binding14.factory = factory14;
        Intrinsics.checkParameterIsNotNull(kind14, "<set-?>");
        binding14.kind = kind14;
        registry.register(binding14, new BindingOptions(false, false));
        Function2 factory15 = (Function2) PairSerializer8.INSTANCE;
        Binding2 mode15 = Binding2.NONE;
        FactoryKind kind15 = FactoryKind.Factory;
        BindingBuilder binding15 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(ObserveNetworkStateChangeUseCase.class));
        Intrinsics.checkParameterIsNotNull(factory15, "<set-?>");
        binding15.factory = factory15;
        Intrinsics.checkParameterIsNotNull(kind15, "<set-?>");
        binding15.kind = kind15;
        registry.register(binding15, new BindingOptions((byte) 0));
        Function2 factory16 = (Function2) BootReceiverConfigSerializer6.INSTANCE;
        Binding2 mode16 = Binding2.NONE;
        FactoryKind kind16 = FactoryKind.Factory;
        BindingBuilder binding16 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(ProtectionManager.class));
        Intrinsics.checkParameterIsNotNull(factory16, "<set-?>");
        binding16.factory = factory16;
        Intrinsics.checkParameterIsNotNull(kind16, "<set-?>");
        binding16.kind = kind16;
        registry.register(binding16, new BindingOptions((byte) 0));
        Function2 factory17 = (Function2) RecordSerializer9.INSTANCE;
        Binding2 mode17 = Binding2.NONE;
        // ObserveProvisioningStateUseCase is the third and last Single entry, and it also pairs
        // with the two-flag options. The blocks after it return to Factory kind with byte options.
        FactoryKind kind17 = FactoryKind.Single;
        BindingBuilder binding17 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(ObserveProvisioningStateUseCase.class));
        Intrinsics.checkParameterIsNotNull(factory17, "<set-?>");
        binding17.factory = factory17;
        Intrinsics.checkParameterIsNotNull(kind17, "<set-?>");
        binding17.kind = kind17;
        registry.register(binding17, new BindingOptions(false, false));
        Function2 factory18 = (Function2) ServiceBindingsTen.INSTANCE;
        Binding2 mode18 = Binding2.NONE;
        FactoryKind kind18 = FactoryKind.Factory;
        BindingBuilder binding18 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(AppMonitor.class));
        Intrinsics.checkParameterIsNotNull(factory18, "<set-?>");
        binding18.factory = factory18;
        Intrinsics.checkParameterIsNotNull(kind18, "<set-?>");
        binding18.kind = kind18;
        registry.register(binding18, new BindingOptions((byte) 0));
        Function2 factory19 = (Function2) PairBindingsFourteen.INSTANCE;
        Binding2 mode19 = Binding2.NONE;
        FactoryKind kind19 = FactoryKind.Factory;
        BindingBuilder binding19 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(PrivacyInitUseCase.class));
        Intrinsics.checkParameterIsNotNull(factory19, "<set-?>");
        binding19.factory = factory19;
        Intrinsics.checkParameterIsNotNull(kind19, "<set-?>");
        binding19.kind = kind19;
        registry.register(binding19, new BindingOptions((byte) 0));
        Function2 factory20 = (Function2) ContextBindingsEleven.INSTANCE;
        Binding2 mode20 = Binding2.NONE;
        FactoryKind kind20 = FactoryKind.Factory;
        BindingBuilder binding20 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(AppInitTask.class));
        Intrinsics.checkParameterIsNotNull(factory20, "<set-?>");
        binding20.factory = factory20;
        Intrinsics.checkParameterIsNotNull(kind20, "<set-?>");
        binding20.kind = kind20;
        registry.register(binding20, new BindingOptions((byte) 0));
        Function2 factory21 = (Function2) SessionBindingsThirteen.INSTANCE;
        Binding2 mode21 = Binding2.NONE;
        FactoryKind kind21 = FactoryKind.Factory;
        BindingBuilder binding21 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(AppDataResetter.class));
        Intrinsics.checkParameterIsNotNull(factory21, "<set-?>");
        binding21.factory = factory21;
        Intrinsics.checkParameterIsNotNull(kind21, "<set-?>");
        binding21.kind = kind21;
        registry.register(binding21, new BindingOptions((byte) 0));
        Function2 factory22 = (Function2) WrapperBindingsFifteen.INSTANCE;
        Binding2 mode22 = Binding2.NONE;
        FactoryKind kind22 = FactoryKind.Factory;
        BindingBuilder binding22 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(SetTrackingAllowedUseCase.class));
        Intrinsics.checkParameterIsNotNull(factory22, "<set-?>");
        binding22.factory = factory22;
        Intrinsics.checkParameterIsNotNull(kind22, "<set-?>");
        binding22.kind = kind22;
        registry.register(binding22, new BindingOptions((byte) 0));
        Function2 factory23 = (Function2) WrapperBindingsSixteen.INSTANCE;
        Binding2 mode23 = Binding2.NONE;
        FactoryKind kind23 = FactoryKind.Factory;
        BindingBuilder binding23 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(AppSettingsToggle.class));
        Intrinsics.checkParameterIsNotNull(factory23, "<set-?>");
        binding23.factory = factory23;
        Intrinsics.checkParameterIsNotNull(kind23, "<set-?>");
        binding23.kind = kind23;
        registry.register(binding23, new BindingOptions((byte) 0));
        Function2 factory24 = (Function2) ConfigBindingsTwenty.INSTANCE;
        Binding2 mode24 = Binding2.NONE;
        FactoryKind kind24 = FactoryKind.Factory;
        BindingBuilder binding24 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(PrivacySettingsController.class));
        Intrinsics.checkParameterIsNotNull(factory24, "<set-?>");
        binding24.factory = factory24;
        Intrinsics.checkParameterIsNotNull(kind24, "<set-?>");
        binding24.kind = kind24;
        registry.register(binding24, new BindingOptions((byte) 0));
        Function2 factory25 = (Function2) WrapperBindingsNineteen.INSTANCE;
        Binding2 mode25 = Binding2.NONE;
        FactoryKind kind25 = FactoryKind.Factory;
        BindingBuilder binding25 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(HolderStateB.class));
        Intrinsics.checkParameterIsNotNull(factory25, "<set-?>");
        binding25.factory = factory25;
        Intrinsics.checkParameterIsNotNull(kind25, "<set-?>");
        binding25.kind = kind25;
        registry.register(binding25, new BindingOptions((byte) 0));
        Function2 factory26 = (Function2) WrapperBindingsSeventeen.INSTANCE;
        Binding2 mode26 = Binding2.NONE;
        FactoryKind kind26 = FactoryKind.Factory;
        BindingBuilder binding26 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(HolderStateAlt.class));
        Intrinsics.checkParameterIsNotNull(factory26, "<set-?>");
        binding26.factory = factory26;
        Intrinsics.checkParameterIsNotNull(kind26, "<set-?>");
        binding26.kind = kind26;
        registry.register(binding26, new BindingOptions((byte) 0));
        Function2 factory27 = (Function2) PairBindingsEighteen.INSTANCE;
        Binding2 mode27 = Binding2.NONE;
        FactoryKind kind27 = FactoryKind.Factory;
        BindingBuilder binding27 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(AppStartup.class));
        Intrinsics.checkParameterIsNotNull(factory27, "<set-?>");
        binding27.factory = factory27;
        Intrinsics.checkParameterIsNotNull(kind27, "<set-?>");
        binding27.kind = kind27;
        registry.register(binding27, new BindingOptions((byte) 0));
        Function2 factory28 = (Function2) ViewModelBindingsTwentyOne.INSTANCE;
        Binding2 mode28 = Binding2.NONE;
        FactoryKind kind28 = FactoryKind.Factory;
        BindingBuilder binding28 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(AppStartupController.class));
        Intrinsics.checkParameterIsNotNull(factory28, "<set-?>");
        binding28.factory = factory28;
        Intrinsics.checkParameterIsNotNull(kind28, "<set-?>");
        binding28.kind = kind28;
        registry.register(binding28, new BindingOptions((byte) 0));
        Function2 factory29 = (Function2) ServiceFactory25.INSTANCE;
        Binding2 mode29 = Binding2.NONE;
        FactoryKind kind29 = FactoryKind.Factory;
        BindingBuilder binding29 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(ConsentController.class));
        Intrinsics.checkParameterIsNotNull(factory29, "<set-?>");
        binding29.factory = factory29;
        Intrinsics.checkParameterIsNotNull(kind29, "<set-?>");
        binding29.kind = kind29;
        registry.register(binding29, new BindingOptions((byte) 0));
        Function2 factory30 = (Function2) WrapperBindingsTwentyThree.INSTANCE;
        Binding2 mode30 = Binding2.NONE;
        FactoryKind kind30 = FactoryKind.Factory;
        BindingBuilder binding30 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(WrapperStateTwentyThree.class));
        Intrinsics.checkParameterIsNotNull(factory30, "<set-?>");
        binding30.factory = factory30;
        Intrinsics.checkParameterIsNotNull(kind30, "<set-?>");
        binding30.kind = kind30;
        registry.register(binding30, new BindingOptions((byte) 0));
        Function2 factory31 = (Function2) WrapperBindingsTwentyTwo.INSTANCE;
        Binding2 mode31 = Binding2.NONE;
        FactoryKind kind31 = FactoryKind.Factory;
        BindingBuilder binding31 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(SettingsAction.class));
        Intrinsics.checkParameterIsNotNull(factory31, "<set-?>");
        binding31.factory = factory31;
        Intrinsics.checkParameterIsNotNull(kind31, "<set-?>");
        binding31.kind = kind31;
        registry.register(binding31, new BindingOptions((byte) 0));
        Function2 factory32 = (Function2) ServiceFactory29.INSTANCE;
        Binding2 mode32 = Binding2.NONE;
        FactoryKind kind32 = FactoryKind.Factory;
        BindingBuilder binding32 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(CacheManager.class));
        Intrinsics.checkParameterIsNotNull(factory32, "<set-?>");
        binding32.factory = factory32;
        Intrinsics.checkParameterIsNotNull(kind32, "<set-?>");
        binding32.kind = kind32;
        registry.register(binding32, new BindingOptions((byte) 0));
        Function2 factory33 = (Function2) ServiceFactory28.INSTANCE;
        Binding2 mode33 = Binding2.NONE;
        FactoryKind kind33 = FactoryKind.Factory;
        BindingBuilder binding33 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(XiaomiMiuiDeviceCheck.class));
        Intrinsics.checkParameterIsNotNull(factory33, "<set-?>");
        binding33.factory = factory33;
        Intrinsics.checkParameterIsNotNull(kind33, "<set-?>");
        binding33.kind = kind33;
        registry.register(binding33, new BindingOptions((byte) 0));
        Function2 factory34 = (Function2) ServiceFactory30.INSTANCE;
        Binding2 mode34 = Binding2.NONE;
        FactoryKind kind34 = FactoryKind.Factory;
        BindingBuilder binding34 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(XiaomiInstructionsUseCase.class));
        Intrinsics.checkParameterIsNotNull(factory34, "<set-?>");
        binding34.factory = factory34;
        Intrinsics.checkParameterIsNotNull(kind34, "<set-?>");
        binding34.kind = kind34;
        registry.register(binding34, new BindingOptions((byte) 0));
        Function2 factory35 = (Function2) ServiceFactory26.INSTANCE;
        Binding2 mode35 = Binding2.NONE;
        FactoryKind kind35 = FactoryKind.Factory;
        BindingBuilder binding35 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(SplitInstallManager.class));
        Intrinsics.checkParameterIsNotNull(factory35, "<set-?>");
        binding35.factory = factory35;
        Intrinsics.checkParameterIsNotNull(kind35, "<set-?>");
        binding35.kind = kind35;
        registry.register(binding35, new BindingOptions((byte) 0));
        Function2 factory36 = (Function2) ServiceFactory27.INSTANCE;
        Binding2 mode36 = Binding2.NONE;
        FactoryKind kind36 = FactoryKind.Factory;
        BindingBuilder binding36 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(StringDecodeAction.class));
        Intrinsics.checkParameterIsNotNull(factory36, "<set-?>");
        binding36.factory = factory36;
        Intrinsics.checkParameterIsNotNull(kind36, "<set-?>");
        binding36.kind = kind36;
        registry.register(binding36, new BindingOptions((byte) 0));
        Function2 factory37 = (Function2) ServiceFactory31.INSTANCE;
        Binding2 mode37 = Binding2.NONE;
        FactoryKind kind37 = FactoryKind.Factory;
        BindingBuilder binding37 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(BackgroundRestrictionTask.class));
        Intrinsics.checkParameterIsNotNull(factory37, "<set-?>");
        binding37.factory = factory37;
        Intrinsics.checkParameterIsNotNull(kind37, "<set-?>");
        binding37.kind = kind37;
        registry.register(binding37, new BindingOptions((byte) 0));
        Function2 factory38 = (Function2) ServiceFactory33.INSTANCE;
        Binding2 mode38 = Binding2.NONE;
        FactoryKind kind38 = FactoryKind.Factory;
        BindingBuilder binding38 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(IsHuaweiDeviceUseCase.class));
        Intrinsics.checkParameterIsNotNull(factory38, "<set-?>");
        binding38.factory = factory38;
        Intrinsics.checkParameterIsNotNull(kind38, "<set-?>");
        binding38.kind = kind38;
        registry.register(binding38, new BindingOptions((byte) 0));
        Function2 factory39 = (Function2) ServiceFactory34.INSTANCE;
        Binding2 mode39 = Binding2.NONE;
        FactoryKind kind39 = FactoryKind.Factory;
        BindingBuilder binding39 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(SettingsFlagAction.class));
        Intrinsics.checkParameterIsNotNull(factory39, "<set-?>");
        binding39.factory = factory39;
        Intrinsics.checkParameterIsNotNull(kind39, "<set-?>");
        binding39.kind = kind39;
        registry.register(binding39, new BindingOptions((byte) 0));
        Function2 factory40 = (Function2) ServiceFactory35.INSTANCE;
        Binding2 mode40 = Binding2.NONE;
        FactoryKind kind40 = FactoryKind.Factory;
        BindingBuilder binding40 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(SplitInfoProvider.class));
        Intrinsics.checkParameterIsNotNull(factory40, "<set-?>");
        binding40.factory = factory40;
        Intrinsics.checkParameterIsNotNull(kind40, "<set-?>");
        binding40.kind = kind40;
        registry.register(binding40, new BindingOptions((byte) 0));
        Function2 factory41 = (Function2) ServiceFactory40.INSTANCE;
        Binding2 mode41 = Binding2.NONE;
        FactoryKind kind41 = FactoryKind.Factory;
        BindingBuilder binding41 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(StartupTracker.class));
        Intrinsics.checkParameterIsNotNull(factory41, "<set-?>");
        binding41.factory = factory41;
        Intrinsics.checkParameterIsNotNull(kind41, "<set-?>");
        binding41.kind = kind41;
        registry.register(binding41, new BindingOptions((byte) 0));
        Function2 factory42 = (Function2) ServiceFactory38.INSTANCE;
        Binding2 mode42 = Binding2.NONE;
        FactoryKind kind42 = FactoryKind.Factory;
        BindingBuilder binding42 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(DecryptedStringAction.class));
        Intrinsics.checkParameterIsNotNull(factory42, "<set-?>");
        binding42.factory = factory42;
        Intrinsics.checkParameterIsNotNull(kind42, "<set-?>");
        binding42.kind = kind42;
        registry.register(binding42, new BindingOptions((byte) 0));
        Function2 factory43 = (Function2) ServiceFactory39.INSTANCE;
        Binding2 mode43 = Binding2.NONE;
        FactoryKind kind43 = FactoryKind.Factory;
        BindingBuilder binding43 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(EventCleaner.class));
        Intrinsics.checkParameterIsNotNull(factory43, "<set-?>");
        binding43.factory = factory43;
        Intrinsics.checkParameterIsNotNull(kind43, "<set-?>");
        binding43.kind = kind43;
        registry.register(binding43, new BindingOptions((byte) 0));
        Function2 factory44 = (Function2) ServiceFactory36.INSTANCE;
        Binding2 mode44 = Binding2.NONE;
        FactoryKind kind44 = FactoryKind.Factory;
        BindingBuilder binding44 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(EventLoader.class));
        Intrinsics.checkParameterIsNotNull(factory44, "<set-?>");
        binding44.factory = factory44;
        Intrinsics.checkParameterIsNotNull(kind44, "<set-?>");
        binding44.kind = kind44;
        registry.register(binding44, new BindingOptions((byte) 0));
        Function2 factory45 = (Function2) ServiceFactory37.INSTANCE;
        Binding2 mode45 = Binding2.NONE;
        FactoryKind kind45 = FactoryKind.Factory;
        BindingBuilder binding45 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(TenantIdCheck.class));
        Intrinsics.checkParameterIsNotNull(factory45, "<set-?>");
        binding45.factory = factory45;
        Intrinsics.checkParameterIsNotNull(kind45, "<set-?>");
        binding45.kind = kind45;
        registry.register(binding45, new BindingOptions((byte) 0));
        Function2 factory46 = (Function2) ServiceFactory42.INSTANCE;
        Binding2 mode46 = Binding2.NONE;
        FactoryKind kind46 = FactoryKind.Factory;
        BindingBuilder binding46 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(SettingsListAction.class));
        Intrinsics.checkParameterIsNotNull(factory46, "<set-?>");
        binding46.factory = factory46;
        Intrinsics.checkParameterIsNotNull(kind46, "<set-?>");
        binding46.kind = kind46;
        registry.register(binding46, new BindingOptions((byte) 0));
        Function2 factory47 = (Function2) ServiceFactory45.INSTANCE;
        Binding2 mode47 = Binding2.NONE;
        FactoryKind kind47 = FactoryKind.Factory;
        BindingBuilder binding47 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(SettingToggleAction.class));
        Intrinsics.checkParameterIsNotNull(factory47, "<set-?>");
        binding47.factory = factory47;
        Intrinsics.checkParameterIsNotNull(kind47, "<set-?>");
        binding47.kind = kind47;
        registry.register(binding47, new BindingOptions((byte) 0));
        Function2 factory48 = (Function2) ServiceFactory44.INSTANCE;
        Binding2 mode48 = Binding2.NONE;
        FactoryKind kind48 = FactoryKind.Factory;
        BindingBuilder binding48 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(HuaweiIntroTimeRecorder.class));
        Intrinsics.checkParameterIsNotNull(factory48, "<set-?>");
        binding48.factory = factory48;
        Intrinsics.checkParameterIsNotNull(kind48, "<set-?>");
        binding48.kind = kind48;
        registry.register(binding48, new BindingOptions((byte) 0));
        Function2 factory49 = (Function2) ServiceFactory43.INSTANCE;
        Binding2 mode49 = Binding2.NONE;
        FactoryKind kind49 = FactoryKind.Factory;
        BindingBuilder binding49 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(HuaweiSubUserLaunchCheck.class));
        Intrinsics.checkParameterIsNotNull(factory49, "<set-?>");
        binding49.factory = factory49;
        Intrinsics.checkParameterIsNotNull(kind49, "<set-?>");
        binding49.kind = kind49;
        registry.register(binding49, new BindingOptions((byte) 0));
        Function2 factory50 = (Function2) ComposedRecordSerializer49.INSTANCE;
        Binding2 mode50 = Binding2.NONE;
        FactoryKind kind50 = FactoryKind.Factory;
        BindingBuilder binding50 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(HuaweiUltraPowerPolicy.class));
        Intrinsics.checkParameterIsNotNull(factory50, "<set-?>");
        binding50.factory = factory50;
        Intrinsics.checkParameterIsNotNull(kind50, "<set-?>");
        binding50.kind = kind50;
        registry.register(binding50, new BindingOptions((byte) 0));
        Function2 factory51 = (Function2) ComposedRecordSerializer47.INSTANCE;
        Binding2 mode51 = Binding2.NONE;
        FactoryKind kind51 = FactoryKind.Factory;
        BindingBuilder binding51 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(RecentActivityChecker.class));
        Intrinsics.checkParameterIsNotNull(factory51, "<set-?>");
        binding51.factory = factory51;
        Intrinsics.checkParameterIsNotNull(kind51, "<set-?>");
        binding51.kind = kind51;
        registry.register(binding51, new BindingOptions((byte) 0));
        Function2 factory52 = (Function2) ComposedRecordSerializer46.INSTANCE;
        Binding2 mode52 = Binding2.NONE;
        FactoryKind kind52 = FactoryKind.Factory;
        BindingBuilder binding52 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(HuaweiIntroductionChecker.class));
        Intrinsics.checkParameterIsNotNull(factory52, "<set-?>");
        binding52.factory = factory52;
        Intrinsics.checkParameterIsNotNull(kind52, "<set-?>");
        binding52.kind = kind52;
        registry.register(binding52, new BindingOptions((byte) 0));
        Function2 factory53 = (Function2) WrappedRecordSerializer50.INSTANCE;
        Binding2 mode53 = Binding2.NONE;
        FactoryKind kind53 = FactoryKind.Factory;
        BindingBuilder binding53 = new BindingBuilder(extras, extras, Reflection.getOrCreateKotlinClass(ServiceStatusCheck.class));
        Intrinsics.checkParameterIsNotNull(factory53, "<set-?>");
        binding53.factory = factory53;
        Intrinsics.checkParameterIsNotNull(kind53, "<set-?>");
        binding53.kind = kind53;
        registry.register(binding53, new BindingOptions((byte) 0));
        // Function1 must return an object, so the Kotlin Unit singleton stands for "no result".
        // Callers get nothing back from this module body.
        return Unit.INSTANCE;
    }

    /**
     * An arity of 1 tells the Kotlin Lambda base class that invoke takes exactly one argument, the
     * Registry receiver.
     */
    TypeRegistrar2() {
        super(1);
    }
}
