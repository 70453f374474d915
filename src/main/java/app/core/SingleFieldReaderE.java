package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import app.core.j;

/**
 * Builds ActivityGuard from ScanController4, the same input as SingleFieldReaderA and
 * SingleFieldReaderD. Only the constructed class differs between the three.
 */
final class SingleFieldReaderE extends LambdaBase implements eeh {
    public static final SingleFieldReaderE INSTANCE = new SingleFieldReaderE();

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiverArg, Object param2) {
        ProtoReader receiver = (ProtoReader)receiverArg;
        InstructionCursorMapper it = (InstructionCursorMapper)param2;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        j.aux param3 = null;
        edt parameters$iv = (edt) null;

        ScanController4 variable$iv = (ScanController4) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanController4.class), param3, parameters$iv);
        return new ActivityGuard(variable$iv);
    }

    SingleFieldReaderE() {
        super(2);
    }
}
