/*
 * Builds a UserTypeController for a Koin Scope from one SettingsStore, resolved by class with no
 * qualifier.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleFieldReaderB extends LambdaBase implements eeh {
    public static final SingleFieldReaderB INSTANCE = new SingleFieldReaderB();

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiverArg, Object param2) {
        Scope receiver = (Scope)receiverArg;
        DefinitionParameters it = (DefinitionParameters)param2;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        Qualifier param3 = null;
        edt parameters$iv = (edt) null;

        // UserTypeController is what SingleFieldReaderF resolves to build a UserProfileViewModel.
        // A lookup of that view model can therefore run this code first, giving the chain
        // SettingsStore, then UserTypeController, then UserProfileViewModel.
        SettingsStore variable$iv = (SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), param3, parameters$iv);
        return new UserTypeController(variable$iv);
    }

    SingleFieldReaderB() {
        super(2);
    }
}
