/*
 * Returns a new IsHuaweiDeviceUseCase without consulting the scope. The arguments are only cast
 * and passed to eex.IconCompatParcelizer.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import org.koin.core.scope.Scope;

final class ServiceFactory33 extends eez implements eeh {
    public static final ServiceFactory33 INSTANCE = new ServiceFactory33();

    ServiceFactory33() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // ServiceFactory43 asks the scope for this type when it builds HuaweiSubUserLaunchCheck.
        return new IsHuaweiDeviceUseCase();
    }
}
