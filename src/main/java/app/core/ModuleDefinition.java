/*
 * Fills a Koin Module with ten Factory-kind bindings: nine view models and OpenSafeBrowserUseCase.
 * Each block takes a factory's shared INSTANCE, creates a BeanDefinition for the target class,
 * sets the factory as its definition and Kind.Factory as its kind, declares it on the module with
 * default Options, and then hands the builder to androidx.appcompat.R.if_.write. The factory
 * classes in this package resolve their own dependencies from the scope at request time, so the
 * BrowserSafetyViewModel binding relies on the OpenSafeBrowserUseCase binding declared here.
 */
package app.core;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;

/** Registers a factory binding for each view model of this module. */
final class ModuleDefinition extends LambdaBase implements OneArgFunction {
    /**
     * A single shared instance; the module-building function holds no fields, so one object serves
     * every call.
     */
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    ModuleDefinition() {
        // The 1 passed up matches the single Module argument that invoke takes.
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be the Module being built; any other type fails this cast with a
        // ClassCastException.
        Module receiver = (Module) arg;
        ParameterChecks.checkNotNull(receiver, "$receiver");

        // PrivacyViewModel3 binding: with Kind.Factory, each request runs
        // PrivacyViewModel3Factory.invoke again and yields a new instance rather than a shared
        // singleton.
        PrivacyViewModel3Factory privacyFactory = PrivacyViewModel3Factory.INSTANCE;
        DefinitionFactory privacyDefinitions = DefinitionFactory.INSTANCE;
        Kind privacyKind = Kind.Factory;
        BeanDefinition privacyBuilder = new BeanDefinition<>(null, null, ClassReferences.of(PrivacyViewModel3.class));
        ParameterChecks.checkNotNull(privacyFactory, "<set-?>");
        // Definition and kind are both set before declareDefinition is called, so the builder
        // handed to the module already carries its factory and kind.
        privacyBuilder.setDefinition(privacyFactory);
        ParameterChecks.checkNotNull(privacyKind, "<set-?>");
        privacyBuilder.setKind(privacyKind);
        // declareDefinition adds the builder to this module, and each binding gets its own fresh
        // default Options object rather than sharing one.
        receiver.declareDefinition(privacyBuilder, new Options());
        androidx.appcompat.R.if_.write(privacyBuilder);

        // TrackingStatisticsViewModel binding; its factory is ReceiverDefinition.INSTANCE rather
        // than a class named after the view model, but it is wired the same way.
        ReceiverDefinition statisticsFactory = ReceiverDefinition.INSTANCE;
        DefinitionFactory statisticsDefinitions = DefinitionFactory.INSTANCE;
        Kind statisticsKind = Kind.Factory;
        BeanDefinition statisticsBuilder = new BeanDefinition<>(null, null, ClassReferences.of(TrackingStatisticsViewModel.class));
        ParameterChecks.checkNotNull(statisticsFactory, "<set-?>");
        statisticsBuilder.setDefinition(statisticsFactory);
        ParameterChecks.checkNotNull(statisticsKind, "<set-?>");
        statisticsBuilder.setKind(statisticsKind);
        receiver.declareDefinition(statisticsBuilder, new Options());
        androidx.appcompat.R.if_.write(statisticsBuilder);

        // SitePickerViewModel binding, whose factory builds the view model from eight scope
        // dependencies.
        SitePickerViewModelFactory sitePickerFactory = SitePickerViewModelFactory.INSTANCE;
        DefinitionFactory sitePickerDefinitions = DefinitionFactory.INSTANCE;
        Kind sitePickerKind = Kind.Factory;
        BeanDefinition sitePickerBuilder = new BeanDefinition<>(null, null, ClassReferences.of(SitePickerViewModel.class));
        ParameterChecks.checkNotNull(sitePickerFactory, "<set-?>");
        sitePickerBuilder.setDefinition(sitePickerFactory);
        ParameterChecks.checkNotNull(sitePickerKind, "<set-?>");
        sitePickerBuilder.setKind(sitePickerKind);
        receiver.declareDefinition(sitePickerBuilder, new Options());
        androidx.appcompat.R.if_.write(sitePickerBuilder);

        // StatusSelectionViewModel binding; its factory needs only a Context and a SyncUseCase
        // from the scope.
        StatusSelectionViewModelFactory statusSelectionFactory = StatusSelectionViewModelFactory.INSTANCE;
        DefinitionFactory statusSelectionDefinitions = DefinitionFactory.INSTANCE;
        Kind statusSelectionKind = Kind.Factory;
        BeanDefinition statusSelectionBuilder = new BeanDefinition<>(null, null, ClassReferences.of(StatusSelectionViewModel.class));
        ParameterChecks.checkNotNull(statusSelectionFactory, "<set-?>");
        statusSelectionBuilder.setDefinition(statusSelectionFactory);
        ParameterChecks.checkNotNull(statusSelectionKind, "<set-?>");
        statusSelectionBuilder.setKind(statusSelectionKind);
        receiver.declareDefinition(statusSelectionBuilder, new Options());
        androidx.appcompat.R.if_.write(statusSelectionBuilder);

        // BrowserSafetyViewModel binding; its factory resolves OpenSafeBrowserUseCase, which the
        // next block binds in this same module.
        BrowserSafetyViewModelFactory browserSafetyFactory = BrowserSafetyViewModelFactory.INSTANCE;
        DefinitionFactory browserSafetyDefinitions = DefinitionFactory.INSTANCE;
        Kind browserSafetyKind = Kind.Factory;
        BeanDefinition browserSafetyBuilder = new BeanDefinition<>(null, null, ClassReferences.of(BrowserSafetyViewModel.class));
        ParameterChecks.checkNotNull(browserSafetyFactory, "<set-?>");
        browserSafetyBuilder.setDefinition(browserSafetyFactory);
        ParameterChecks.checkNotNull(browserSafetyKind, "<set-?>");
        browserSafetyBuilder.setKind(browserSafetyKind);
        receiver.declareDefinition(browserSafetyBuilder, new Options());
        androidx.appcompat.R.if_.write(browserSafetyBuilder);

        // OpenSafeBrowserUseCase binding, the only type declared here that is not a view model. It
        // sets the factory and kind directly, without the local variables and checks the other
        // blocks use, and ends with the same kind of definition.
        BeanDefinition openSafeBrowserBuilder = new BeanDefinition<>(null, null, ClassReferences.of(OpenSafeBrowserUseCase.class));
        openSafeBrowserBuilder.setDefinition(OpenSafeBrowserUseCaseFactory.INSTANCE);
        openSafeBrowserBuilder.setKind(Kind.Factory);
        receiver.declareDefinition(openSafeBrowserBuilder, new Options());
        androidx.appcompat.R.if_.write(openSafeBrowserBuilder);

        // ProtectionStatusViewModel binding, whose factory resolves five dependencies.
        ProtectionStatusViewModelFactory protectionStatusFactory = ProtectionStatusViewModelFactory.INSTANCE;
        DefinitionFactory protectionStatusDefinitions = DefinitionFactory.INSTANCE;
        Kind protectionStatusKind = Kind.Factory;
        BeanDefinition protectionStatusBuilder = new BeanDefinition<>(null, null, ClassReferences.of(ProtectionStatusViewModel.class));
        ParameterChecks.checkNotNull(protectionStatusFactory, "<set-?>");
        protectionStatusBuilder.setDefinition(protectionStatusFactory);
        ParameterChecks.checkNotNull(protectionStatusKind, "<set-?>");
        protectionStatusBuilder.setKind(protectionStatusKind);
        receiver.declareDefinition(protectionStatusBuilder, new Options());
        androidx.appcompat.R.if_.write(protectionStatusBuilder);

        // SubscriptionViewModel2 binding, whose factory resolves four dependencies.
        SubscriptionViewModel2Factory subscriptionFactory = SubscriptionViewModel2Factory.INSTANCE;
        DefinitionFactory subscriptionDefinitions = DefinitionFactory.INSTANCE;
        Kind subscriptionKind = Kind.Factory;
        BeanDefinition subscriptionBuilder = new BeanDefinition<>(null, null, ClassReferences.of(SubscriptionViewModel2.class));
        ParameterChecks.checkNotNull(subscriptionFactory, "<set-?>");
        subscriptionBuilder.setDefinition(subscriptionFactory);
        ParameterChecks.checkNotNull(subscriptionKind, "<set-?>");
        subscriptionBuilder.setKind(subscriptionKind);
        receiver.declareDefinition(subscriptionBuilder, new Options());
        androidx.appcompat.R.if_.write(subscriptionBuilder);

        // ProtectionLogViewModel binding, whose factory resolves eleven dependencies.
        ProtectionLogViewModelFactory protectionLogFactory = ProtectionLogViewModelFactory.INSTANCE;
        DefinitionFactory protectionLogDefinitions = DefinitionFactory.INSTANCE;
        Kind protectionLogKind = Kind.Factory;
        BeanDefinition protectionLogBuilder = new BeanDefinition<>(null, null, ClassReferences.of(ProtectionLogViewModel.class));
        ParameterChecks.checkNotNull(protectionLogFactory, "<set-?>");
        protectionLogBuilder.setDefinition(protectionLogFactory);
        ParameterChecks.checkNotNull(protectionLogKind, "<set-?>");
        protectionLogBuilder.setKind(protectionLogKind);
        receiver.declareDefinition(protectionLogBuilder, new Options());
        androidx.appcompat.R.if_.write(protectionLogBuilder);

        // VpnTutorialViewModel binding, whose factory resolves nine dependencies.
        VpnTutorialViewModelFactory vpnTutorialFactory = VpnTutorialViewModelFactory.INSTANCE;
        DefinitionFactory vpnTutorialDefinitions = DefinitionFactory.INSTANCE;
        Kind vpnTutorialKind = Kind.Factory;
        BeanDefinition vpnTutorialBuilder = new BeanDefinition<>(null, null, ClassReferences.of(VpnTutorialViewModel.class));
        ParameterChecks.checkNotNull(vpnTutorialFactory, "<set-?>");
        vpnTutorialBuilder.setDefinition(vpnTutorialFactory);
        ParameterChecks.checkNotNull(vpnTutorialKind, "<set-?>");
        vpnTutorialBuilder.setKind(vpnTutorialKind);
        receiver.declareDefinition(vpnTutorialBuilder, new Options());
        androidx.appcompat.R.if_.write(vpnTutorialBuilder);

        // The function's result carries no data; callers get the shared UnitResult.INSTANCE once
        // every binding has been declared.
        return UnitResult.INSTANCE;
    }
}
