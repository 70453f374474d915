/*
 * Module body that adds one Koin definition: AlarmDismissViewModel, built by AlarmDismissFactory,
 * with Kind.Factory. It takes the Module as its only argument, declares the definition with
 * default Options and then hands the finished definition to androidx.appcompat.R.if_.write.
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

/** Registers the factory definition of the alarm dismiss view model. */
final class AlarmDismissRegistrar extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final AlarmDismissRegistrar INSTANCE = new AlarmDismissRegistrar();

    @Override
    public final Object invoke(Object obj) {
        Module registryInstance = (Module) obj;
        eex.IconCompatParcelizer(registryInstance, "$receiver");
        // The two leading nulls leave the definition with no qualifier and no scope name, so it is
        // matched by the view model type alone.
        BeanDefinition bindingBuilder = new BeanDefinition(null, null, efg.MediaBrowserCompat$CustomActionResultReceiver(AlarmDismissViewModel.class));
        Function2<Scope, DefinitionParameters, AlarmDismissViewModel> factoryK = (Function2) AlarmDismissFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryK, "<set-?>");
        bindingBuilder.setDefinition(factoryK);
        DefinitionFactory binding2Eager = DefinitionFactory.INSTANCE;
        // The factory kind makes Koin run the definition on every get instead of caching one
        // instance.
        Kind kindFactory = Kind.Factory;
        eex.IconCompatParcelizer(kindFactory, "<set-?>");
        bindingBuilder.setKind(kindFactory);
        registryInstance.declareDefinition(bindingBuilder, new Options());
        androidx.appcompat.R.if_.write(bindingBuilder);
        return Unit.INSTANCE;
    }

    AlarmDismissRegistrar() {
        super(1);
    }
}
