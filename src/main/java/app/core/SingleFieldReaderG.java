package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import app.core.j;

/**
 * Builds ObserveDeviceAdminEnabled from LifecycleController. DualFieldReaderC passes the result as
 * the second argument of AppControlMediator.
 */
final class SingleFieldReaderG extends LambdaBase implements eeh {
    public static final SingleFieldReaderG INSTANCE = new SingleFieldReaderG();

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiverArg, Object param2) {
        ProtoReader receiver = (ProtoReader)receiverArg;
        InstructionCursorMapper it = (InstructionCursorMapper)param2;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        j.aux param3 = null;
        edt parameters$iv = (edt) null;

        LifecycleController variable$iv = (LifecycleController) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(LifecycleController.class), param3, parameters$iv);
        return new ObserveDeviceAdminEnabled(variable$iv);
    }

    SingleFieldReaderG() {
        super(2);
    }
}
