package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import app.core.j;

/**
 * Builds UserTypeController from SettingsStore. SingleFieldReaderF constructs UserProfileViewModel
 * from a UserTypeController, so a lookup of that view model runs this chain.
 */
final class SingleFieldReaderB extends LambdaBase implements eeh {
    public static final SingleFieldReaderB INSTANCE = new SingleFieldReaderB();

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiverArg, Object param2) {
        ProtoReader receiver = (ProtoReader)receiverArg;
        InstructionCursorMapper it = (InstructionCursorMapper)param2;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        j.aux param3 = null;
        edt parameters$iv = (edt) null;

        SettingsStore variable$iv = (SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), param3, parameters$iv);
        return new UserTypeController(variable$iv);
    }

    SingleFieldReaderB() {
        super(2);
    }
}
