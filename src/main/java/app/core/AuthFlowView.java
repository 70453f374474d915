package app.core;

import android.content.Intent;

public interface AuthFlowView {

    void finish();

    void showMessage(String message);

    void setLoading(boolean loading);

    void openScreen(IntentRouter2.TargetScreen screen);

    void clearScreen();

    void startActivity(Intent intent);

    void openUrl(String url);

    void navigate(Navigator.AfterLoginAction action, boolean replace);

    void showContent();

    /** Opens the screen that silences the finder alarm. */
    void openAlarmSilencer();

    /** Opens Chrome. */
    void launchChrome();

    /** Opens the Huawei power manager (battery settings). */
    void openHuaweiPowerManager();

    /** Starts the screen for the target through the deep-link router. */
    void launchTarget(IntentRouter2.TargetScreen target);

    /** Shows the block screen of the given type, optionally through a PendingIntent. */
    void showBlockScreen(NavigationController.LimitType type, boolean sendAsBroadcast);

    /** Opens the URL in our own browser. */
    void launchUrl(String url);

    /** Opens the URL in the user's default browser (not ours), falling back to Chrome. */
    void launchBrowser(String url);

    /** Opens our browser with the given intent (or a plain VIEW intent when null). */
    void launchBrowser(Intent intent);

    /** Opens the app's details settings, or the battery-optimization request. */
    void openAppSettings(boolean isBatteryOptimization);
}
