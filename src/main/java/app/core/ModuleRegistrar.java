/*
 * Module body that declares six factory definitions, one per view model. They cover
 * InfectionDetailsViewModel, AntivirusScanViewModel, ScanHistoryViewModel and
 * ScanHistoryViewModel2, plus AVViewModel and StatusProtectionStateCombinedViewModel from other
 * packages. For each, it creates a definition keyed by the view model's type, attaches the
 * matching definition function, sets Kind.Factory and declares it on the passed Module with
 * default Options. It then hands the definition to androidx.appcompat.R.if_.write. The definition
 * functions run only when Koin is asked for their types, not while this method declares them.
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

/** Registers the factory definitions of this module's view models. */
final class ModuleRegistrar extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Single instance with no state; each invoke declares the same six definitions on whatever
     * Module it is given.
     */
    public static final ModuleRegistrar INSTANCE = new ModuleRegistrar();

    @Override
    public final Object invoke(Object obj) {
        Module registryInstance = (Module) obj;
        eex.IconCompatParcelizer(registryInstance, "$receiver");
        // Definition keyed by the InfectionDetailsViewModel type, with no qualifier and no scope
        // name.
        BeanDefinition bindingBuilder = new BeanDefinition(null, null, efg.MediaBrowserCompat$CustomActionResultReceiver(InfectionDetailsViewModel.class));
        Function2<Scope, DefinitionParameters, InfectionDetailsViewModel> factoryK = (Function2) ModuleRegistrarInfectionDetailsFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryK, "<set-?>");
        bindingBuilder.setDefinition(factoryK);
        DefinitionFactory binding2Eager = DefinitionFactory.INSTANCE;
        Kind kindFactory = Kind.Factory;
        eex.IconCompatParcelizer(kindFactory, "<set-?>");
        bindingBuilder.setKind(kindFactory);
        // Default Options leave the definition not created at start, so its factory runs only on
        // request.
        registryInstance.declareDefinition(bindingBuilder, new Options());
        androidx.appcompat.R.if_.write(bindingBuilder);
        BeanDefinition bindingBuilder2 = new BeanDefinition(null, null, efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanViewModel.class));
        Function2<Scope, DefinitionParameters, AntivirusScanViewModel> factoryK2 = (Function2) AntivirusScanFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryK2, "<set-?>");
        bindingBuilder2.setDefinition(factoryK2);
        DefinitionFactory binding2Eager2 = DefinitionFactory.INSTANCE;
        Kind kindFactory2 = Kind.Factory;
        eex.IconCompatParcelizer(kindFactory2, "<set-?>");
        bindingBuilder2.setKind(kindFactory2);
        registryInstance.declareDefinition(bindingBuilder2, new Options());
        androidx.appcompat.R.if_.write(bindingBuilder2);
        // ScanHistoryViewModel and ScanHistoryViewModel2 are distinct types with distinct
        // factories, so each needs its own definition, and requesting one never yields the other.
        BeanDefinition bindingBuilder3 = new BeanDefinition(null, null, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanHistoryViewModel.class));
        Function2<Scope, DefinitionParameters, ScanHistoryViewModel> factoryK3 = (Function2) ModuleRegistrarScanHistoryFactory.INSTANCE;
        eex.IconCompatParcelizer(factoryK3, "<set-?>");
        bindingBuilder3.setDefinition(factoryK3);
        DefinitionFactory binding2Eager3 = DefinitionFactory.INSTANCE;
        Kind kindFactory3 = Kind.Factory;
        eex.IconCompatParcelizer(kindFactory3, "<set-?>");
        bindingBuilder3.setKind(kindFactory3);
        registryInstance.declareDefinition(bindingBuilder3, new Options());
        androidx.appcompat.R.if_.write(bindingBuilder3);
        // This definition points at ScanHistoryViewModel2Factory, which pulls its four
        // dependencies from the scope at request time.
        BeanDefinition bindingBuilder4 = new BeanDefinition(null, null, efg.MediaBrowserCompat$CustomActionResultReceiver(ScanHistoryViewModel2.class));
        Function2<Scope, DefinitionParameters, ScanHistoryViewModel2> factoryK4 = (Function2) ScanHistoryViewModel2Factory.INSTANCE;
        eex.IconCompatParcelizer(factoryK4, "<set-?>");
        bindingBuilder4.setDefinition(factoryK4);
        DefinitionFactory binding2Eager4 = DefinitionFactory.INSTANCE;
        Kind kindFactory4 = Kind.Factory;
        eex.IconCompatParcelizer(kindFactory4, "<set-?>");
        bindingBuilder4.setKind(kindFactory4);
        registryInstance.declareDefinition(bindingBuilder4, new Options());
        androidx.appcompat.R.if_.write(bindingBuilder4);
        // Fully qualified class from another package, still declared in this module and keyed by
        // that class.
        BeanDefinition bindingBuilder5 = new BeanDefinition(null, null, efg.MediaBrowserCompat$CustomActionResultReceiver(com.telteno.ui.antivirus.AVViewModel.class));
        // Shorter form without the eex.IconCompatParcelizer calls on the function and kind. The
        // set-definition, set-kind, declare and write steps match the blocks above.
        bindingBuilder5.setDefinition((Function2) AvViewModelDefinition.INSTANCE);
        bindingBuilder5.setKind(Kind.Factory);
        registryInstance.declareDefinition(bindingBuilder5, new Options());
        androidx.appcompat.R.if_.write(bindingBuilder5);
        BeanDefinition bindingBuilder6 = new BeanDefinition(null, null, efg.MediaBrowserCompat$CustomActionResultReceiver(com.telteno.ui.statusview.StatusProtectionStateCombinedViewModel.class));
        bindingBuilder6.setDefinition((Function2) StatusProtectionViewModelDefinition.INSTANCE);
        bindingBuilder6.setKind(Kind.Factory);
        registryInstance.declareDefinition(bindingBuilder6, new Options());
        androidx.appcompat.R.if_.write(bindingBuilder6);
        // Returns Unit after all six declarations; nothing about the definitions is returned to
        // the caller.
        return Unit.INSTANCE;
    }

    ModuleRegistrar() {
        super(1);
    }
}
