package app.core;

import io.reactivex.Observer;

public interface DeviceSettingsSource extends SettingsCallback {
    ControlStatusProvider getControlStatusProvider();

    String getDeviceName();

    boolean isLocked();

    void setAccountId(String accountId);

    void setCredentials(String username, String password);

    void setDeviceName(String deviceName);

    void setLocked(boolean locked);

    void subscribeLocked(Observer<AsyncResult<Boolean>> emitter);

    void subscribeStatus(Observer<AsyncResult<Integer>> emitter);
}
