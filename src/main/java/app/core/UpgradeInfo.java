/*
 * Compares the API and client version codes saved from a previous run with those of the current
 * install and reports whether either changed. A stored value of 0 means nothing was recorded, so
 * the change checks and needsUpgrade return false for it. The constructor substitutes 1 for a zero
 * client version when a legacy database exists on an updated install, so that install counts as a
 * client change. applySettings passes the held LegacySettingsData to its callback only when
 * needsUpgrade is true.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import kotlin.Unit;

public final class UpgradeInfo implements VpnStateListener {
    /**
     * Table read by decode.
     */
    private static char[] encodedChars = {};
    private final int mCurrentApiVersion;
    private final int mCurrentClientVersion;
    /**
     * Value supplied by the caller; 0 means no earlier API version is known.
     */
    private final int mLastApiVersion;
    private final int mLastClientVersion;
    /**
     * Stays null until setSettings is called.
     */
    private LegacySettingsData settings = null;

    public UpgradeInfo(Context context, int apiVersion, int clientVersion) {
        this.mLastApiVersion = apiVersion;
        this.mCurrentApiVersion = DeviceUtils.getApiVersion();
        String[] databases = context.databaseList();
        boolean hasLegacyDatabase = false;
        // Stops at the first matching database name, since one match is enough.
        for (String database : databases) {
            if (database.equalsIgnoreCase("") || database.equalsIgnoreCase("ApplicationControlSettings.db")) {
                hasLegacyDatabase = true;
                break;
            }
        }
        // An updated install that still has the legacy database came from an old client.
        if (clientVersion == 0 && !isUpdated(context) && hasLegacyDatabase) {
            // Example: clientVersion 0, install times differ, legacy database present, current
            // version 500 gives last 1, so isClientChanged and needsUpgrade both return true.
            this.mLastClientVersion = 1;
        } else {
            this.mLastClientVersion = clientVersion;
        }
        this.mCurrentClientVersion = AppInfo.getVersionCode(context);
    }

    @Override
    public final int getCurrentApiVersion() {
        return this.mCurrentApiVersion;
    }

    @Override
    public final int getCurrentClientVersion() {
        return this.mCurrentClientVersion;
    }

    @Override
    public final int getLastClientVersion() {
        return this.mLastClientVersion;
    }

    @Override
    public final boolean isClientChanged() {
        // Example: last 0 returns false whatever the current version; last 400 with current 500
        // returns true.
        return this.mLastClientVersion != 0 && this.mLastClientVersion != this.mCurrentClientVersion;
    }

    @Override
    public final String toString() {
        return "UpgradeInformation{mCurrentApiVersion=" + this.mCurrentApiVersion + ", mLastApiVersion=" + this.mLastApiVersion + ", mLastClientVersion=" + this.mLastClientVersion + ", mCurrentClientVersion=" + this.mCurrentClientVersion + '}';
    }

    // Compares the first install time with the last update time; true when they match.
    private static boolean isUpdated(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Equal times mean the package has not been updated since it was first installed, and
            // true is returned in that case.
            return packageInfo.firstInstallTime == packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            decode(null, true, new int[]{}).intern();
            return false;
        }
    }

    @Override
    public final boolean isApiChanged() {
        // Same rule as isClientChanged, applied to API versions.
        return this.mLastApiVersion != 0 && this.mLastApiVersion != this.mCurrentApiVersion;
    }

    @Override
    public final LegacySettingsData getSettings() {
        return this.settings;
    }

    @Override
    public final void setSettings(LegacySettingsData snVar) {
        this.settings = snVar;
    }

    @Override
    public final void applySettings(edu<? super LegacySettingsData, Unit> onUpdated) {
        if (needsUpgrade()) {
            // The callback receives null if setSettings was never called.
            onUpdated.invoke(this.settings);
        }
    }

    @Override
    public final boolean needsUpgrade() {
        // A stored version of 1800000000 or more never triggers an upgrade; for example, last
        // 1800000000 with current 500 returns false.
        return this.mLastClientVersion != 0
                && this.mLastClientVersion != this.mCurrentClientVersion
                && this.mLastClientVersion < 1800000000;
    }

    // Decodes an entry of the encoded string table.
    private static String decode(byte[] flags, boolean reverse, int[] params) {
        // params needs at least four entries (start, length, shift, rotation); fewer throws
        // ArrayIndexOutOfBoundsException.
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(encodedChars, start, chars, 0, length);
        if (flags != null) {
            char[] decoded = new char[length];
            char previous = 0;
            for (int index = 0; index < length; index++) {
                // Each character is doubled, the flag bit is added, and the previous decoded
                // character is subtracted, so flags needs at least length entries.
                if (flags[index] == 1) {
                    decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                } else {
                    decoded[index] = (char) ((chars[index] << 1) - previous);
                }
                previous = decoded[index];
            }
            chars = decoded;
        }
        // Rotates left by rotation places: length 5, rotation 2 turns abcde into cdeab.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int tail = length - rotation;
            System.arraycopy(copy, 0, chars, tail, rotation);
            System.arraycopy(copy, rotation, chars, 0, tail);
        }
        // Reversal runs after the rotation, and the shift is applied last of all.
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                reversed[index] = chars[length - index - 1];
            }
            chars = reversed;
        }
        if (shift > 0) {
            for (int index = 0; index < length; index++) {
                chars[index] -= shift;
            }
        }
        return new String(chars);
    }
}
