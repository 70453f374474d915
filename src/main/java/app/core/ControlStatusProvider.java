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
    default int refreshToken() {
        return fetchToken();
    }

    /** The name AnalyticsIdRequest calls fetchToken by. */
    default int refreshAccessToken() {
        return fetchToken();
    }
}
