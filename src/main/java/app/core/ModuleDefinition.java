package app.core;

/** Registers a factory binding for each view model of this module. */
final class ModuleDefinition extends LambdaBase implements OneArgFunction {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    /**
     * The 1 passed up matches the single argument that invoke accepts.
     */
    ModuleDefinition() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be a FinderStatusHandler.Registry. Every binding below is registered
        // on it.
        FinderStatusHandler.Registry receiver = (FinderStatusHandler.Registry) arg;
        ParameterChecks.checkNotNull(receiver, "$receiver");

        // Each block follows the same steps: take a factory singleton, create a BindingBuilder
        // keyed by a view model class, set its factory and kind, pass it to receiver.read, then to
        // write. Blocks run in order, PrivacyViewModel3 first and VpnTutorialViewModel last.
        PrivacyViewModel3Factory privacyFactory = PrivacyViewModel3Factory.INSTANCE;
        Binding2 privacyDefinitions = Binding2.INSTANCE;
        // Every binding in this module uses FactoryKind.Factory.
        FactoryKind privacyKind = FactoryKind.Factory;
        // The class literal is the binding's key. It must be the class the assigned factory
        // builds, here PrivacyViewModel3, or the key and the built type disagree.
        BindingBuilder privacyBuilder = new BindingBuilder<>(null, null, ClassReferences.of(PrivacyViewModel3.class));
        ParameterChecks.checkNotNull(privacyFactory, "<set-?>");
        // Factory and kind are set before receiver.read, so the builder already carries both when
        // it is handed over.
        privacyBuilder.factory = privacyFactory;
        ParameterChecks.checkNotNull(privacyKind, "<set-?>");
        privacyBuilder.kind = privacyKind;
        // Each registration gets its own BindingOptions built from (byte) 0. No options object is
        // shared between bindings.
        receiver.read(privacyBuilder, new BindingOptions((byte) 0));
        // write always runs after the builder has been passed to receiver.read.
        androidx.appcompat.R.if_.write(privacyBuilder);

        // This binding takes ReceiverDefinition.INSTANCE as its factory, instead of a factory
        // class from this module.
        ReceiverDefinition statisticsFactory = ReceiverDefinition.INSTANCE;
        Binding2 statisticsDefinitions = Binding2.INSTANCE;
        FactoryKind statisticsKind = FactoryKind.Factory;
        BindingBuilder statisticsBuilder = new BindingBuilder<>(null, null, ClassReferences.of(PrivacyStatisticsViewModel.class));
        ParameterChecks.checkNotNull(statisticsFactory, "<set-?>");
        statisticsBuilder.factory = statisticsFactory;
        ParameterChecks.checkNotNull(statisticsKind, "<set-?>");
        statisticsBuilder.kind = statisticsKind;
        receiver.read(statisticsBuilder, new BindingOptions((byte) 0));
        androidx.appcompat.R.if_.write(statisticsBuilder);

        SitePickerViewModelFactory sitePickerFactory = SitePickerViewModelFactory.INSTANCE;
        Binding2 sitePickerDefinitions = Binding2.INSTANCE;
        FactoryKind sitePickerKind = FactoryKind.Factory;
        BindingBuilder sitePickerBuilder = new BindingBuilder<>(null, null, ClassReferences.of(SitePickerViewModel.class));
        ParameterChecks.checkNotNull(sitePickerFactory, "<set-?>");
        sitePickerBuilder.factory = sitePickerFactory;
        ParameterChecks.checkNotNull(sitePickerKind, "<set-?>");
        sitePickerBuilder.kind = sitePickerKind;
        receiver.read(sitePickerBuilder, new BindingOptions((byte) 0));
        androidx.appcompat.R.if_.write(sitePickerBuilder);

        StatusSelectionViewModelFactory statusSelectionFactory = StatusSelectionViewModelFactory.INSTANCE;
        Binding2 statusSelectionDefinitions = Binding2.INSTANCE;
        FactoryKind statusSelectionKind = FactoryKind.Factory;
        BindingBuilder statusSelectionBuilder = new BindingBuilder<>(null, null, ClassReferences.of(StatusSelectionViewModel.class));
        ParameterChecks.checkNotNull(statusSelectionFactory, "<set-?>");
        statusSelectionBuilder.factory = statusSelectionFactory;
        ParameterChecks.checkNotNull(statusSelectionKind, "<set-?>");
        statusSelectionBuilder.kind = statusSelectionKind;
        receiver.read(statusSelectionBuilder, new BindingOptions((byte) 0));
        androidx.appcompat.R.if_.write(statusSelectionBuilder);

