/*
 * Builds an ActivityKeyHandler for a Koin Scope from one ScanController4, resolved by class with
 * no qualifier and null edt parameters.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleFieldReaderA extends LambdaBase implements eeh {
    public static final SingleFieldReaderA INSTANCE = new SingleFieldReaderA();

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiverArg, Object param2) {
        Scope receiver = (Scope)receiverArg;
        DefinitionParameters it = (DefinitionParameters)param2;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        Qualifier param3 = null;
        edt parameters$iv = (edt) null;

        // ScanController4 is also resolved by SingleFieldReaderD, SingleFieldReaderE,
        // SixFieldReader and ThreeFieldReaderB. Whether they all share one instance depends on the
        // kind it is registered with.
        ScanController4 variable$iv = (ScanController4) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanController4.class), param3, parameters$iv);
        return new ActivityKeyHandler(variable$iv);
    }

    SingleFieldReaderA() {
        super(2);
    }
}
