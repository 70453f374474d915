/*
 * Passes each observed Boolean to the scan callbacks of the AppStartupController given to the
 * constructor, through setActive, after rejecting null. Static counters are updated modulo 128
 * around that call. A private decoder builds text from a slice of a static char table through
 * optional bit, rotation, reversal and seed steps.
 */
package app.core;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

final class ActiveStateObserver implements Observer {
    private AppStartupController controller;
    /**
     * slotA and slotB are static counters shared by all instances and kept in 0..127 by the modulo
     * 128 on each update; decode reads slotB to pick a rotation branch.
     */
    private static int slotA = 1;
    private static int slotB;
    private static char[] charKey = {};

    @Override
    public final void onChanged(Object value) {
        int counter = slotB + 7;
        slotA = counter % 128;
        // A non-Boolean value fails here with ClassCastException; a null passes the cast and is
        // rejected by the null check before setActive is reached.
        Boolean active = (Boolean) value;
        decode(new byte[]{}, new int[]{}, false).intern();
        ScanCallbacks cb = AppStartupController.getScanCallbacks(controller);
        Intrinsics.checkNotNullExpressionValue(active, "active");
        boolean isActive = active.booleanValue();
        cb.setActive(isActive);
        int next = slotB + 91;
        slotA = next % 128;
    }

    // Decodes an obfuscated string from a slice of the char table
    private static String decode(byte[] arr, int[] indices, boolean flag) {
        if (indices.length == 0) return ""; // the first commit left the text empty
        // When non-empty, indices holds start, length, seed and rotation in that order, so it
        // needs at least four entries.
        int i = 0;
        int idx0 = indices[0];
        int length = indices[1];
        int seed = indices[2];
        int rotation = indices[3];
        char[] source = charKey;
        char[] copy = new char[length];
        System.arraycopy(source, idx0, copy, 0, length);
        if (arr != null) {
            int first = slotA + 61;
            slotB = first % 128;
            char[] temp = new char[length];
            int second = slotA + 83;
            slotB = second % 128;
            char prev = '\0';
            // Each output char is twice the input char, plus one where arr marks it with 1, minus
            // the previous output: copy {3,5} with arr {1,0} gives 6+1-0=7, then 10-7=3.
            for (int pos = 0; pos < length; pos++) {
                if (arr[pos] == 1) {
                    temp[pos] = (char) ((copy[pos] << 1) + 1 - prev);
                } else {
                    temp[pos] = (char) ((copy[pos] << 1) - prev);
                }
                prev = temp[pos];
            }
            copy = temp;
        }
        if (rotation > 0) {
            int counter = slotB + 29;
            slotA = counter % 128;
            if (counter % 2 == 0) {
                char[] temp2 = new char[length];
                System.arraycopy(copy, 0, temp2, 0, length);
                System.arraycopy(temp2, 1, copy, length - rotation, rotation);
                System.arraycopy(temp2, rotation, copy, 1, length >> rotation);
            } else {
                char[] temp3 = new char[length];
                System.arraycopy(copy, 0, temp3, 0, length);
                // This is a left rotation by rotation places: length 5 with rotation 2 turns abcde
                // into cdeab.
                int split = length - rotation;
                System.arraycopy(temp3, 0, copy, split, rotation);
                System.arraycopy(temp3, rotation, copy, 0, split);
            }
        }
        if (flag) {
            char[] temp4 = new char[length];
            for (int idx = 0; idx < length; idx++) {
                temp4[idx] = copy[length - idx - 1];
            }
            copy = temp4;
        }
        if (seed > 0) {
            for (; i < length; i++) {
                copy[i] -= indices[2];
            }
        }
        return new String(copy);
    }

    ActiveStateObserver(AppStartupController controller) {
        try {
            this.controller = controller;
        } catch (Exception ex) {
            throw ex;
        }
    }
}
