/*
 * Resolves two dependencies from a Koin scope and combines them into a ComplianceStatusUseCase.
 * ServiceModuleRegistrar declares this object as the factory-kind definition for that use case, so
 * every lookup of the use case runs this code anew.
 */
package app.core;

import com.telteno.ucf.utils.DeviceComplianceChecker;
import org.koin.core.parameter.DefinitionParameters;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.scope.Scope;

/**
 * Builds a ComplianceStatusUseCase from a DeviceComplianceChecker and the AppControl,
 * both looked up through the resolver.
 */
final class DeviceComplianceBinding extends eez implements eeh {
    public static final DeviceComplianceBinding INSTANCE = new DeviceComplianceBinding();

    DeviceComplianceBinding() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object argument) {
        Scope resolver = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        eex.IconCompatParcelizer(resolver, "$receiver");
        eex.IconCompatParcelizer(parameters, "it");
        Object checker = resolver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceComplianceChecker.class), null, null);
        // The checker is resolved first and AppControl second, inside the constructor call. A
        // missing definition for either type makes get throw, so no use case is returned.
        return new ComplianceStatusUseCase((DeviceComplianceChecker) checker, (AppControl) resolver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AppControl.class), null, null));
    }
}
