/*
 * Koin factory function that turns a Scope into a NotificationSender. ActionSchemaNotifications
 * binds INSTANCE to NotificationSender as a factory, so every request for a sender runs this
 * method again.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class ActionNotificationSenderReader extends eez implements eeh {
    public static final ActionNotificationSenderReader INSTANCE = new ActionNotificationSenderReader();

    ActionNotificationSenderReader() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        Scope protoReader = (Scope) receiver;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer((DefinitionParameters) parameters, "it");
        Qualifier creationExtras = null;
        edt parametersFactory = null;
        // The sender's only dependency is the unnamed Notifications binding, fetched with no
        // qualifier or parameters. If Notifications is not declared, this call fails and no sender
        // is returned.
        return new NotificationSender((Notifications) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(Notifications.class), creationExtras, parametersFactory));
    }
}
