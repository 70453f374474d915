package app.core;

import android.os.Bundle;

import io.reactivex.Observer;

/**
 * Key, value and flag settings, readable directly or fetched through Result callbacks.
 */
public interface SettingsProvider extends BaseController {
    int getIntValue();

    boolean isFlagSet();

    void fetchString(Observer<AsyncResult<String>> callback);

    void fetchValue(Observer<AsyncResult<String>> callback);

    void fetchBundle(Observer<AsyncResult<Bundle>> callback);

    void setKey(String key);

    String getKey();

    /** The push registration token: the key. */
    default String getToken() {
        return getKey();
    }

    void setValue(String value);

    void setFlag(boolean flag);

    /** Whether push messaging is on (the flag). */
    default boolean isEnabled() {
        return isFlagSet();
    }

    /** Marks the push registration for a refresh after an app upgrade (the flag). */
    default void setRefreshRequired(boolean required) {
        setFlag(required);
    }

    /** The push registration state as bit flags (see PushRegistrar). */
    int getRegistrationState();

    /** Stores the FCM sender id that provisioning hands out. */
    void setSenderId(String senderId);

    /** Registers the client to FCM; force registers again even when registered. */
    void register(boolean force);

    /** Observes the push message bundles. */
    void observeBundle(Observer<AsyncResult<Bundle>> observer);

    /** Observes the FCM client id. */
    void observeFcmClientId(Observer<AsyncResult<String>> observer);

    /** Observes the push client id. */
    void observePushClientId(Observer<AsyncResult<String>> observer);

    /** Whether a push client id is stored. */
    boolean hasPushClientId();

    /** The stored FCM client id, empty when none. */
    String getFcmClientId();
}
