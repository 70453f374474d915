/*
 * Returns a new DecryptedStringAction without any scope lookup; both arguments are only cast and
 * passed to eex.IconCompatParcelizer.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import org.koin.core.scope.Scope;

final class ServiceFactory38 extends eez implements eeh {
    public static final ServiceFactory38 INSTANCE = new ServiceFactory38();

    ServiceFactory38() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // With no dependencies to resolve, this factory cannot fail on a missing definition, and
        // each call yields a fresh object.
        return new DecryptedStringAction();
    }
}
