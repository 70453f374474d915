/*
 * Runs the main-process startup sequence. It marks initialization as ongoing, configures the
 * initializer from the parameters, loads native libraries unless the device is in plain mode, sets
 * up file logging from the dump settings and installs the default uncaught exception handler
 * before running the tamper check. A failed check records a failure state and returns
 * PreInitResult(false). Otherwise it sets the WebView data directory suffix on API 28+, makes sure
 * a stored version id exists, and returns either PreInitResult(true) or PreInitResult(true, true).
 * The static seed and lastSeed counters are shared by handle and decode and are rewritten modulo
 * 128 at most steps.
 */
package app.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Startup step for the main application process; its collaborators are final and set once in the
 * constructor.
 */
public final class AppInitTask extends StartupStep {
    private final com.telteno.browser.R.AppInitializer initializer;
    private final Thread.UncaughtExceptionHandler exceptionHandler;
    private final VersionStore versionStore;
    private final Toggle tamperingChecker;
    private final SettingsStore appSettings;
    private final InitStateSource initStateSource;

    /**
     * Each argument is checked before any field is assigned, so a null argument throws and leaves
     * no partly built instance.
     */
    public AppInitTask(com.telteno.browser.R.AppInitializer initializeHelper,
                       Thread.UncaughtExceptionHandler exceptionHandler,
                           VersionStore applicationDataState,
                           Toggle tamperingChecker,
                           SettingsStore appSettings,
                           InitStateSource appInitState) {
        Intrinsics.checkNotNullParameter(initializeHelper, "initializeHelper");
        Intrinsics.checkNotNullParameter(exceptionHandler, "exceptionHandler");
        Intrinsics.checkNotNullParameter(applicationDataState, "applicationDataState");
        Intrinsics.checkNotNullParameter(tamperingChecker, "tamperingChecker");
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        Intrinsics.checkNotNullParameter(appInitState, "appInitState");
        this.initializer = initializeHelper;
        this.exceptionHandler = exceptionHandler;
        this.versionStore = applicationDataState;
        this.tamperingChecker = tamperingChecker;
        this.appSettings = appSettings;
        this.initStateSource = appInitState;
    }

