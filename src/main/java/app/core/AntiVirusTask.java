/*
 * Runs an antivirus scan as a task. execute checks its Unit argument through eex and evaluates a
 * decode call whose interned result is not kept. It then calls prepare and finish on the injected
 * AntivirusScanner, in that order, and returns ebh.read. The static fields counter, cursor, mask,
 * offset and modulus are shared by the static initializer, execute and decode: resetState sets
 * mask, offset and modulus, and the two counters are stepped modulo 128 on each pass.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class AntiVirusTask extends LiveDataTask {
    private static int offset = 0;
    private static int counter = 1;
    private static char modulus = 0;
    private static int cursor = 0;
    private static long mask = 0;
    /**
     * Scanner supplied through the constructor once eex has checked it; execute drives it.
     */
    private final AntivirusScanner antiVirus;

    public static final class Settings2 {
        public static Settings2 instance;

        public SharedPreferences prefs;

        private Settings2() {
        }

        public Settings2(Context context) {
            // AppConfig.isSettingsEnabled, read once at construction, picks which preferences file
            // is opened; either file is opened in private mode.
            prefs = context.getSharedPreferences(AppConfig.isSettingsEnabled(context) ? "settings" : "", Context.MODE_PRIVATE);
        }
    }

    static {
        // resetState runs first so that mask, offset and modulus hold their values before any
        // decode call reads them.
        resetState();
        int i = cursor + 59;
        counter = i % 128;
        if ((i % 2 == 0 ? 0 : 1) == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final Object execute(Object parameters) {
        int i = counter + 53;
        cursor = i % 128;
        int i2 = i % 2;
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        decode(TextUtils.indexOf("", '0', 0, 0) + 1, new char[]{}, (char) (59669 - (ViewConfiguration.getScrollBarSize() >> 8)), new char[]{}, new char[]{}).intern();
        antiVirus.prepare();
        antiVirus.finish();
        Unit unit2 = ebh.read;
        int i3 = counter + 83;
        cursor = i3 % 128;
        int i4 = i3 % 2;
        return unit2;
    }

    public AntiVirusTask(AntivirusScanner antiVirus) {
        super();
        eex.IconCompatParcelizer(antiVirus, "antiVirus");
        this.antiVirus = antiVirus;
    }

    // Decodes a string by XOR-ing each char with a rolling key and the static mask values.
    private static String decode(int activationTime, char[] word, char poisonedKeyword, char[] bloodlyDagger, char[] riversOfLife) {
        int i = counter + 79;
        cursor = i % 128;
        int i2 = i % 2;
        char[] cArr = (char[]) word.clone();
        char[] cArr2 = (char[]) riversOfLife.clone();
        // Both key arrays are clones, so mixing poisonedKeyword and activationTime into them
        // leaves the caller's arrays unchanged.
        cArr[0] = (char) (poisonedKeyword ^ cArr[0]);
        cArr2[2] = (char) (cArr2[2] + ((char) activationTime));
        int length = bloodlyDagger.length;
        char[] cArr3 = new char[length];
        int i3 = cursor + 71;
        counter = i3 % 128;
        int i4 = i3 % 2;
        int i5 = 0;
        while (i5 < length) {
            int i6 = counter + 93;
            cursor = i6 % 128;
            if ((i6 % 2 != 0 ? 71 : 22) != 22) {
                KeyMixer.mix(cArr, cArr2, i5);
                cArr3[i5] = (char) (((bloodlyDagger[i5] & cArr[i5 + 3 << 4] & mask) - offset) % modulus);
                i5 += 65;
                continue;
            }
            KeyMixer.mix(cArr, cArr2, i5);
            // After KeyMixer.mix is called for this position, the input char is XOR-ed with one of
            // the first four key chars, picked cyclically by (i5 + 3) % 4 (index 3 for i5 = 0,
            // index 0 for i5 = 1). It is also XOR-ed with mask, offset and modulus, and the cast
            // to char keeps the low 16 bits.
            cArr3[i5] = (char) (bloodlyDagger[i5] ^ cArr[(i5 + 3) % 4] ^ mask ^ offset ^ modulus);
            i5++;
        }
        return new String(cArr3);
    }

    static void resetState() {
        modulus = 0;
        mask = -3710534198084671470L;
        offset = 0;
    }
}
