package app.core;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class PrivacyPolicyReader extends LiveDataTask {

    @Override
    public final Object execute(final Object parameters) {
        int step = guardValue + 67;
        guardCounter = step % 128;
        trace(-1620658926 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), new char[]{}, (char) TextUtils.indexOf("", ""), new char[]{}, new char[]{}).intern();
        List<String> pages = privacy.getPages();
        step = guardCounter + 49;
        guardValue = step % 128;
        return pages;
    }

    public PrivacyPolicyReader(final ProvisioningViewModel privacy) {
        this.privacy = privacy;
    }

    private final ProvisioningViewModel privacy;
    // Bookkeeping counters with no effect on the returned values.
    private static int guardValue;
    private static int guardCounter = 1;
    private static long saltHigh;
    private static int tMask;
    private static char saltLow;

    static {
        PrivacyPolicyReader.initKeys();
        int step = guardValue + 53;
        guardCounter = step % 128;
    }

    private static void initKeys() {
        saltLow = '\0';
        saltHigh = 0L;
        tMask = 1532835136;
    }

    // Decodes an obfuscated string literal with the mixed state and the static salts.
    private static String trace(int limit, char[] state, char seed, char[] no, char[] salt) {
        if (state != null && state.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int step = guardCounter + 5;
        guardValue = step % 128;
        state = state.clone();
        salt = salt.clone();
        state[0] ^= seed;
        salt[2] += (char) limit;
        final char[] out = new char[no.length];
        for (int i = 0; i < out.length; i++) {
            step = guardValue + 91;
            guardCounter = step % 128;
            KeyMixer.mix(state, salt, i);
            long b = no[i] ^ state[(i + 3) % 4];
            b ^= saltHigh;
            b ^= tMask;
            b ^= saltLow;
            out[i] = (char) b;
        }
        return new String(out);
    }
}
