/*
 * Coordinates a list of scanner features and the foreground notification that depends on them.
 * execute attaches a FeatureListener to each feature's active-state LiveData, then runs both
 * recomputations once at the end. applyFeatureStates counts the features whose state is true and
 * pushes a single multiple-active flag to every feature. updateForegroundLocation derives the
 * notification kind from the active features and passes it to Notifications. The static
 * updateFeatures and updateForeground let the listener reach those private steps, and a nested
 * PermissionChecker wraps Context and PackageManager queries.
 */
package app.core;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.lifecycle.LiveData;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;

public final class FeatureManager extends BaseViewModel {
    /**
     * Kept as the caller's list, not copied, and only read here; its order decides which active
     * feature wins in updateForegroundLocation.
     */
    private final List<BaseScanner> features;
    private final Notifications notifications;

    @SuppressWarnings("unchecked")
    public FeatureManager(List<? extends BaseScanner> features, Notifications notifications) {
        eex.IconCompatParcelizer(features, "features");
        eex.IconCompatParcelizer(notifications, "notifications");
        // The unchecked cast holds because this class only reads elements as BaseScanner and never
        // adds to the list.
        this.features = (List<BaseScanner>) features;
        this.notifications = notifications;
    }

    @Override
    public final void execute(Object parameters) {
        int entry = metadataCounter + 83;
        mediaItemCounter = entry % 128;
        int entryParity = entry % 2;
        // A parameters value that is not a Unit fails here with ClassCastException.
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        this.features.size();
        // The decoded text is not used further.
        decode((char) (5370 - TextUtils.indexOf("", '0', 0, 0)), AndroidCharacter.getEastAsianWidth('0') - 4,
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 41).intern();
        // Each feature gets its own listener, but every listener drives both recomputations over
        // all features, so a change in any one feature re-evaluates the whole list.
        for (final BaseScanner baseScanner : this.features) {
            observerRegistry.observe(baseScanner.getActiveState(), new FeatureListener(this));
            int step = mediaItemCounter + 25;
            metadataCounter = step % 128;
            int stepParity = step % 2;
        }
        // Both steps run now so that features and notifications reflect the current states, not
        // only after a later change.
        applyFeatureStates();
        updateForegroundLocation();
    }

