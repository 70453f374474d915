package app.core;

import app.core.aor;
import app.core.bek;
import app.core.ebh;
import app.core.edu;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import app.core.eqt;
import app.core.eqw;
import app.core.eqx;
import app.core.eqz;
import app.core.erm;
import app.core.j;

/**
 * Registration block that binds only NotificationSender, created by
 * ActionNotificationSenderReader. It is an eqz.Factory entry registered with eqw((byte) 0).
 */
final class ActionSchemaNotifications extends eez implements edu {
    public static final ActionSchemaNotifications INSTANCE = new ActionSchemaNotifications();

    ActionSchemaNotifications() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        aor.iF registry = (aor.iF) receiver;
        eex.IconCompatParcelizer(registry, "$receiver");
        eeh<erm, bek.aux, NotificationSender> function2 = ActionNotificationSenderReader.INSTANCE;
        j.aux qualifier = null;
        eqx eagerKind = eqx.read;
        eqz factoryKind = eqz.Factory;
        // The raw eqt type means the reader's result type is not checked against
        // NotificationSender.class.
        eqt bindingBuilder = new eqt<>(qualifier, qualifier, efg.MediaBrowserCompat$CustomActionResultReceiver(NotificationSender.class));
        eex.IconCompatParcelizer(function2, "<set-?>");
        bindingBuilder.write = function2;
        eex.IconCompatParcelizer(factoryKind, "<set-?>");
        bindingBuilder.IconCompatParcelizer = factoryKind;
        registry.read(bindingBuilder, new eqw((byte) 0));
        return ebh.read;
    }
}
