/*
 * Decides whether a privacy condition holds: execute returns true only when the callback reports
 * the app as default browser and the connection status is neither CONNECTED nor NO_NETWORK. The
 * static counters branchCounter and callCounter are shared by every instance and by decode, and
 * each update keeps them in 0..127 through % 128. The nested PackageStateCache reads the app's
 * version code once under a lock and returns the stored value after that.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ExpandableListView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BrowserPrivacyTask extends LiveDataTask {

    private static int charShift;
    private static int branchCounter = 1;
    private static int callCounter;
    private final ServiceCallback defaultBrowserInfo;
    private final ProvisioningViewModel privacy;

    static {
        // charShift must be set before decode can run, so it is assigned first. With branchCounter
        // at 1, next is 76, callCounter becomes 76, and the even value skips the branch below.
        initCharShift();
        int next = branchCounter + 75;
        callCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 27 / 0;
        }
    }

    public BrowserPrivacyTask(ServiceCallback defaultBrowserInfo, ProvisioningViewModel privacy) {
        super();
        Intrinsics.checkNotNullParameter(defaultBrowserInfo, "defaultBrowserInfo");
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        this.defaultBrowserInfo = defaultBrowserInfo;
        this.privacy = privacy;
    }

    @Override
    public final Object execute(Object params) {
        // The cast runs before the null check, so a non-Unit argument fails with
        // ClassCastException.
        Intrinsics.checkNotNullParameter((Unit) params, "parameters");
        boolean isDefault = defaultBrowserInfo.isDefaultBrowser();
        ConnectionStatus status = privacy.getConnectionStatus();
        boolean result = true;
        int reachable;
        // reachable becomes 1 for CONNECTED or NO_NETWORK. Any other status gives 0, and so does
        // null, because both != tests pass.
        if (status != ConnectionStatus.CONNECTED && status != ConnectionStatus.NO_NETWORK) {
            reachable = 0;
        } else {
            int step = callCounter + 29;
            branchCounter = step % 128;
            int stepParity = step % 2;
            reachable = 1;
        }
        // The source array is empty, so decode returns at its first check without using the other
        // arguments, and the interned result is discarded.
        decode(18 - ExpandableListView.getPackedPositionType(0L),
                241 - TextUtils.getTrimmedLength(""), 38 - Drawable.resolveOpacity(0, 0),
                new char[]{}, true).intern();
        // result stays true only on the path where isDefault is true and reachable is 0. Every
        // other path sets it to false.
        if (isDefault) {
            int step = callCounter + 47;
            branchCounter = step % 128;
            int stepParity = step % 2;
            if (reachable == 0) {
                int next = branchCounter + 67;
                callCounter = next % 128;
                int nextParity = next % 2;
                int last = callCounter + 3;
                branchCounter = last % 128;
                int lastParity = last % 2;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    // Shifts each character, optionally rotates the result and optionally reverses it.
    private static String decode(int rotation, int offset, int length, char[] source, boolean reverse) {
        if (source.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        // length sets the output size, so source needs at least length characters. The char cast
        // wraps mod 65536: for example, 'A' (65) with offset 241 becomes 65 + 241 - 139 = 167.
        char[] chars = new char[length];
        int index = 0;
        for (int k = 0; k < length; k++) {
            chars[k] = (char) (source[k] + offset);
            chars[k] = (char) (chars[k] - charShift);
        }
        // Rotates left by rotation, which must not exceed length. For example, "abcde" with
        // rotation 2 becomes "cdeab": the first two characters move to the end.
        if (rotation > 0) {
            int step = callCounter + 101;
            branchCounter = step % 128;
            int stepParity = step % 2;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        // Reversal runs after the rotation, so with both steps "abcde" becomes "baedc".
        if (reverse) {
            char[] reversed = new char[length];
            for (; index < length; index++) {
                int step = callCounter + 109;
                branchCounter = step % 128;
                int stepParity = step % 2;
                reversed[index] = chars[length - index - 1];
            }
            chars = reversed;
        }
        return new String(chars);
    }

    static void initCharShift() {
        charShift = 139;
    }

    /**
     * Holds one app version code per instance and reads it from the PackageManager only when
     * needed.
     */
    public static final class PackageStateCache {
        private static final PlayCoreLog.Logger LOGGER = new PlayCoreLog.Logger("PackageStateCache");
        /**
         * -1 marks "not read yet"; any other value is returned without another lookup.
         */
        private int versionCode;
        private Context context;

        private PackageStateCache() {}

        public PackageStateCache(Context context) {
            versionCode = -1;
            this.context = context;
        }

        // Lazily reads and caches the app's version code; stays -1 if it cannot be read.
        public final int getVersionCode() {
            int result;
            // The lock makes concurrent first callers read the version code once and all see the
            // same stored value.
            synchronized (this) {
                // A failed lookup leaves -1 in place, so every later call tries the lookup again.
                if (this.versionCode == -1) {
                    try {
                        String packageName = context.getPackageName();
                        this.versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        PlayCoreLog.Logger logger = LOGGER;
                        Object[] args = new Object[0];
                        // The message is written only when the "PlayCore" tag is loggable at ERROR
                        // level. It has no format arguments.
                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                            PlayCoreLog.Logger.format(logger.tag,
                                    "The current version of the app could not be retrieved", args);
                        }
                    }
                }
                result = this.versionCode;
            }
            return result;
        }
    }
}
