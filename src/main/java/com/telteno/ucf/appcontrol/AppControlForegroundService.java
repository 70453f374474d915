/*
 * A foreground service whose start command reads the incoming intent's action without using it,
 * rebuilds a string from a static character table, interns that string and then hands the call to
 * the base class. The table is filled by initTable from the static initializer, so it is ready
 * before decode reads it. The counters are stepped modulo 128 as the code runs.
 */
package com.telteno.ucf.appcontrol;

import android.content.Intent;

import com.telteno.ucf.utils.BaseForegroundService;

public final class AppControlForegroundService extends BaseForegroundService {
    /**
     * Source characters that decode copies slices from; set only by initTable.
     */
    private static char[] table;
    // Counters that drive the opaque branch checks.
    private static int seed = 1;
    private static int state;

    static {
        AppControlForegroundService.initTable();
        // With seed at its initial 1, this gives (1 + 79) % 128 = 80.
        state = (seed + 79) % 128;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            seed = (state + 39) % 128;
            intent.getAction();
            seed = (state + 1) % 128;
        }
        decode(new byte[]{}, new int[]{}, false).intern();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * A mutable start/end pair; the private constructor leaves both at zero.
     */
    public static final class Span {
        public int start;
        public int end;

        private Span() {
        }

        public Span(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    // Rebuilds a string from a slice of the table: unpack, rotate, optionally reverse, then shift.
    private static String decode(byte[] bits, int[] params, boolean reverse) {
        // The params layout is [0] start index in the table, [1] length, [2] amount subtracted
        // from each char and [3] rotation count; start + length must fit within the table or
        // arraycopy throws.
        int start = params[0];
        int length = params[1];
        int offset = params[2];
        int rotation = params[3];
        char[] table = AppControlForegroundService.table;
        char[] chars = new char[length];
        System.arraycopy(table, start, chars, 0, length);
        if (bits != null) {
            state = (seed + 23) % 128;
            char[] unpacked = new char[length];
            char previous = 0;
            for (int index = 0; index < length; index++) {
                seed = (state + 21) % 128;
                if (bits[index] == 1) {
                    state = (seed + 61) % 128;
                    // Each char is doubled, the bit is added and the previous output char is
                    // subtracted; for example char 5, bit 1 and previous 3 give 10 + 1 - 3 = 8.
                    unpacked[index] = (char) ((chars[index] << 1) + 1 - previous);
                } else {
                    unpacked[index] = (char) ((chars[index] << 1) - previous);
                }
                previous = unpacked[index];
            }
            chars = unpacked;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // Rotates left by rotation, which must not exceed length; for example "abcde" with
            // rotation 2 becomes "cdeab".
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                reversed[index] = chars[(length - index) - 1];
            }
            chars = reversed;
        }
        if (offset > 0) {
            for (int index = 0; index < length; index++) {
                // Subtracts params[2], the same value as offset; for example 'd' with offset 3
                // becomes 'a'.
                chars[index] = (char) (chars[index] - ((char) params[2]));
            }
        }
        return new String(chars);
    }

    static void initTable() {
        table = new char[]{};
    }
}
