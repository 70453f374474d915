package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import app.core.j;

/**
 * Builds ActivityKeyHandler from ScanController4. SingleFieldReaderD and SingleFieldReaderE have
 * the same shape and differ only in the class they construct.
 */
final class SingleFieldReaderA extends LambdaBase implements eeh {
    public static final SingleFieldReaderA INSTANCE = new SingleFieldReaderA();

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiverArg, Object param2) {
        ProtoReader receiver = (ProtoReader)receiverArg;
        InstructionCursorMapper it = (InstructionCursorMapper)param2;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        j.aux param3 = null;
        edt parameters$iv = (edt) null;

        ScanController4 variable$iv = (ScanController4) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanController4.class), param3, parameters$iv);
        return new ActivityKeyHandler(variable$iv);
    }

    SingleFieldReaderA() {
        super(2);
    }
}
