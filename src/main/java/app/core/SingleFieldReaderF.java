/*
 * Builds a UserProfileViewModel for a Koin Scope from one UserTypeController, resolved by class
 * with no qualifier.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleFieldReaderF extends LambdaBase implements eeh {
    public static final SingleFieldReaderF INSTANCE = new SingleFieldReaderF();

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiverArg, Object param2) {
        Scope receiver = (Scope)receiverArg;
        DefinitionParameters it = (DefinitionParameters)param2;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        Qualifier param3 = null;
        edt parameters$iv = (edt) null;

        // UserTypeController is the type SingleFieldReaderB builds from SettingsStore. The
        // resulting view model is an input to both DualFieldReaderB and DualFieldReaderC, which
        // pass it as their first constructor argument.
        UserTypeController variable$iv = (UserTypeController) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(UserTypeController.class), param3, parameters$iv);
        return new UserProfileViewModel(variable$iv);
    }

    SingleFieldReaderF() {
        super(2);
    }
}
