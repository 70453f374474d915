/*
 * Module body that declares two factory definitions in order: EulaUpdateViewModel from
 * EulaUpdateFactory, then TrackingViewModel from TrackingFactory. Both follow the same steps. Each
 * creates a definition keyed by the view model type, sets the definition function and
 * Kind.Factory, and declares it on the module with default Options. It then passes the definition
 * to androidx.appcompat.R.if_.write, so another view model can be added by repeating the block.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.eex;
import app.core.efg;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;
import org.koin.core.scope.Scope;

/** Registers the factory definitions of the EULA update and tracking view models. */
final class EulaUpdateRegistrar extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final EulaUpdateRegistrar INSTANCE = new EulaUpdateRegistrar();

    @Override
    public final Object invoke(Object obj) {
        Module registryInstance = (Module) obj;
        eex.IconCompatParcelizer(registryInstance, "$receiver");
        // With no qualifier or scope name, requests for EulaUpdateViewModel match on type alone.
        BeanDefinition bindingBuilder = new BeanDefinition(null, null, efg.MediaBrowserCompat$CustomActionResultReceiver(EulaUpdateViewModel.class));
        Function2<Scope, DefinitionParameters, EulaUpdateViewModel> factoryK = (Function2) EulaUpdateFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryK, "<set-?>");
        bindingBuilder.setDefinition(factoryK);
        DefinitionFactory binding2Eager = DefinitionFactory.INSTANCE;
        Kind kindFactory = Kind.Factory;
        eex.IconCompatParcelizer(kindFactory, "<set-?>");
        bindingBuilder.setKind(kindFactory);
        registryInstance.declareDefinition(bindingBuilder, new Options());
        androidx.appcompat.R.if_.write(bindingBuilder);
        // Each view model gets its own BeanDefinition object, and each declareDefinition call
        // takes its own.
        BeanDefinition bindingBuilder2 = new BeanDefinition(null, null, efg.MediaBrowserCompat$CustomActionResultReceiver(TrackingViewModel.class));
        Function2<Scope, DefinitionParameters, TrackingViewModel> factoryK2 = (Function2) TrackingFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryK2, "<set-?>");
        bindingBuilder2.setDefinition(factoryK2);
        DefinitionFactory binding2Eager2 = DefinitionFactory.INSTANCE;
        Kind kindFactory2 = Kind.Factory;
        eex.IconCompatParcelizer(kindFactory2, "<set-?>");
        // Kind.Factory means TrackingViewModel is rebuilt on every request, so two requests get
        // distinct instances.
        bindingBuilder2.setKind(kindFactory2);
        registryInstance.declareDefinition(bindingBuilder2, new Options());
        androidx.appcompat.R.if_.write(bindingBuilder2);
        return Unit.INSTANCE;
    }

    EulaUpdateRegistrar() {
        super(1);
    }
}
