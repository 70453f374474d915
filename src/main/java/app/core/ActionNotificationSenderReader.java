package app.core;

import app.core.bek;
import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import app.core.erm;
import app.core.j;

/**
 * Two-argument reader (super(2)) that builds a NotificationSender from one Notifications lookup on
 * the erm receiver. The bek.aux argument is only passed to the check.
 */
final class ActionNotificationSenderReader extends eez implements eeh {
    public static final ActionNotificationSenderReader INSTANCE = new ActionNotificationSenderReader();

    ActionNotificationSenderReader() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        // These casts throw ClassCastException if the caller passes anything other than an erm and
        // a bek.aux.
        erm protoReader = (erm) receiver;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer((bek.aux) parameters, "it");
        j.aux creationExtras = null;
        edt parametersFactory = null;
        return new NotificationSender((Notifications) protoReader.read(efg.MediaBrowserCompat$CustomActionResultReceiver(Notifications.class), creationExtras, parametersFactory));
    }
}
