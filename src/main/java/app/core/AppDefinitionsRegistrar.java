/*
 * Declares six view model types in a Koin module, each as a Factory definition built by a matching
 * factory object, so every lookup gets a fresh instance. Each block follows the same order: create
 * a BeanDefinition keyed on the view model class with no qualifiers, attach the factory object,
 * set the kind, declare it with default Options, then pass it to androidx.appcompat.R.if_.write.
 * The key type and the factory's result must agree. For example, MultiEntityFactory returns a
 * FinderPermissionViewModel, and its definition is keyed on that class.
 */
package app.core;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;

final class AppDefinitionsRegistrar extends eez implements edu {
    public static final AppDefinitionsRegistrar INSTANCE = new AppDefinitionsRegistrar();

    AppDefinitionsRegistrar() {
        super(1);
    }

    // Registers each view model as a factory definition and marks it as a view model.
    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        eex.IconCompatParcelizer(module, "$receiver");
        // Both qualifiers are null, so this definition answers Scope.get calls that pass a null
        // qualifier, as every factory in this package does.
        BeanDefinition bindingBuilder = new BeanDefinition<>((Qualifier) null, (Qualifier) null, efg.MediaBrowserCompat$CustomActionResultReceiver(AntiVirusPermissionViewModel.class));
        DefinitionFactory definitionFactory = DefinitionFactory.INSTANCE;
        Kind factoryKind = Kind.Factory;
        eex.IconCompatParcelizer(AntiVirusPermissionFactory.INSTANCE, "<set-?>");
        // AntiVirusPermissionFactory runs on each request for this type, because the kind set
        // below is Factory.
        bindingBuilder.setDefinition(AntiVirusPermissionFactory.INSTANCE);
        eex.IconCompatParcelizer(factoryKind, "<set-?>");
        // The Factory kind makes Koin call the definition on every get. NavigationController in
        // ContextServiceRegistrar uses Single instead, so Koin reuses its instance.
        bindingBuilder.setKind(factoryKind);
        // Default Options leave eager creation off, so nothing is built when the module loads.
        // Instances appear only when a scope asks for the type.
        module.declareDefinition(bindingBuilder, new Options());
        androidx.appcompat.R.if_.write(bindingBuilder);
        BeanDefinition bindingBuilder2 = new BeanDefinition<>((Qualifier) null, (Qualifier) null, efg.MediaBrowserCompat$CustomActionResultReceiver(OpenAccessibilityViewModel.class));
        DefinitionFactory definitionFactory2 = DefinitionFactory.INSTANCE;
        Kind factoryKind2 = Kind.Factory;
        eex.IconCompatParcelizer(SingleReadFactory.INSTANCE, "<set-?>");
        // SingleReadFactory builds OpenAccessibilityViewModel from a single ActivityKeyHandler
        // lookup.
        bindingBuilder2.setDefinition(SingleReadFactory.INSTANCE);
        eex.IconCompatParcelizer(factoryKind2, "<set-?>");
        bindingBuilder2.setKind(factoryKind2);
        module.declareDefinition(bindingBuilder2, new Options());
        androidx.appcompat.R.if_.write(bindingBuilder2);
        BeanDefinition bindingBuilder3 = new BeanDefinition<>((Qualifier) null, (Qualifier) null, efg.MediaBrowserCompat$CustomActionResultReceiver(AppControlPermissionViewModel.class));
        DefinitionFactory definitionFactory3 = DefinitionFactory.INSTANCE;
        Kind factoryKind3 = Kind.Factory;
        eex.IconCompatParcelizer(AppControlPermissionFactory.INSTANCE, "<set-?>");
        bindingBuilder3.setDefinition(AppControlPermissionFactory.INSTANCE);
        eex.IconCompatParcelizer(factoryKind3, "<set-?>");
        bindingBuilder3.setKind(factoryKind3);
        module.declareDefinition(bindingBuilder3, new Options());
        androidx.appcompat.R.if_.write(bindingBuilder3);
        BeanDefinition bindingBuilder4 = new BeanDefinition<>((Qualifier) null, (Qualifier) null, efg.MediaBrowserCompat$CustomActionResultReceiver(FinderPermissionViewModel.class));
        DefinitionFactory definitionFactory4 = DefinitionFactory.INSTANCE;
        Kind factoryKind4 = Kind.Factory;
        eex.IconCompatParcelizer(MultiEntityFactory.INSTANCE, "<set-?>");
        // MultiEntityFactory resolves twelve dependencies for each FinderPermissionViewModel, so
        // every new instance repeats all twelve lookups.
        bindingBuilder4.setDefinition(MultiEntityFactory.INSTANCE);
        eex.IconCompatParcelizer(factoryKind4, "<set-?>");
        bindingBuilder4.setKind(factoryKind4);
        module.declareDefinition(bindingBuilder4, new Options());
        androidx.appcompat.R.if_.write(bindingBuilder4);
        BeanDefinition bindingBuilder5 = new BeanDefinition<>((Qualifier) null, (Qualifier) null, efg.MediaBrowserCompat$CustomActionResultReceiver(AdvanceLaunchTargetViewModel.class));
        DefinitionFactory definitionFactory5 = DefinitionFactory.INSTANCE;
        Kind factoryKind5 = Kind.Factory;
        eex.IconCompatParcelizer(AdvanceLaunchTargetFactory.INSTANCE, "<set-?>");
        // Keyed on AdvanceLaunchTargetViewModel, whose factory pulls only an
        // OnboardingFlowResolver from the scope.
        bindingBuilder5.setDefinition(AdvanceLaunchTargetFactory.INSTANCE);
        eex.IconCompatParcelizer(factoryKind5, "<set-?>");
        bindingBuilder5.setKind(factoryKind5);
        module.declareDefinition(bindingBuilder5, new Options());
        androidx.appcompat.R.if_.write(bindingBuilder5);
        BeanDefinition bindingBuilder6 = new BeanDefinition<>((Qualifier) null, (Qualifier) null, efg.MediaBrowserCompat$CustomActionResultReceiver(TrustedWifiPermissionViewModel.class));
        DefinitionFactory definitionFactory6 = DefinitionFactory.INSTANCE;
        Kind factoryKind6 = Kind.Factory;
        eex.IconCompatParcelizer(TripleEntityFactory.INSTANCE, "<set-?>");
        // TripleEntityFactory supplies TrustedWifiPermissionViewModel from three scope lookups.
        bindingBuilder6.setDefinition(TripleEntityFactory.INSTANCE);
        eex.IconCompatParcelizer(factoryKind6, "<set-?>");
        bindingBuilder6.setKind(factoryKind6);
        module.declareDefinition(bindingBuilder6, new Options());
        androidx.appcompat.R.if_.write(bindingBuilder6);
        return ebh.read;
    }
}
