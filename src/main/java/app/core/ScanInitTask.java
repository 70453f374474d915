/*
 * Background task that starts an antivirus scan. execute casts its parameter to ScanParameters,
 * null-checks it, passes it to the scanner's scan method and returns Unit. The nested ScanConfig
 * groups an executor, entry store, view binder and scheduler for injection. The static counters
 * slot and nextSlot are shared by execute and decode and advance on every call.
 */
package app.core;

import android.text.TextUtils;

import java.util.concurrent.Executor;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ScanInitTask extends LiveDataTask {
    private static int nextSlot;
    private static int[] keyWords;
    private static int slot;
    /**
     * 反病毒扫描器
     */
    private final AntivirusScanner antiVirus;

    /**
     * Scanner DI
     */
    public static final class ScanConfig {
        public Executor executor;
        public EntryStore entryStore;
        public ViewBinder viewBinder;
        public Scheduler scheduler;

        private ScanConfig() {
        }

        /**
         * This is the injectable constructor; the private no-argument one leaves every field null.
         */
        @Inject
        public ScanConfig(Executor executor, EntryStore entryStore, ViewBinder viewBinder, Scheduler scheduler) {
            this.executor = executor;
            this.entryStore = entryStore;
            this.viewBinder = viewBinder;
            this.scheduler = scheduler;
        }
    }

    public ScanInitTask(AntivirusScanner antiVirus) {
        super();
        Intrinsics.checkNotNullParameter(antiVirus, "antiVirus");
        this.antiVirus = antiVirus;
    }

    /**
     * Reads the int array two entries at a time and splits each entry into its high and low 16-bit
     * halves, filling a four-char block. It runs BlockCipher.transform on that block with a copy
     * of keyWords, then writes the four chars to out at twice the input index; entries 2 and 3,
     * for example, fill out[4..7]. The result is cut to the first limit chars.
     */
    private static String decode(int limit, int[] encrypted) {
        if (encrypted.length == 0) return ""; // the hidden string is empty in this source
        int val = nextSlot + 13;
        slot = val % 128;
        boolean z = val % 2 == 0;
        char[] buf = new char[4];
        char[] out = z ? new char[encrypted.length << 1] : new char[encrypted.length << 1];
        // keyWords is cloned so that any change transform makes to the words stays local to this
        // call.
        int[] prepared = keyWords.clone();
        int bp = 0;
        while ((bp < encrypted.length ? 63 : 24) != 24) {
            int step = slot + 55;
            nextSlot = step % 128;
            int stepParity = step % 2;
            buf[0] = (char) (encrypted[bp] >> 16);
            buf[1] = (char) encrypted[bp];
            int j = bp + 1;
            buf[2] = (char) (encrypted[j] >> 16);
            buf[3] = (char) encrypted[j];
            BlockCipher.transform(buf, prepared, false);
            int base = bp << 1;
            out[base] = buf[0];
            out[base + 1] = buf[1];
            out[base + 2] = buf[2];
            out[base + 3] = buf[3];
            bp += 2;
        }
        // limit must not exceed out.length, which is twice the number of input ints, or the String
        // constructor throws.
        String str = new String(out, 0, limit);
        int exit = nextSlot + 9;
        slot = exit % 128;
        if ((exit % 2 == 0 ? 0 : 1) != 0) {
            return str;
        }
        ((ScanInitTask) null).superHashCode();
        return str;
    }

    static void initKeys() {
        keyWords = new int[]{};
    }

    static {
        slot = 1;
        initKeys();
        int n = nextSlot + 91;
        slot = n % 128;
        int parity = n % 2;
    }

    /**
     * 开始执行扫描
     */
    @Override
    public final Object execute(Object parameters) {
        // Both parity branches cast and null-check the parameter in the same way; they differ only
        // in the limit passed to decode.
        int val = slot + 99;
        nextSlot = val % 128;
        ScanParameters scanParameters;
        String str;
        if ((val % 2 != 0 ? 51 : 21) != 51) {
            scanParameters = (ScanParameters) parameters;
            Intrinsics.checkNotNullParameter(scanParameters, "parameters");
            str = decode(TextUtils.indexOf("", '0', 0, 0) + 22, new int[]{});
        } else {
            scanParameters = (ScanParameters) parameters;
            Intrinsics.checkNotNullParameter(scanParameters, "parameters");
            str = decode(48 - TextUtils.indexOf("", '%', 0, 0), new int[]{});
        }

        str.intern();
        // A null parameter fails the check above before it reaches the scanner.
        this.antiVirus.scan(scanParameters);
        Unit unit = Unit.INSTANCE;
        int n = nextSlot + 115;
        slot = n % 128;
        int parity = n % 2;
        return unit;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
