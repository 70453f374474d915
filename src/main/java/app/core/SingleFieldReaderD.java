/*
 * Builds an AccessibilityStatusViewModel for a Koin Scope from one ScanController4, resolved by
 * class with no qualifier.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleFieldReaderD extends LambdaBase implements eeh {
    public static final SingleFieldReaderD INSTANCE = new SingleFieldReaderD();

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiverArg, Object param2) {
        Scope receiver = (Scope)receiverArg;
        DefinitionParameters it = (DefinitionParameters)param2;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        Qualifier param3 = null;
        edt parameters$iv = (edt) null;

        ScanController4 variable$iv = (ScanController4) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanController4.class), param3, parameters$iv);
        // AccessibilityStatusViewModel is one of the two inputs DualFieldReaderB resolves, so
        // building an AppControlViewModel3 can lead here and then on to ScanController4.
        return new AccessibilityStatusViewModel(variable$iv);
    }

    SingleFieldReaderD() {
        super(2);
    }
}
