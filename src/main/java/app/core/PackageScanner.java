/*
 * PackageScanner is an ObservableTask whose execute attaches the LiveData returned by its
 * DeviceFinder as a source of the shared result, handing each emission to a
 * PackageScanResultObserver built around this scanner. The static counter and state fields are
 * rewritten on each call, one derived from the other modulo 128. decode builds a string by walking
 * an index array back to front and mapping each entry through the static char table. initStatics,
 * run from the static initializer, fixes which array kind decode reads.
 */
package app.core;

import android.telephony.cdma.CdmaCellLocation;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipFile;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class PackageScanner extends ObservableTask {
    /**
     * Subtracted from every char looked up in decode; initStatics sets it to 248.
     */
    private static int keyOffset;
    private static boolean reverse;
    /**
     * Each update writes counter or state as the other plus a constant modulo 128, keeping both in
     * 0 to 127; for example, counter 0 gives state 75 in the static block.
     */
    private static int counter;
    private static boolean flag;
    private static char[] table;
    private static int state;

    private final DeviceFinder finder;
    /** Whether the alarm is ringing: the same LiveData as result. */
    public final MediatorLiveData<AsyncResult<Boolean>> ongoing = this.result;

    static {
        state = 1;
        initStatics();
        int next = counter + 75;
        state = next % 128;
        int parity = next % 2;
    }

    /**
     * A null finder is rejected by ParameterChecks before it is stored.
     */
    public PackageScanner(DeviceFinder finder) {
        ParameterChecks.checkNotNullParameter(finder, "finder");
        this.finder = finder;
    }

    /**
     * Both branches take the same scanner.result, so the value returned does not depend on the
     * parity of counter plus 41.
     */
    public static final MediatorLiveData liveDataOf(PackageScanner scanner) {
        int next = counter + 41;
        state = next % 128;
        MediatorLiveData<AsyncResult<Boolean>> result;
        if ((next % 2 == 0 ? 37 : 20) != 20) {
            result = scanner.result;
            // Calling through a null reference throws a NullPointerException.
            ((PackageScanner) null).superHashCode();
        } else {
            result = scanner.result;
        }
        int step = state + 9;
        counter = step % 128;
        if ((step % 2 != 0 ? 37 : 65) != 37) {
            return result;
        }
        int trap = 49 / 0;
        return result;
    }

    @Override
    public final void execute(Object parameters) {
        // The cast runs first, so a non-Unit argument fails with ClassCastException before the
        // null check.
        ParameterChecks.checkNotNullParameter((Unit) parameters, "parameters");
        // Zero quarter-seconds converts to 0.0, so the sign expression is 0 and decode receives
        // offset 127; its interned result is discarded.
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decode(new byte[]{}, null, (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 127, null).intern();
        result.addSource(this.finder.find(), new PackageScanResultObserver(this));
        int next = counter + 83;
        state = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 0) {
            return;
        }
        int trap = 52 / 0;
    }

    /**
     * Because flag is set true here, decode always takes its byte-array branch and reverse is
     * never consulted.
     */
    static void initStatics() {
        keyOffset = 248;
        table = new char[]{};
        reverse = true;
        flag = true;
    }

    // Builds a string by reading the input indices in reverse through the lookup table.
    private static String decode(byte[] bytes, char[] chars, int offset, int[] ints) {
        char[] alphabet = table;
        int shift = keyOffset;
        boolean useBytes = flag;
        int index = 0;
        if (useBytes) {
            int next = counter + 125;
            state = next % 128;
            char[] out;
            // When next is even, index starts at 1, so out[0] is left as the zero char.
            if (next % 2 == 0) {
                out = new char[bytes.length];
                index = 1;
            } else {
                out = new char[bytes.length];
            }
            while (index < bytes.length) {
                int step = counter + 121;
                state = step % 128;
                int parity = step % 2;
                // For bytes of length 3, index 0 reads bytes[2], adds offset to index alphabet,
                // then subtracts shift.
                out[index] = (char) (alphabet[bytes[(out.length - 1) - index] + offset] - shift);
                index++;
            }
            return new String(out);
        } else if (reverse) {
            int next = state + 5;
            counter = next % 128;
            int parity = next % 2;
            char[] out = new char[chars.length];
            while (true) {
                if ((index < out.length ? 'O' : 'W') == 'O') {
                    // Unlike the byte branch, the char branch subtracts offset from each entry.
                    out[index] = (char) (alphabet[chars[(out.length - 1) - index] - offset] - shift);
                    index++;
                } else {
                    return new String(out);
                }
            }
        } else {
            // Reached only when both flag and reverse are false.
            char[] out = new char[ints.length];
            while (true) {
                if ((index < out.length ? (char) 14 : '5') == 14) {
                    out[index] = (char) (alphabet[ints[(out.length - 1) - index] - offset] - shift);
                    index++;
                } else {
                    return new String(out);
                }
            }
        }
    }

    /**
     * Returns the superclass hashCode, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
