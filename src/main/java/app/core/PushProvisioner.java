package app.core;

import app.core.ebh;
import app.core.eex;

public final class PushProvisioner extends LiveDataTask {
    private final ServiceStateHolder provisioning;
    private final SettingsProvider push;

    @Override
    public final Object execute(Object value) {
        boolean booleanValue = (Boolean) value;
        push.setProvisioningState(provisioning.getState());
        push.setEnabled(booleanValue);
        return ebh.read;
    }

    public PushProvisioner(ServiceStateHolder provisioning, SettingsProvider push) {
        eex.IconCompatParcelizer(provisioning, "provisioning");
        eex.IconCompatParcelizer(push, "push");
        this.provisioning = provisioning;
        this.push = push;
    }
}