    // Tells every feature whether more than one feature is currently active.
    private final void applyFeatureStates() {
        int entry = metadataCounter + 99;
        mediaItemCounter = entry % 128;
        final Iterable<BaseScanner> iterable = this.features;
        if (entry % 2 == 0) {
            int trap = 92 / 0;
        }
        int activeCount = 0;
        // The emptiness shortcut applies only to Collections; an empty list skips the loop and
        // leaves activeCount at 0.
        if (!(iterable instanceof Collection) || !((Collection<BaseScanner>) iterable).isEmpty()) {
            for (BaseScanner baseScanner : iterable) {
                Object value = baseScanner.getActiveState().getValue();
                if (value != null) {
                    int step = mediaItemCounter + 33;
                    metadataCounter = step % 128;
                    int stepParity = step % 2;
                } else {
                    value = null;
                    int step = mediaItemCounter + 27;
                    metadataCounter = step % 128;
                    int stepParity = step % 2;
                }
                // A null LiveData value and a null Boolean both count as inactive; a non-Boolean
                // value would throw ClassCastException on this cast.
                Boolean active = (Boolean) value;
                boolean isActive;
                if (active != null) {
                    int step = mediaItemCounter + 73;
                    metadataCounter = step % 128;
                    int stepParity = step % 2;
                    isActive = active;
                    int after = mediaItemCounter + 113;
                    metadataCounter = after % 128;
                    int afterParity = after % 2;
                } else {
                    isActive = false;
                }
                // Only active features are counted; the guard throws if the count wraps past
                // Integer.MAX_VALUE into negative numbers.
                if (isActive && ++activeCount < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        // Example: states true, null, true give activeCount 2, so multipleActive is true; a single
        // true, or no true at all, gives false.
        final boolean multipleActive = !(activeCount <= 1);
        // The decoded text is not used further.
        decode((char) (5371 - Color.green(0)), ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                KeyEvent.normalizeMetaState(0) + 41).intern();
        // The same flag goes to every feature, inactive ones included.
        for (BaseScanner baseScanner : this.features) {
            baseScanner.setMultipleActive(multipleActive);
        }
    }

    // Picks the foreground notification kind from the active features.
    private final void updateForegroundLocation() {
        int entry = metadataCounter + 79;
        mediaItemCounter = entry % 128;
        int entryParity = entry % 2;
        // Stays NOT_NEEDED when no feature reports true, including for an empty list.
        ForegroundNotificationLocation foregroundNotificationLocation = ForegroundNotificationLocation.FOREGROUND_NOTIFICATION_NOT_NEEDED;
        for (BaseScanner baseScanner : this.features) {
            Object value = baseScanner.getActiveState().getValue();
            if (value != null) {
                int step = metadataCounter + 123;
                mediaItemCounter = step % 128;
                int stepParity = step % 2;
            } else {
                value = null;
            }
            Boolean active = (Boolean) value;
            // Features whose state is null are skipped and leave the current choice unchanged.
            if (active != null) {
                eex.MediaBrowserCompat$CustomActionResultReceiver(active, "foregroundServiceIsActive");
                if (active) {
                    // An active DeviceFinder selects LOCATION_NEEDED and any other active feature
                    // selects LOCATION_NOT_NEEDED; later features in list order overwrite earlier
                    // ones. Example: [DeviceFinder true, other true] ends as LOCATION_NOT_NEEDED,
                    // while [other true, DeviceFinder true] ends as LOCATION_NEEDED.
                    if (baseScanner instanceof DeviceFinder) {
                        int step = mediaItemCounter + 33;
                        metadataCounter = step % 128;
                        foregroundNotificationLocation = ForegroundNotificationLocation.FOREGROUND_NOTIFICATION_LOCATION_NEEDED;
                        if (step % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                        continue;
                    }
                    foregroundNotificationLocation = ForegroundNotificationLocation.FOREGROUND_NOTIFICATION_LOCATION_NOT_NEEDED;
                }
            }
        }
        // Sent on every recomputation, even when the kind did not change.
        this.notifications.setForegroundLocation(foregroundNotificationLocation);
    }

    /**
     * Static bridge FeatureListener uses to reach the private applyFeatureStates; a null argument
     * throws NullPointerException.
     */
    public static final void updateFeatures(FeatureManager featureManager) {
        int entry = mediaItemCounter + 21;
        metadataCounter = entry % 128;
        int entryParity = entry % 2;
        featureManager.applyFeatureStates();
        int exit = metadataCounter + 11;
        mediaItemCounter = exit % 128;
        int exitParity = exit % 2;
    }

    /**
     * Static bridge to the private updateForegroundLocation, called right after updateFeatures by
     * FeatureListener; a null argument throws NullPointerException.
     */
    public static final void updateForeground(FeatureManager featureManager) {
        int entry = mediaItemCounter + 111;
        metadataCounter = entry % 128;
        int entryParity = entry % 2;
        featureManager.updateForegroundLocation();
        int exit = mediaItemCounter + 15;
        metadataCounter = exit % 128;
        int exitParity = exit % 2;
    }

    /**
     * Filled together with decodeKey by initEncoded from the static initializer, so both are set
     * before any decode call.
     */
    private static char[] encodedChars;
    private static long decodeKey;
    private static int mediaItemCounter = 1;
    private static int metadataCounter = 0;

    static {
        // Must run before decode is first used, because decode reads encodedChars and decodeKey
        // without checking them.
        initEncoded();
        int entry = mediaItemCounter + 45;
        metadataCounter = entry % 128;
        int entryParity = entry % 2;
    }

    static void initEncoded() {
        encodedChars = new char[]{'\u14b4', '\u943f', '\u15c4', '\u956c', '\u1611', '\u97b3', '\u177a', '\u9037', '\u11a4',
                '\u915f', '\u12e2', '\u93be', '\u1341', '\u9cfa', '\u1d9a', '\u9d2f', '\u1eff', '\u9fb3', '\u1f38',
                '\u98dd', '\u186a', '\u9903', '\u1ad6', '\u9a72', '\u1b0a', '\u84b9', '\u044e', '\u8516', '\u06bd',
                '\u8666', '\u07fb', '\u8080', 'O', '\u81f8', '\u02a2', '\u823a', '\u03c6', '\u8346', '\u0c3e', '\u8dc2',
                '\u0d6e'};
        decodeKey = -3064842479205580634L;
    }

    // XOR-decodes a slice of encodedChars.
    private static String decode(char mask, int offset, int length) {
        int entry = mediaItemCounter + 101;
        metadataCounter = entry % 128;
        int entryParity = entry % 2;
        // A negative length throws NegativeArraySizeException here.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            int step = mediaItemCounter + 27;
            metadataCounter = step % 128;
            int stepParity = step % 2;
            // Each output char is encodedChars[offset + index] XOR (index * decodeKey) XOR mask,
            // computed as a long and cut to its low 16 bits by the char cast; offset + length
            // beyond encodedChars.length throws ArrayIndexOutOfBoundsException.
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
        }
        String decoded = new String(chars);
        int exit = metadataCounter + 29;
        mediaItemCounter = exit % 128;
        int exitParity = exit % 2;
        return decoded;
    }

    /**
     * Thin wrapper over the public context field; the no-argument constructor leaves it null, so
     * every method throws NullPointerException until context is assigned.
     */
    public static final class PermissionChecker {
        public Context context;

        private PermissionChecker() {
        }

        public PermissionChecker(Context context) {
            this.context = context;
        }

        /**
         * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the current binder
         * caller, or for this process when no IPC call is in progress.
         */
        public final int checkCallingPermission(String permission) {
            return this.context.checkCallingOrSelfPermission(permission);
        }

        public final int checkPackagePermission(String permission, String packageName) {
            return this.context.getPackageManager().checkPermission(permission, packageName);
        }

        /**
         * Throws NameNotFoundException when no package with that name is installed.
         */
        public final PackageInfo getPkgInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
            return this.context.getPackageManager().getPackageInfo(packageName, flags);
        }

        public final ApplicationInfo getAppInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
            return this.context.getPackageManager().getApplicationInfo(packageName, flags);
        }

        /**
         * A caller in this process is checked with the InstantApps helper; a foreign caller on API
         * 26 and above is resolved from its uid to a package name and checked through
         * PackageManager; below API 26 a foreign caller is always reported as not instant.
         */
        public final boolean isCallerInstantApp() {
            if (Binder.getCallingUid() == android.os.Process.myUid()) {
                return com.google.android.gms.common.wrappers.InstantApps.isInstantApp(this.context);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
                // An unknown uid yields a null name, which counts as not an instant app.
                return nameForUid != null && this.context.getPackageManager().isInstantApp(nameForUid);
            }
            return false;
        }

        public final boolean isPackageOfUid(int uid, String packageName) {
            if (Build.VERSION.SDK_INT >= 19) {
                try {
                    ((AppOpsManager) this.context.getSystemService("appops")).checkPackage(uid, packageName);
                    return true;
                } catch (SecurityException e) {
                    return false;
                }
            }
            // Pre-API 19 fallback: an exact name match among the uid's packages; a null name or a
            // null package list gives false.
            String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(uid);
            if (packageName != null && packagesForUid != null) {
                for (String candidate : packagesForUid) {
                    if (packageName.equals(candidate)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
