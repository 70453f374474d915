package app.core;

import io.reactivex.Observer;

/**
 * The sign-in session: stores the client credentials, hands out the token provider and reports
 * sign-in and status changes to its observers.
 */
public interface SessionProvider extends AuthProvider, SettingsCallback {

    void login(String proxyUser, String proxyKey);

    String getUsername();

    boolean hasCredentials();

    void observeStatus(Observer<AsyncResult<Integer>> observer);

    void observeLogin(Observer<AsyncResult<Boolean>> observer);

    void setAutoSignIn(boolean auto);

    void setTenant(String newTenant);

    void setUrl(String url);

    void saveSettings(VpnStateListener listener);

    /** The app upgrade's state, taken under the name saveSettings. */
    @Override
    default void onUpgradeInfo(VpnStateListener upgradeInfo) {
        saveSettings(upgradeInfo);
    }
}
