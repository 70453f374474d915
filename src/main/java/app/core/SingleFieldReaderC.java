package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import app.core.j;

/**
 * Builds DeviceAdminFilter from LifecycleController. SingleFieldReaderG has the same single
 * LifecycleController input and constructs ObserveDeviceAdminEnabled instead.
 */
final class SingleFieldReaderC extends LambdaBase implements eeh {
    public static final SingleFieldReaderC INSTANCE = new SingleFieldReaderC();

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiverArg, Object param2) {
        ProtoReader receiver = (ProtoReader)receiverArg;
        InstructionCursorMapper it = (InstructionCursorMapper)param2;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        j.aux param3 = null;
        edt parameters$iv = (edt) null;

        LifecycleController variable$iv = (LifecycleController) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(LifecycleController.class), param3, parameters$iv);
        return new DeviceAdminFilter(variable$iv);
    }

    SingleFieldReaderC() {
        super(2);
    }
}
