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

    /** Lets the attribution id be sent or not. */
    void setAttributionIdEnabled(boolean enabled);

    /** An extra part of the referrer, or null. */
    String getReferrerExtra();

    /** True when the install referrer came from a campaign that signs in without a login. */
    boolean isLoginlessEnabled();

    /** Asks the attribution service for a referrer code unless one is known or was asked for. */
    void generateCode();

    /** Tells the observer each time the referrer code is settled. */
    void subscribeLoginless(Observer<AsyncResult<Boolean>> observer);
}
