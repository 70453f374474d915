/*
 * Passes each Boolean it observes, wrapped in AsyncResult.SuccessResult, to the live data of the
 * Forwarding given at construction. onChanged casts the value and runs decode. It then hands the
 * wrapped result to MediaBrowserCompat$CustomActionResultReceiver on the object that
 * Forwarding.getLiveData returns. decode unpacks two 16-bit chars from each int and runs every
 * four-char block through BlockCipher.process with a copy of cipherKey.
 */
package app.core;

import android.widget.ExpandableListView;
import androidx.lifecycle.Observer;

final class ForwardingObserver<T> implements Observer {
    // Step counters whose parity selects the branches taken below.
    private static int traceCounter;
    private static int traceState = 1;
    private static int[] cipherKey = {};
    private Forwarding forwarding;

    @Override
    public final void onChanged(Object value) {
        // A non-Boolean value throws ClassCastException, while null is passed on inside the
        // success result.
        Boolean result = (Boolean) value;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        decode((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 40,
                new int[]{}).intern();
        Forwarding.getLiveData(this.forwarding).MediaBrowserCompat$CustomActionResultReceiver(new AsyncResult.SuccessResult<>(result));
        int step = traceState + 125;
        traceCounter = step % 128;
        int parity = step % 2;
    }

    // Rebuilds a string from pairs of packed ints, four chars per pair, run through the block cipher.
    private static String decode(int length, int[] data) {
        int step = traceState + 3;
        traceCounter = step % 128;
        int parity = step % 2;
        char[] block = new char[4];
        // Two chars come from each int, so the output holds twice as many chars as data has ints.
        char[] out = new char[data.length << 1];
        // Works on a clone, so any change that process makes to the key never reaches the static
        // cipherKey.
        int[] key = cipherKey.clone();
        int index = 0;
        // Ints are read in pairs, so an odd-length data array reads past its end at data[index +
        // 1].
        while (index < data.length) {
            int next = traceCounter + 91;
            traceState = next % 128;
            int nextParity = next % 2;
            // For example, the int 0x00410042 yields 0x0041 as the high char and 0x0042 as the low
            // char.
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int second = index + 1;
            block[2] = (char) (data[second] >> 16);
            block[3] = (char) data[second];
            BlockCipher.process(block, key, false);
            // The pair starting at index i fills out[2i] to out[2i + 3], so index 2 writes out[4]
            // to out[7].
            int offset = index << 1;
            out[offset] = block[0];
            out[offset + 1] = block[1];
            out[offset + 2] = block[2];
            out[offset + 3] = block[3];
            index += 2;
        }
        // length must not exceed twice data.length, or the String constructor throws.
        return new String(out, 0, length);
    }

    ForwardingObserver(Forwarding forwarding) {
        super();
        this.forwarding = forwarding;
    }
}
