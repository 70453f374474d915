package app.core;

import app.core.aor;
import app.core.bek;
import app.core.ebh;
import app.core.edu;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import app.core.eqt;
import app.core.eqw;
import app.core.eqx;
import app.core.eqz;
import app.core.erm;
import app.core.j;

/**
 * Registers three definitions into the aor.iF given to invoke. It holds no state, so the shared
 * INSTANCE can be reused.
 */
final class ServiceModuleRegistrar extends eez implements edu {
    public static final ServiceModuleRegistrar INSTANCE = new ServiceModuleRegistrar();

    ServiceModuleRegistrar() {
        // The 1 matches the single argument that invoke takes.
        super(1);
    }

    // Registers a factory definition for each of the three compliance components.
    @Override
    public final Object invoke(Object receiver) {
        aor.iF registry = (aor.iF) receiver;
        eex.IconCompatParcelizer(registry, "$receiver");
        // This raw cast is unchecked. The factory must yield the DeviceComplianceResult named in
        // the class key below, or a mismatch surfaces only when the instance is later cast.
        eeh<erm, bek.aux, DeviceComplianceResult> deviceComplianceReader = (eeh) DeviceComplianceReader.INSTANCE;
        j.aux qualifier = (j.aux) null;
        eqx definitionFactory = eqx.read;
        eqz factoryKind = eqz.Factory;
        eqt complianceResultDefinition = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceComplianceResult.class));
        eex.IconCompatParcelizer(deviceComplianceReader, "<set-?>");
        // Both fields are set before registry.read, so each definition is complete when it is
        // registered.
        complianceResultDefinition.write = deviceComplianceReader;
        eex.IconCompatParcelizer(factoryKind, "<set-?>");
        complianceResultDefinition.IconCompatParcelizer = factoryKind;
        // Each registration gets a fresh eqw.
        registry.read(complianceResultDefinition, new eqw((byte) 0));
        // ComplianceStatusUseCase here must match what DeviceComplianceBinding constructs.
        eeh<erm, bek.aux, ComplianceStatusUseCase> deviceComplianceBinding = (eeh) DeviceComplianceBinding.INSTANCE;
        eqx definitionFactory2 = eqx.read;
        eqz factoryKind2 = eqz.Factory;
        eqt complianceStatusDefinition = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(ComplianceStatusUseCase.class));
        eex.IconCompatParcelizer(deviceComplianceBinding, "<set-?>");
        complianceStatusDefinition.write = deviceComplianceBinding;
        eex.IconCompatParcelizer(factoryKind2, "<set-?>");
        complianceStatusDefinition.IconCompatParcelizer = factoryKind2;
        registry.read(complianceStatusDefinition, new eqw((byte) 0));
        // ThreeFieldReader must yield the LaunchTargetAdvancer used as this definition's key.
        eeh<erm, bek.aux, LaunchTargetAdvancer> threeFieldReader = (eeh) ThreeFieldReader.INSTANCE;
        eqx definitionFactory3 = eqx.read;
        eqz factoryKind3 = eqz.Factory;
        eqt launchTargetDefinition = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(LaunchTargetAdvancer.class));
        eex.IconCompatParcelizer(threeFieldReader, "<set-?>");
        launchTargetDefinition.write = threeFieldReader;
        eex.IconCompatParcelizer(factoryKind3, "<set-?>");
        launchTargetDefinition.IconCompatParcelizer = factoryKind3;
        registry.read(launchTargetDefinition, new eqw((byte) 0));
        return ebh.read;
    }
}
