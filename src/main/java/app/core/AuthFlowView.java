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
}
