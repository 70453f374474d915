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

    /** The attribution id of the install referrer, when attribution is on. */
    String getAttributionId();

    /** The install referrer (campaign) the app was installed with, or null. */
    String getReferrer();
}