        BrowserSafetyViewModelFactory browserSafetyFactory = BrowserSafetyViewModelFactory.INSTANCE;
        Binding2 browserSafetyDefinitions = Binding2.INSTANCE;
        FactoryKind browserSafetyKind = FactoryKind.Factory;
        BindingBuilder browserSafetyBuilder = new BindingBuilder<>(null, null, ClassReferences.of(BrowserSafetyViewModel.class));
        ParameterChecks.checkNotNull(browserSafetyFactory, "<set-?>");
        browserSafetyBuilder.factory = browserSafetyFactory;
        ParameterChecks.checkNotNull(browserSafetyKind, "<set-?>");
        browserSafetyBuilder.kind = browserSafetyKind;
        receiver.read(browserSafetyBuilder, new BindingOptions((byte) 0));
        androidx.appcompat.R.if_.write(browserSafetyBuilder);

        ProtectionStatusViewModelFactory protectionStatusFactory = ProtectionStatusViewModelFactory.INSTANCE;
        Binding2 protectionStatusDefinitions = Binding2.INSTANCE;
        FactoryKind protectionStatusKind = FactoryKind.Factory;
        BindingBuilder protectionStatusBuilder = new BindingBuilder<>(null, null, ClassReferences.of(ProtectionStatusViewModel.class));
        ParameterChecks.checkNotNull(protectionStatusFactory, "<set-?>");
        protectionStatusBuilder.factory = protectionStatusFactory;
        ParameterChecks.checkNotNull(protectionStatusKind, "<set-?>");
        protectionStatusBuilder.kind = protectionStatusKind;
        receiver.read(protectionStatusBuilder, new BindingOptions((byte) 0));
        androidx.appcompat.R.if_.write(protectionStatusBuilder);

        SubscriptionViewModel2Factory subscriptionFactory = SubscriptionViewModel2Factory.INSTANCE;
        Binding2 subscriptionDefinitions = Binding2.INSTANCE;
        FactoryKind subscriptionKind = FactoryKind.Factory;
        BindingBuilder subscriptionBuilder = new BindingBuilder<>(null, null, ClassReferences.of(SubscriptionViewModel2.class));
        ParameterChecks.checkNotNull(subscriptionFactory, "<set-?>");
        subscriptionBuilder.factory = subscriptionFactory;
        ParameterChecks.checkNotNull(subscriptionKind, "<set-?>");
        subscriptionBuilder.kind = subscriptionKind;
        receiver.read(subscriptionBuilder, new BindingOptions((byte) 0));
        androidx.appcompat.R.if_.write(subscriptionBuilder);

        ProtectionLogViewModelFactory protectionLogFactory = ProtectionLogViewModelFactory.INSTANCE;
        Binding2 protectionLogDefinitions = Binding2.INSTANCE;
        FactoryKind protectionLogKind = FactoryKind.Factory;
        BindingBuilder protectionLogBuilder = new BindingBuilder<>(null, null, ClassReferences.of(ProtectionLogViewModel.class));
        ParameterChecks.checkNotNull(protectionLogFactory, "<set-?>");
        protectionLogBuilder.factory = protectionLogFactory;
        ParameterChecks.checkNotNull(protectionLogKind, "<set-?>");
        protectionLogBuilder.kind = protectionLogKind;
        receiver.read(protectionLogBuilder, new BindingOptions((byte) 0));
        androidx.appcompat.R.if_.write(protectionLogBuilder);

        // A new view model needs a block like this one, with a factory singleton and a class
        // literal that name the same view model.
        VpnTutorialViewModelFactory vpnTutorialFactory = VpnTutorialViewModelFactory.INSTANCE;
        Binding2 vpnTutorialDefinitions = Binding2.INSTANCE;
        FactoryKind vpnTutorialKind = FactoryKind.Factory;
        BindingBuilder vpnTutorialBuilder = new BindingBuilder<>(null, null, ClassReferences.of(VpnTutorialViewModel.class));
        ParameterChecks.checkNotNull(vpnTutorialFactory, "<set-?>");
        vpnTutorialBuilder.factory = vpnTutorialFactory;
        ParameterChecks.checkNotNull(vpnTutorialKind, "<set-?>");
        vpnTutorialBuilder.kind = vpnTutorialKind;
        receiver.read(vpnTutorialBuilder, new BindingOptions((byte) 0));
        androidx.appcompat.R.if_.write(vpnTutorialBuilder);

        // The call yields no value, and callers always receive the shared UnitResult.INSTANCE.
        return UnitResult.INSTANCE;
    }
}
