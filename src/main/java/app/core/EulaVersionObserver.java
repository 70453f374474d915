/*
 * Watches the result of the EULA version fetch that LicenseUpdateHandler starts after a download.
 * When a successful result carries a non-null version and the owner handler has no reply Handler,
 * it stops the owner's worker thread. On error it logs a failure message instead. In both cases it
 * disposes itself, so it reacts to at most one emission. The static counters, flags and character
 * table feed the private decode routine, which onError uses to build the log tag.
 */
package app.core;

import android.widget.ExpandableListView;
import io.reactivex.observers.DisposableObserver;

final class EulaVersionObserver extends DisposableObserver {

    private static int charOffset = 228;
    private static int flowState;
    private static int flowSeed = 1;
    private static char[] charTable = {};
    private static boolean useCharInput = true;
    private static boolean useByteInput = true;

    /**
     * Handler whose worker may be stopped. It is set once in the constructor and only read through
     * LicenseUpdateHandler's static accessors.
     */
    private LicenseUpdateHandler owner;

    EulaVersionObserver(LicenseUpdateHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onNext(Object event) {
        AsyncResult<String> result = (AsyncResult<String>) event;

        // Only a SuccessResult yields a version. Loading or failure results leave it null, so
        // nothing is stopped for them.
        final String version = result instanceof AsyncResult.SuccessResult ? (String) ((AsyncResult.SuccessResult) result).value : null;
        if (version != null) {
            // This lock is on the observer, not on the owner. stopWorker takes the owner's own
            // lock for the actual teardown.
            synchronized (this) {
                // A null reply Handler means nobody is waiting for replies, so the worker thread
                // is shut down rather than left idle.
                if (LicenseUpdateHandler.getHandler(owner) == null) {
                    LicenseUpdateHandler.stopWorkerOf(owner);
                }
            }
        }

        // Disposing after the first value ends the subscription. Later emissions and the
        // completion signal are not delivered.
        this.dispose();
    }

    @Override
    public final void onError(Throwable throwable) {
        int step = flowState + 115;
        flowSeed = step % 128;
        // The counter parity picks one of two shift values for decode. The decoded tag is interned
        // before being logged with the fixed message.
        FileLogger.log("",
                (step % 2 != 0
                        ? decode(new byte[]{}, null, ExpandableListView.getPackedPositionType(0L) + 127, null)
                        : decode(new byte[]{}, null, ExpandableListView.getPackedPositionType(1L) * 102, null)).intern(),
                "Getting eula version failed", true);
        this.dispose();
    }

    /**
     * Builds a string by reading the chosen input back to front. Each element is mapped through
     * charTable, with shift added for bytes or subtracted for chars, and charOffset is then
     * subtracted. While useByteInput is set, only the byte path runs. An empty input array gives
     * an empty string.
     */
    private static String decode(byte[] bytes, char[] chars, int shift, int[] ints) {
        int entry = flowSeed + 31;
        flowState = entry % 128;
        char[] table = charTable;
        int offset = charOffset;
        if (useByteInput) {
            int step = flowSeed + 105;
            flowState = step % 128;
            int length = bytes.length;
            char[] out = new char[length];
            for (int k = 0; k < length; k++) {
                // Reversal example: with three input bytes, out[0] comes from bytes[2] and out[2]
                // from bytes[0].
                out[k] = (char) (table[bytes[length - 1 - k] + shift] - offset);
            }
            String decoded = new String(out);
            int done = flowState + 9;
            flowSeed = done % 128;
            return decoded;
        }
        if (useCharInput) {
            int step = flowSeed + 1;
            flowState = step % 128;
            int length = chars.length;
            char[] out = new char[length];
            for (int k = 0; k < length; k++) {
                out[k] = (char) (table[chars[length - 1 - k] - shift] - offset);
            }
            return new String(out);
        }
        int length = ints.length;
        char[] out = new char[length];
        int k = 0;
        while (k < length) {
            int step = flowState + 75;
            flowSeed = step % 128;
            if (step % 2 != 0) {
                out[k] = (char) (table[ints[length - 1 - k] - shift] - offset);
                k++;
                continue;
            }
            out[k] = (char) (table[ints[length << 1 >> k] - shift] + offset);
            k += 101;
        }
        return new String(out);
    }

    @Override
    public final void onComplete() {
        // Completion only advances the counters. Teardown and disposal happen in onNext and
        // onError.
        int step = flowSeed + 25;
        flowState = step % 128;
    }
}
