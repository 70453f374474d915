/*
 * Adds two definitions to a Koin module: NavigationController as a Single built by
 * ContextWrapperFactory, and HomeViewModel as a Factory built by ApplicationServiceFactory.
 * HomeViewModel's factory resolves NavigationController, so every HomeViewModel from the same
 * container shares one navigation controller, while each view model is itself new.
 */
package app.core;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;

final class ContextServiceRegistrar extends eez implements edu {
    public static final ContextServiceRegistrar INSTANCE = new ContextServiceRegistrar();

    ContextServiceRegistrar() {
        super(1);
    }

    // Registers the navigation controller as a single and the home view model as a factory.
    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        eex.IconCompatParcelizer(module, "$receiver");
        BeanDefinition bindingBuilder = new BeanDefinition<>((Qualifier) null, (Qualifier) null, efg.MediaBrowserCompat$CustomActionResultReceiver(NavigationController.class));
        DefinitionFactory definitionFactory = DefinitionFactory.INSTANCE;
        // With the Single kind, Koin keeps the first NavigationController2 it builds and returns
        // it on later lookups.
        Kind factoryKind = Kind.Single;
        eex.IconCompatParcelizer(ContextWrapperFactory.INSTANCE, "<set-?>");
        bindingBuilder.setDefinition(ContextWrapperFactory.INSTANCE);
        eex.IconCompatParcelizer(factoryKind, "<set-?>");
        bindingBuilder.setKind(factoryKind);
        // Both Options flags are false, so the single is not created at start and is built on its
        // first lookup. Unlike the HomeViewModel definition below, it is not passed to
        // androidx.appcompat.R.if_.write.
        module.declareDefinition(bindingBuilder, new Options(false, false));
        BeanDefinition bindingBuilder2 = new BeanDefinition<>((Qualifier) null, (Qualifier) null, efg.MediaBrowserCompat$CustomActionResultReceiver(HomeViewModel.class));
        DefinitionFactory definitionFactory2 = DefinitionFactory.INSTANCE;
        Kind factoryKind2 = Kind.Factory;
        eex.IconCompatParcelizer(ApplicationServiceFactory.INSTANCE, "<set-?>");
        bindingBuilder2.setDefinition(ApplicationServiceFactory.INSTANCE);
        eex.IconCompatParcelizer(factoryKind2, "<set-?>");
        bindingBuilder2.setKind(factoryKind2);
        module.declareDefinition(bindingBuilder2, new Options());
        androidx.appcompat.R.if_.write(bindingBuilder2);
        return ebh.read;
    }
}
