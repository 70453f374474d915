/*
 * Builds a FinderPermissionCheck for a Koin Scope from a DeviceFinder, an ExtraOnlyRecord and an
 * AccountInfoAction. Each is resolved by class with no qualifier and passed in that same order.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class TripleFieldReader extends LambdaBase implements eeh {
    public static final TripleFieldReader INSTANCE = new TripleFieldReader();

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiverArg, Object param2) {
        Scope receiver = (Scope)receiverArg;
        DefinitionParameters it = (DefinitionParameters)param2;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        Qualifier param3 = null;
        edt parameters$iv = (edt) null;

        // NineFieldReader resolves DeviceFinder itself as well as this check, and DualFieldReader
        // also needs AccountInfoAction. One lookup of the nine-field view model can therefore
        // reach DeviceFinder twice.
        DeviceFinder variable$iv = (DeviceFinder) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(DeviceFinder.class), param3, parameters$iv);
        ExtraOnlyRecord variable$iv2 = (ExtraOnlyRecord) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ExtraOnlyRecord.class), param3, parameters$iv);
        AccountInfoAction variable$iv3 = (AccountInfoAction) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AccountInfoAction.class), param3, parameters$iv);
        return new FinderPermissionCheck(variable$iv, variable$iv2, variable$iv3);
    }

    TripleFieldReader() {
        super(2);
    }
}
