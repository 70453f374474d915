package app.core;

/**
 * Supplies the access token of the client credentials and the client UUID. Listeners receive the
 * final status code of a token request through onStatusChanged.
 */
public interface ControlStatusProvider {

    public interface ControlStatusListener {
        void onStatusChanged(int status);
    }

    String getAccessToken();

    int fetchToken();

    String getClientUuid();

    void setPaused(boolean paused);

    /** The name SettingsClient and JsonPostClient call fetchToken by. */
    /** The client uuid of the CCR credentials. */
    default String getCcrUuid() {
        return getClientUuid();
    }

    default int refreshToken() {
        return fetchToken();
    }

    /** The name AnalyticsIdRequest calls fetchToken by. */
    default int refreshAccessToken() {
        return fetchToken();
    }

    /** The access token under the name the push worker reads it by. */
    default String getCcrToken() {
        return getAccessToken();
    }

    /** The name the push callbacks call fetchToken by: the status code of a new token request. */
    default int getStatusCode() {
        return fetchToken();
    }

    /** The access token under the name DoormanClient2 reads it by. */
    default String getToken() {
        return getAccessToken();
    }
}
