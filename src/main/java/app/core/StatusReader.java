package app.core;

import app.core.dza;

public interface StatusReader extends SettingsCallback {
    String getDetails();

    String getStatusCode();

    String getStatusMessage();

    boolean isOnline();

    void refresh();

    void setOnline(boolean online);

    void subscribeStatus(dza<AsyncResult<Boolean>> emitter);
}
