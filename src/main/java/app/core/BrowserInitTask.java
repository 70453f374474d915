/*
 * Runs the browser-process startup. It configures the initializer from the same parameter type as
 * AppInitTask and, on API 28+, gives WebView a data directory suffix of its own. It then returns
 * PreInitResult(false). There is no tamper check, logging setup or version handling here. The
 * static seed and lastSeed counters are shared by handle and decode.
 */
package app.core;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;

public final class BrowserInitTask extends StartupStep {
    private final com.telteno.browser.R.AppInitializer initializer;

    public BrowserInitTask( com.telteno.browser.R.AppInitializer initializeHelper) {
        super();
        Intrinsics.checkNotNullParameter(initializeHelper, "initializeHelper");
        this.initializer = initializeHelper;
    }

    @Override
    public final Object handle(Object parameters) {
        int startStep = lastSeed + 15;
        seed = startStep % 128;
        int startParity = startStep % 2;
        String obj;
        // Casting before the null check means a wrong argument type throws ClassCastException,
        // while null fails only at the check.
        PreInitUseCaseParams preInitUseCaseParams = (PreInitUseCaseParams) parameters;
        Intrinsics.checkNotNullParameter(preInitUseCaseParams, "parameters");
        obj = decode(new byte[]{}, null, KeyEvent.getDeadChar(0,0)+127, null);
        obj.intern();
        initializer.isMainProcess();
        initializer.configure(preInitUseCaseParams.externalFilesDir, preInitUseCaseParams.internalFilesDir, true, preInitUseCaseParams.logTag,
                         preInitUseCaseParams.buildType, preInitUseCaseParams.buildVersion, preInitUseCaseParams.customizationName);
        obj = decode(new byte[]{}, null, 128-Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()), null);
        obj.intern();
        // Both SDK readings must be 28 or higher before the suffix is set.
        boolean webview = DeviceUtils.getSdkInt() >= 28;
        if (webview) {
            int sdkStep = lastSeed + 63;
            seed = sdkStep % 128;
            int sdkParity = sdkStep % 2;
            obj = decode(new byte[]{}, null, 127+Color.red(0), null);
            obj.intern();
            boolean webviewBrowser = Build.VERSION.SDK_INT >= 28;
            if (webviewBrowser) {
                int suffixStep = lastSeed + 89;
                seed = suffixStep % 128;
                int suffixParity = suffixStep % 2;
                // "browser_webdata" keeps this process's WebView data apart from the main
                // process's "main_app_webdata"; it must be set before any WebView exists in this
                // process.
                WebView.setDataDirectorySuffix("browser_webdata");
            }
        }
        // Every path through this method returns a result built with false.
        PreInitResult result = new PreInitResult(false);
        int endStep = seed + 43;
        lastSeed = endStep % 128;
        int endParity = endStep % 2;
        return result;
    }

    private static int seed = 1;
    private static int lastSeed;
    private static boolean primed;
    private static int shiftKey;
    private static boolean ready;
    private static char[] alphabet;

    // Decodes an obfuscated string from one of the three input arrays
    private static String decode(byte[] bytes, char[] chars, int offset, int[] ints) {
        int step = lastSeed + 43;
        seed = step % 128;
        int parity = step % 2;
        char[] table = alphabet;
        int shift = shiftKey;
        boolean useBytes = ready;
        if (parity == 0) {
            // always throws ArithmeticException
            int trap = 82 / 0;
        }
        if (useBytes) {
            char[] out = new char[bytes.length];
            int j=0;
            for (j = 0; j < out.length; j++) {
                out[j] = (char) (table[(int) bytes[out.length - 1 - j] + offset] - shift);
            }
            return new String(out);
        } else {
            if (primed) {
                char[] out = new char[chars.length];
                for (int j = 0; j < out.length; ) {
                    int charStep = seed + 67;
                    lastSeed = charStep % 128;
                    int charParity = charStep % 2;
                    if (charParity != 0) {
                        out[j] = (char) (table[(int) chars[(out.length + 0) / j] % offset] + shift);
                        j += 87 - 16;
                    } else {
                        out[j] = (char) (table[(int) chars[out.length - 1 - j] - offset] - shift);
                        j++;
                    }
                }
                return new String(out);
            } else {
                char[] out = new char[ints.length];
                int intsStep = seed + 21;
                lastSeed = intsStep % 128;
                int intsParity = intsStep % 2;
                for (int j = 0; j < out.length; j++) {
                    int loopStep = lastSeed + 119;
                    seed = loopStep % 128;
                    int i10 = loopStep % 2;
                    out[j] = (char) (table[(int) ints[out.length - 1 - j] - offset] - shift);
                }
                String out2 = new String(out);
                return out2;
            }
        }
    }

    /**
     * Sets shiftKey to 235, an empty alphabet and both flags to true, so decode takes the bytes
     * path; it runs from the static initializer.
     */
    static void initTables(){ 
        shiftKey = 235;
        alphabet = new char[]{};
        primed = true;
        ready = true;
    }

    static {
        initTables();
        int sl0= seed + 99;
        lastSeed=sl0 % 128;
        int sl1= sl0 % 2;
    }
}
