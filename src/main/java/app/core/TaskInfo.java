package app.core;

import android.content.ComponentName;

public final class TaskInfo {
    public ComponentName topActivity = null;
    public int taskId = -1;
    public boolean chromeLiteModeDialog = false;
    public boolean chromeLiteModeSettingsEnabled = false;
    public boolean isInMultiWindowMode = false;
    public boolean isHuaweiGuestModeExploiter = false;
    public boolean isHuaweiUltraBatteryExploiter = false;
    public boolean isTimeZoneExploiter = false;
    public boolean isXiaomiAppInfoExploiter = false;
    public boolean isScreenPinExploiter = false;
    public boolean isSplitScreenExploiter = false;
    public boolean usedHomeButton;
    /** The handlers keep the foreground component for the other handlers. */
    public boolean keepComponent;
    /** The launcher is leaving its power-save edit state. */
    public boolean leavingPowerSaveEdit;
    public boolean active;
    /** A handler has dealt with the event (reported or blocked it). */
    public boolean handled;
    public boolean matched;
    public boolean splitScreen;

    @Override
    public final String toString() {
        String text = "TaskInfo [" + "top: " + (this.topActivity != null ? this.topActivity.toString() : "null") + "" + this.taskId + " mIsInMultiWindowMode: " + this.isInMultiWindowMode + " mChromeLiteModeSettingsEnabled: " + this.chromeLiteModeSettingsEnabled + " mChromeLiteModeDialog: " + this.chromeLiteModeDialog + "" + false + " mUsedHomeButton: " + this.usedHomeButton + " mIsHuaweiGuestModeExploiter: " + this.isHuaweiGuestModeExploiter + " mIsHuaweiUltraBatteryExploiter: " + this.isHuaweiUltraBatteryExploiter + " mIsTimeZoneExploiter: " + this.isTimeZoneExploiter + " mIsXiaomiAppInfoExploiter: " + this.isXiaomiAppInfoExploiter + " mIsScreenPinExploiter: " + this.isScreenPinExploiter + " mIsSplitScreenExploiter: " + this.isSplitScreenExploiter + "]";
        return text;
    }
}
