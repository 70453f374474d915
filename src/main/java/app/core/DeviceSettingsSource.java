package app.core;

import app.core.dza;

public interface DeviceSettingsSource extends SettingsCallback {
    ControlStatusProvider getControlStatusProvider();

    String getDeviceName();

    boolean isLocked();

    void setAccountId(String accountId);

    void setCredentials(String username, String password);

    void setDeviceName(String deviceName);

    void setLocked(boolean locked);

    void subscribeLocked(dza<AsyncResult<Boolean>> emitter);

    void subscribeStatus(dza<AsyncResult<Integer>> emitter);
}
