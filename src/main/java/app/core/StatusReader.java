package app.core;

import io.reactivex.Observer;

public interface StatusReader extends SettingsCallback {
    String getDetails();

    String getStatusCode();

    String getStatusMessage();

    boolean isOnline();

    void refresh();

    void setOnline(boolean online);

    void subscribeStatus(Observer<AsyncResult<Boolean>> emitter);
}
