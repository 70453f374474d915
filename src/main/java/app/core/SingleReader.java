package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import app.core.j;

/**
 * Builds ConsentStateController from a TimerSource. CountController resolves TimerSource too;
 * whether both get the same instance depends on how TimerSource is bound.
 */
final class SingleReader extends LambdaBase implements eeh {
    public static final SingleReader INSTANCE = new SingleReader();

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiverArg, Object param2) {
        ProtoReader receiver = (ProtoReader)receiverArg;
        InstructionCursorMapper it = (InstructionCursorMapper)param2;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        j.aux param3 = null;
        edt parameters$iv = (edt) null;

        TimerSource variable$iv = (TimerSource) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(TimerSource.class), param3, parameters$iv);
        return new ConsentStateController(variable$iv);
    }

    SingleReader() {
        super(2);
    }
}
