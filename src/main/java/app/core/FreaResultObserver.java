/*
 * Forwards each value emitted by a pending group load into the result LiveData of the
 * FreaViewModel that created it. FreaViewModel.execute attaches one instance per load; onChanged
 * casts the value to AsyncResult and sets it on the view model's mediator through
 * FreaViewModel.getLiveDataHolder. A string is decoded and interned first, but that result has no
 * effect on what is published. The two counters are static, so every instance shares them.
 */
package app.core;

import androidx.lifecycle.Observer;

/**
 * Forwards each result of the pending load to the live data of {@link FreaViewModel}.
 */
final class FreaResultObserver implements Observer {
    /**
     * Overwritten with a counter modulo 128 on each call to onChanged or decodeText, so it stays
     * in 0..127.
     */
    private static int secondaryCounter;
    /**
     * Only read in this class, so it keeps its initial value of 1 here.
     */
    private static int primaryCounter = 1;
    /**
     * Source characters for decodeText, copied from the start offset given in the int array.
     */
    private static char[] charTable = {};
    private FreaViewModel freaViewModel;

    @Override
    public final void onChanged(Object value) {
        // With primaryCounter at 1 the counter is 12, which is even, so the first branch runs and
        // decodeText is called with reverse set to false.
        int counter = primaryCounter + 11;
        secondaryCounter = counter % 128;
        AsyncResult result;
        String decoded;
        if ((counter % 2 != 0 ? 1 : 0) != 1) {
            result = (AsyncResult) value;
            // The decoded string is only interned and then dropped; publishing below does not
            // depend on it.
            decoded = decodeText(new byte[]{}, new int[]{}, false);
        } else {
            result = (AsyncResult) value;
            decoded = decodeText(new byte[]{}, new int[]{}, true);
        }
        decoded.intern();
        // LiveData.setValue must run on the main thread, which is where LiveData delivers observer
        // callbacks.
        FreaViewModel.getLiveDataHolder(this.freaViewModel).setValue(result);
    }

    // Decodes a string from the character table: unmasks, rotates, optionally reverses and shifts it
    private static String decodeText(byte[] bArr, int[] iArr, boolean reverse) {
        // A non-null empty array ends decoding before any index into the int array or the table,
        // which would otherwise fail on the reads below.
        if ((bArr != null && bArr.length == 0) || (iArr != null && iArr.length == 0)) {
            return ""; // the hidden string is empty in this source
        }
        int counter = primaryCounter + 3;
        secondaryCounter = counter % 128;
        int parity = counter % 2;
        // The int array holds four values in a fixed order: table start, length, shift and
        // rotation.
        int start = iArr[0];
        int length = iArr[1];
        int shift = iArr[2];
        int rotation = iArr[3];
        char[] table = charTable;
        char[] chars = new char[length];
        System.arraycopy(table, start, chars, 0, length);
        // Each output char depends on the previous output char, so the loop must run from left to
        // right.
        if (bArr != null) {
            char[] unmasked = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                if (bArr[i] == 1) {
                    int counter2 = primaryCounter + 43;
                    secondaryCounter = counter2 % 128;
                    if (counter2 % 2 != 0) {
                        unmasked[i] = (char) (chars[i] + 1 >>> 0 >>> previous);
                    } else {
                        unmasked[i] = (char) ((chars[i] << 1) + 1 - previous);
                    }
                } else {
                    // An unflagged position doubles the char and subtracts the previous result. A
                    // flagged position in the branch above also adds 1.
                    unmasked[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = unmasked[i];
            }
            chars = unmasked;
        }
        // Rotates left by rotation places. For example, length 5 and rotation 2 turn "abcde" into
        // "cdeab". A rotation greater than length makes the copies fail.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        // Builds the reversed copy in a new array, because reversing in place with this indexing
        // would overwrite chars that have not been read yet.
        if (reverse) {
            char[] reversed = new char[length];
            int i = 0;
            while (true) {
                if ((i < length ? '4' : 15) == '4') {
                    reversed[i] = chars[(length - i) - 1];
                    i++;
                } else {
                    int counter3 = primaryCounter + 83;
                    secondaryCounter = counter3 % 128;
                    int parity3 = counter3 % 2;
                    chars = reversed;
                    break;
                }
            }
        }
        // Subtracts the shift from every char, reading it again from the int array at index 2.
        if (shift > 0) {
            int i = 0;
            while (true) {
                if ((i < length ? (char) 15 : 4) == 15) {
                    chars[i] = (char) (chars[i] - iArr[2]);
                    i++;
                } else {
                    return new String(chars);
                }
            }
        }
        return new String(chars);
    }

    /**
     * Keeps the view model so onChanged can reach its mediator.
     */
    FreaResultObserver(FreaViewModel freaViewModel) {
        this.freaViewModel = freaViewModel;
    }
}
