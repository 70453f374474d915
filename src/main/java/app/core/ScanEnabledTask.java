/*
 * Background task that switches the antivirus scanner on or off. setEnabled hands a Boolean and a
 * fresh MutableLiveData to the inherited runTask. execute expects that Boolean as its parameter,
 * casts it back and forwards it to the scanner's setEnabled. The static counters slot and nextSlot
 * are shared by execute and decode and change on every call without affecting the value returned.
 * The nested ScanOnceRunnable is a Scheduler.Supplier that schedules its context again with a
 * higher retry count.
 */
package app.core;

import app.core.ProtectionStateController.ProtectionDependencies;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ScanEnabledTask extends LiveDataTask {
    private static int shiftAmount;
    private static boolean reversed;
    private static int nextSlot;
    private static boolean gate;
    private static char[] keyChars;
    private static int slot;
    /**
     * 反病毒扫描器
     */
    private final AntivirusScanner antiVirus;

    /** Switches the antivirus on or off on the background runner. */
    public final void setEnabled(boolean enabled) {
        // Each call gets its own new MutableLiveData, so separate toggles do not share a result
        // holder.
        runTask(enabled, new MutableLiveData<>());
    }

    /**
     * The constructor rejects a null scanner, so execute can call it without checking.
     */
    public ScanEnabledTask(AntivirusScanner antiVirus) {
        super();
        Intrinsics.checkNotNullParameter(antiVirus, "antiVirus");
        this.antiVirus = antiVirus;
    }

    /**
     * The static flags choose one of three passes. When gate is set, decode reads the byte array
     * key; otherwise reversed selects the char array s, and if that is also unset it uses the int
     * array encoded. Each pass walks its input from back to front. It looks up each value in
     * keyChars, offset by p (added for bytes, subtracted for the other two), and subtracts
     * shiftAmount.
     */
    private static String decode(byte[] key, char[] s, int p, int[] encoded) {
        int entry = nextSlot + 39;
        slot = entry % 128;
        int entryParity = entry % 2;
        char[] table = keyChars;
        int shift = shiftAmount;
        int mode = gate ? 77 : 52;
        int i = 0;
        if (mode != 77) {
            if (reversed) {
                int q = nextSlot + 117;
                slot = q % 128;
                int qParity = q % 2;
                char[] out = new char[s.length];
                while ((i >= out.length ? 44 : ';') != 44) {
                    out[i] = (char) (table[s[(out.length - 1) - i] - p] - shift);
                    i++;
                    int step = nextSlot + 99;
                    slot = step % 128;
                    int stepParity = step % 2;
                }
                String result = new String(out);
                int a = slot + 57;
                nextSlot = a % 128;
                if (a % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return result;
            }
            char[] out = new char[encoded.length];
            while ((i < out.length ? 40 : 59) == 40) {
                out[i] = (char) (table[encoded[(out.length - 1) - i] - p] - shift);
                i++;
            }
            return new String(out);
        }
        char[] out = new char[key.length];
        int bytePass = nextSlot + 9;
        slot = bytePass % 128;
        int bytePassParity = bytePass % 2;
        while (i < out.length) {
            int step = nextSlot + 39;
            slot = step % 128;
            int stepParity = step % 2;
            out[i] = (char) (table[key[(out.length - 1) - i] + p] - shift);
            i++;
        }
        return new String(out);
    }

    /**
     * Sets the parameters decode reads; this runs in the static initializer, before any decode
     * call.
     */
    static void initKeys() {
        shiftAmount = 7;
        keyChars = new char[]{};
        reversed = true;
        gate = true;
    }

    static {
        slot = 1;
        initKeys();
        int n = nextSlot + 57;
        slot = n % 128;
        int parity = n % 2;
    }

    @Override
    public final Object execute(Object parameters) {
        // The parity of the counter changes only the p offset passed to decode. Both branches cast
        // parameters to Boolean in the same way, so a parameter that is not a Boolean throws
        // ClassCastException.
        int slots = slot + 115;
        nextSlot = slots % 128;
        boolean boolParameters = false;
        String strParameters;
        if ((slots % 2 != 0 ? 45 : 21) != 21) {
            boolParameters = (Boolean) parameters;
            strParameters = decode(new byte[]{}, null, 90 >>> TextUtils.indexOf("", ""), null);
        } else {
            boolParameters = (Boolean) parameters;
            strParameters = decode(new byte[]{}, null, 127 - TextUtils.indexOf("", ""), null);
        }
        strParameters.intern();
        // The scanner is switched after the decode step, and the task returns Unit.INSTANCE
        // whichever branch ran.
        this.antiVirus.setEnabled(boolParameters);
        Unit unit = Unit.INSTANCE;
        int slots2 = slot + 53;
        nextSlot = slots2 % 128;
        int parity = slots2 % 2;
        return unit;
    }

    /**
     * Supplier that captures the dependencies, a context and a retry count. get schedules the same
     * context again with retries + 1 and returns null; for example, retries 2 schedules with 3.
     */
    public static final class ScanOnceRunnable implements Scheduler.Supplier {
        private ProtectionDependencies dependencies;
        private ContextId contextId;
        private int retries;

        private ScanOnceRunnable() {
        }

        ScanOnceRunnable(ProtectionDependencies dependencies, ContextId contextId, int retries) {
            this.dependencies = dependencies;
            this.contextId = contextId;
            this.retries = retries;
        }

        @Override
        public final Object get() {
            ProtectionDependencies protectionDependencies = this.dependencies;
            ContextId contextId = this.contextId;
            int retries = this.retries;
            protectionDependencies.scheduler.schedule(contextId, retries + 1);
            return null;
        }
    }
}
