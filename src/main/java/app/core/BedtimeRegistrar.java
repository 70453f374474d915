/*
 * Module body that adds one Koin definition, BedtimeViewModel, built by BedtimeFactory with
 * Kind.Factory. The definition is declared on the passed Module with default Options, and then the
 * declared definition is passed to androidx.appcompat.R.if_.write.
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

/** Registers the factory definition of the bedtime view model. */
final class BedtimeRegistrar extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final BedtimeRegistrar INSTANCE = new BedtimeRegistrar();

    @Override
    public final Object invoke(Object obj) {
        Module registryInstance = (Module) obj;
        eex.IconCompatParcelizer(registryInstance, "$receiver");
        // Keyed by BedtimeViewModel's type only, with no qualifier and no scope name.
        BeanDefinition bindingBuilder = new BeanDefinition(null, null, efg.MediaBrowserCompat$CustomActionResultReceiver(BedtimeViewModel.class));
        Function2<Scope, DefinitionParameters, BedtimeViewModel> factoryK = (Function2) BedtimeFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryK, "<set-?>");
        bindingBuilder.setDefinition(factoryK);
        DefinitionFactory binding2Eager = DefinitionFactory.INSTANCE;
        // The factory kind means each request for BedtimeViewModel runs BedtimeFactory again and
        // gets a new instance.
        Kind kindFactory = Kind.Factory;
        eex.IconCompatParcelizer(kindFactory, "<set-?>");
        bindingBuilder.setKind(kindFactory);
        registryInstance.declareDefinition(bindingBuilder, new Options());
        androidx.appcompat.R.if_.write(bindingBuilder);
        return Unit.INSTANCE;
    }

    BedtimeRegistrar() {
        super(1);
    }
}
