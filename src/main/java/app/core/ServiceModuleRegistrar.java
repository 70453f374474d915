/*
 * Fills a Koin module with three factory-kind bean definitions, for DeviceComplianceResult,
 * ComplianceStatusUseCase and LaunchTargetAdvancer. Each definition is backed by a builder object
 * read from a static INSTANCE field. The same steps repeat for each type: create an unqualified
 * BeanDefinition keyed by the type, attach the builder, set the kind, then declare it on the
 * module with default Options.
 */
package app.core;

import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import app.core.ebh;
import app.core.edu;
import app.core.eeh;
import kotlin.jvm.functions.Function2;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Options;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class ServiceModuleRegistrar extends eez implements edu {
    public static final ServiceModuleRegistrar INSTANCE = new ServiceModuleRegistrar();

    ServiceModuleRegistrar() {
        super(1);
    }

    // Registers a factory definition for each of the three compliance components.
    @Override
    public final Object invoke(Object receiver) {
        // The receiver is the Koin module being populated; all three definitions are declared on
        // it in order.
        Module registry = (Module) receiver;
        eex.IconCompatParcelizer(registry, "$receiver");
        Function2<Scope, DefinitionParameters, DeviceComplianceResult> deviceComplianceReader = DeviceComplianceReader.INSTANCE;
        // This one null qualifier fills both qualifier slots of every BeanDefinition, so each type
        // is registered without a name and is found by type alone.
        Qualifier qualifier = (Qualifier) null;
        DefinitionFactory definitionFactory = DefinitionFactory.INSTANCE;
        // Kind.Factory tells Koin to run the definition on every lookup, so each get returns a new
        // object rather than a cached one.
        Kind factoryKind = Kind.Factory;
        BeanDefinition complianceResultDefinition = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceComplianceResult.class));
        eex.IconCompatParcelizer(deviceComplianceReader, "<set-?>");
        // The definition and kind are both set before declareDefinition, so the module receives a
        // fully configured definition.
        complianceResultDefinition.setDefinition(deviceComplianceReader);
        eex.IconCompatParcelizer(factoryKind, "<set-?>");
        complianceResultDefinition.setKind(factoryKind);
        registry.declareDefinition(complianceResultDefinition, new Options());
        // DeviceComplianceBinding resolves DeviceComplianceChecker and AppControl when it runs, so
        // both types need definitions in a loaded module before a ComplianceStatusUseCase is
        // requested.
        eeh<Scope, DefinitionParameters, ComplianceStatusUseCase> deviceComplianceBinding = (eeh) DeviceComplianceBinding.INSTANCE;
        DefinitionFactory definitionFactory2 = DefinitionFactory.INSTANCE;
        Kind factoryKind2 = Kind.Factory;
        BeanDefinition complianceStatusDefinition = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(ComplianceStatusUseCase.class));
        eex.IconCompatParcelizer(deviceComplianceBinding, "<set-?>");
        complianceStatusDefinition.setDefinition(deviceComplianceBinding);
        eex.IconCompatParcelizer(factoryKind2, "<set-?>");
        complianceStatusDefinition.setKind(factoryKind2);
        registry.declareDefinition(complianceStatusDefinition, new Options());
        Function2<Scope, DefinitionParameters, LaunchTargetAdvancer> threeFieldReader = ThreeFieldReader.INSTANCE;
        DefinitionFactory definitionFactory3 = DefinitionFactory.INSTANCE;
        Kind factoryKind3 = Kind.Factory;
        BeanDefinition launchTargetDefinition = new BeanDefinition<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(LaunchTargetAdvancer.class));
        eex.IconCompatParcelizer(threeFieldReader, "<set-?>");
        launchTargetDefinition.setDefinition(threeFieldReader);
        eex.IconCompatParcelizer(factoryKind3, "<set-?>");
        launchTargetDefinition.setKind(factoryKind3);
        registry.declareDefinition(launchTargetDefinition, new Options());
        return ebh.read;
    }
}