    @Override
    public final Object handle(Object parameters) {
        int startStep = lastSeed + 75;
        seed = startStep % 128;
        int startParity = startStep % 2;
        // The cast runs before the null check, so a non-PreInitUseCaseParams argument throws
        // ClassCastException while null passes the cast and then fails the check.
        PreInitUseCaseParams params = (PreInitUseCaseParams) parameters;
        Intrinsics.checkNotNullParameter(params, "parameters");
        String obj = decode(17 + ExpandableListView.getPackedPositionGroup(0L), new char[]{}, (byte) (71 - Long.signum(ExpandableListView.getPackedPositionForGroup(0))));
        obj.intern();
        initializer.isMainProcess();
        // The ongoing state is set before the other steps, so an exception thrown later leaves the
        // state at APPLICATION_INIT_ONGOING; only the tamper branch below replaces it.
        initStateSource.setState(InitStateSource.InitState.APPLICATION_INIT_ONGOING);
        initializer.configure(params.externalFilesDir, params.internalFilesDir, true, params.logTag,
                         params.buildType, params.buildVersion, params.customizationName);
        decode(16 - ImageFormat.getBitsPerPixel(0), new char[]{}, (byte) (71 + Color.green(0))).intern();

        // Load the native library when the device check fails
        boolean 需要 = !DeviceUtils.isPlainMode(initializer.context);
        // Native libraries are loaded only when isPlainMode returns false; which of the two
        // branches runs depends on the parity of lastSeed + 19.
        if (需要) {
            int loadStep = lastSeed + 19;
            seed = loadStep % 128;
            if (loadStep % 2 != 0) {
                NativeLibraryLoader.loadNativeLibraries();
                // always throws NullPointerException
                ((AppInitTask) null).superHashCode();
            } else {
                NativeLibraryLoader.loadNativeLibraries();
            }
        }

        String obj3 = params.logDumpTypes;
        String obj4 = params.logDumpEmail;
        Intrinsics.checkNotNullParameter(obj3, "dumpTypes");
        Intrinsics.checkNotNullParameter(obj4, "email");
        // File logging is switched on whatever the dump types are; the types only decide which
        // tags are kept.
        FileLogger.loggingEnabled = true;
        FileLogger.supportEmail = obj4;
        // An empty dump-type string turns tag filtering off by setting enabledTags to null.
        // Otherwise the string is split on ';' and each part is trimmed, so "net; ui;net" gives
        // the set {"net", "ui"} because the HashSet drops the duplicate.
        if (obj3 == null || obj3.length() == 0) {
            FileLogger.enabledTags = null;
        }
        else {
            String[] split = obj3.split(";");
            FileLogger.enabledTags = new HashSet<>();
            for (String str : split) {
                FileLogger.enabledTags.add(str.trim());
                int splitStep = seed + 125;
                lastSeed = splitStep % 128;
                int splitParity = splitStep % 2;
            }
        }
        // The local variable shadows the field. Installing it replaces the default handler for
        // every thread in the process, and this happens before the tamper check so failures from
        // then on reach it.
        Thread.UncaughtExceptionHandler exceptionHandler = this.exceptionHandler;
        Intrinsics.checkNotNullParameter(exceptionHandler, "exceptionHandler");
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
        // On a failed check the state becomes FAILED_TAMPERING_CHECK and the method returns early,
        // so the WebView suffix and the version id handling are skipped.
        if (!this.tamperingChecker.isValid()) {
            this.initStateSource.setState(InitStateSource.InitState.APPLICATION_INIT_FAILED_TAMPERING_CHECK);
            return new PreInitResult(false);
        }
        // Both the helper and Build.VERSION.SDK_INT must report API 28 or higher;
        // setDataDirectorySuffix exists from API 28 and has to be called before any WebView is
        // created in the process.
        if (DeviceUtils.getSdkInt() >= 28) {
            decode(16 - android.os.Process.getGidForName(""), new char[]{}, (byte) (72 - Long.signum(SystemClock.elapsedRealtimeNanos()))).intern();
            if (Build.VERSION.SDK_INT >= 28) {
                WebView.setDataDirectorySuffix("main_app_webdata");
            }
        }
        // True when the saved version is greater than the current one, e.g. saved 12 and current
        // 10 give true, while saved 10 and current 10 give false.
        boolean packageUpdated = appSettings.getSavedVersion() > params.currentAppVersion;
        if (packageUpdated) {
            int updateStep = lastSeed + 57;
            seed = updateStep % 128;
            int updateParity = updateStep % 2;
        }
        VersionStore versionStore = this.versionStore;
        // The version id lives under the key "VersionId" in the preferences file with an empty
        // name. If it is missing, saveVersion is called and the value is read again on the next
        // line.
        if (versionStore.context.getSharedPreferences("", 0).getString("VersionId", null) == null) {
            versionStore.saveVersion();
        }
        String versionId = versionStore.context.getSharedPreferences("", 0).getString("VersionId", null);
        float minVolume = AudioTrack.getMinVolume();
        VersionStore.decode((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 20, new char[]{},
                (byte) (92 - (ViewConfiguration.getScrollBarSize() >> 8))).intern();
        // The stored id is encrypted and is decrypted through the store's cipher; a missing id
        // stays null and so never equals "1" below.
        String decodedVersionId = versionId != null ? versionStore.cipher.decrypt(versionId) : null;
        VersionStore.decode(20 - View.resolveSizeAndState(0, 0, 0), new char[]{},
                (byte) (TextUtils.indexOf("", '0', 0) + 93)).intern();
        VersionStore.decode(20 - (ViewConfiguration.getTouchSlop() >> 8), new char[]{},
                (byte) (Color.alpha(0) + 92)).intern();
        VersionStore.decode(20 - (ViewConfiguration.getEdgeSlop() >> 16), new char[]{},
                (byte) (92 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern();
        // Only a decrypted id of "1" with no package update returns PreInitResult(true). For
        // example, id "1" with saved 10 and current 10 returns early, while saved 11 or a missing
        // id falls through to PreInitResult(true, true).
        boolean versionMatches = "1".equals(decodedVersionId);
        if (versionMatches) {
            int matchStep = lastSeed + 105;
            seed = matchStep % 128;
            int matchParity = matchStep % 2;
            if (!packageUpdated) {
                return new PreInitResult(true);
            }
        }
        decode(17 - (android.os.Process.myPid() >> 22), new char[]{},
                (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 72)).intern();
        return new PreInitResult(true, true);
    }

    /**
     * alphabet and keyChar are filled once by initTables; lastSeed and seed are rolling counters
     * kept in the range 0 to 127.
     */
    private static char[] alphabet;
    private static int lastSeed = 1;
    private static int seed;
    private static char keyChar;

    // Decodes an obfuscated string
    private static String decode(int i, char[] ckey, byte b) {
        if (ckey.length == 0) {
            return "";
        }
        int lastSeed2 = lastSeed + 71;
        seed = lastSeed2 % 128;
        char[] cArr2 = alphabet;
        char c = keyChar;
        char[] cArr = new char[i];
        // One trailing character can be split off the pair loop and only shifted by b. This
        // happens when the counter parity is odd and i is at least 5, or when the parity is even
        // and i is odd.
        if (lastSeed2 % 2 != 0) {
            if (i / 5 != 0) {
                i--;
                cArr[i] = (char) (ckey[i] - b);
            }
        } else if (i % 2 != 0) {
            i--;
            cArr[i] = (char) (ckey[i] - b);
        }
        if (i > 1) {
            int seed3 = seed + 125;
            lastSeed = seed3 % 128;
            int i6 = seed3 % 2;
            for (int i3 = 0; i3 < i; i3 += 2) {
                int lastSeed4 = lastSeed + 39;
                seed = lastSeed4 % 128;
                int i7 = lastSeed4 % 2;
                char c2 = ckey[i3];
                char c3 = ckey[i3 + 1];
                if (c2 == c3) {
                    cArr[i3] = (char) (c2 - b);
                    cArr[i3 + 1] = (char) (c3 - b);
                } else {
                    int rowOf = CharCipher.rowOf(c2, c);
                    int colOf = CharCipher.colOf(c2, c);
                    int rowOf2 = CharCipher.rowOf(c3, c);
                    int colOf2 = CharCipher.colOf(c3, c);
                    if (colOf == colOf2) {
                        cArr[i3] = cArr2[CharCipher.cipherIndex(CharCipher.offsetOf(rowOf, c), colOf, c)];
                        cArr[i3 + 1] = cArr2[CharCipher.cipherIndex(CharCipher.offsetOf(rowOf2, c), colOf2, c)];
                        int lastSeed5 = lastSeed + 75;
                        seed = lastSeed5 % 128;
                        int i8 = lastSeed5 % 2;
                    } else if (rowOf == rowOf2) {
                        cArr[i3] = cArr2[CharCipher.cipherIndex(rowOf, CharCipher.offsetOf(colOf, c), c)];
                        cArr[i3 + 1] = cArr2[CharCipher.cipherIndex(rowOf2, CharCipher.offsetOf(colOf2, c), c)];
                    } else {
                        cArr[i3] = cArr2[CharCipher.cipherIndex(rowOf, colOf2, c)];
                        cArr[i3 + 1] = cArr2[CharCipher.cipherIndex(rowOf2, colOf, c)];
                    }
                }
            }
        }
        return new String(cArr);
    }

    /**
     * Runs from the static initializer, so alphabet and keyChar are set before handle or decode
     * can run.
     */
    static void initTables() {
        alphabet = new char[]{};
        keyChar = (char)4;
    }

    static {
        initTables();
        int step = lastSeed + 43;
        seed = step % 128;
        int parity = step % 2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
