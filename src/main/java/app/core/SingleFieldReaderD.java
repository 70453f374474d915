package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import app.core.j;

/**
 * Builds AccessibilityStatusViewModel from ScanController4. DualFieldReaderB passes the result as
 * the second argument of AppControlViewModel3.
 */
final class SingleFieldReaderD extends LambdaBase implements eeh {
    public static final SingleFieldReaderD INSTANCE = new SingleFieldReaderD();

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiverArg, Object param2) {
        ProtoReader receiver = (ProtoReader)receiverArg;
        InstructionCursorMapper it = (InstructionCursorMapper)param2;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        j.aux param3 = null;
        edt parameters$iv = (edt) null;

        ScanController4 variable$iv = (ScanController4) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanController4.class), param3, parameters$iv);
        return new AccessibilityStatusViewModel(variable$iv);
    }

    SingleFieldReaderD() {
        super(2);
    }
}
