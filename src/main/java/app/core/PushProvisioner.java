/*
 * Registers for push messages: execute copies the Google Cloud sender id from the
 * ServiceStateHolder into the SettingsProvider, then calls register with the unboxed Boolean
 * argument.
 */
package app.core;

import app.core.ebh;
import app.core.eex;

public final class PushProvisioner extends LiveDataTask {
    private final ServiceStateHolder provisioning;
    private final SettingsProvider push;

    @Override
    public final Object execute(Object value) {
        boolean booleanValue = (Boolean) value;
        // The sender id is read again on every call, so a changed id is set before each
        // registration.
        push.setSenderId(provisioning.getGoogleCloudSenderId());
        push.register(booleanValue);
        return ebh.read;
    }

    /** Registers the client to FCM now, as execute does. */
    public final void register(boolean force) {
        execute(force);
    }

    public PushProvisioner(ServiceStateHolder provisioning, SettingsProvider push) {
        eex.IconCompatParcelizer(provisioning, "provisioning");
        eex.IconCompatParcelizer(push, "push");
        this.provisioning = provisioning;
        this.push = push;
    }
}
