/*
 * Decides whether the user was active in the last ten minutes by comparing the injected clock's
 * time with the last activity time in the settings store. execute runs the check as a task. The
 * static counters counterA and counterB are stepped on each call, and the parity of one sum also
 * decides whether true is returned. decodeString and initKeys share the static keys array, which
 * the static block fills at class load. The nested runnable delivers a finished task's result to a
 * success listener.
 */
package app.core;

import android.media.AudioTrack;

public final class RecentActivityChecker extends LiveDataTask {
    private final SettingsStore settings;
    private final Clock clock;

    @Override
    public final Object execute(Object parameters) {
        int i = counterB + 115;
        counterA = i % 128;
        int i1 = i % 2;
        boolean recent = false;
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        float maxVolume = (float) AudioTrack.getMaxVolume();
        // The decoded string is interned and discarded; the sign of the maximum volume only moves
        // the requested length between 49 and 51.
        decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 50, new int[]{  }).intern();
        // 600000 ms is ten minutes; for example, last activity at 1,000,000 and now 1,500,000
        // gives 500,000, which counts as recent.
        if (clock.currentTimeMillis() - settings.getLastActivityTime() < 600000L) {
            int i3 = counterA + 123;
            counterB = i3 % 128;
            // The flag is set only when this sum is even; on the first call after class load,
            // counterA is 115, so i3 is 238 and the flag is set.
            if (i3 % 2 == 0) {
                recent = true;
            }
        }
        // myPid() >> 22 is 0 for any pid below 4,194,304, so the length is normally 51; the result
        // is again discarded.
        decodeString((android.os.Process.myPid() >> 22) + 51, new int[]{  }).intern();
        return recent;
    }

    /**
     * Key array that decodeString copies on every call; initKeys assigns it from the static block.
     */
    private static int[] keys;
    /**
     * Shared step counters; every update takes the sum modulo 128, keeping values in 0 to 127.
     */
    private static int counterB;
    private static int counterA = 1;

    static {
        try {
            // Keys must exist before decodeString clones them; an exception here is rethrown, so
            // class initialization fails.
            initKeys();
        } catch (Exception ignored) {
            throw ignored;
        }
        int i = counterB + 53;
        counterA = i % 128;
        int i2 = i % 2;
    }

    public RecentActivityChecker(SettingsStore settings, Clock clock) {
        Intrinsics.checkNotNullParameter(settings, "appSettings");
        Intrinsics.checkNotNullParameter(clock, "fClock");
        this.settings = settings;
        this.clock = clock;
    }

    /**
     * Splits each int into its high and low 16-bit chars, transforms four chars at a time with
     * BlockCipher.transform and a private copy of keys, and returns the first i chars.
     */
    private static String decodeString(int i, int[] iArr) {
        if (iArr != null && iArr.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        try {
            int c = counterA + 49;
            counterB = c % 128;
            int c2 = c % 2;
            char[] cArr = new char[4];
            // Two chars per input int, so i may not exceed twice the array length.
            char[] cArr2 = new char[iArr.length << 1];
            int[] iArr2;
            try {
                // Each call works on its own copy, so whatever transform does to the array leaves
                // the shared keys untouched.
                iArr2 = (int[]) keys.clone();
            } catch (Exception e) {
                throw e;
            }
            int i2 = counterA + 107;
            counterB = i2 % 128;
            int i3 = i2 % 2;
            int i5 = 0;
            while (true) {
                // Ints are consumed two at a time, so the input length must be even for iArr[i6]
                // to stay in range.
                int i4 = i5 < iArr.length ? 19 : 78;
                if (i4 == 78) {
                    break;
                }
                cArr[0] = (char) (iArr[i5] >> 16);
                cArr[1] = (char) iArr[i5];
                int i6 = i5 + 1;
                cArr[2] = (char) (iArr[i6] >> 16);
                cArr[3] = (char) iArr[i6];
                try {
                    BlockCipher.transform(cArr, iArr2, false);
                    int i7 = i5 << 1;
                    cArr2[i7] = cArr[0];
                    cArr2[i7 + 1] = cArr[1];
                    cArr2[i7 + 2] = cArr[2];
                    cArr2[i7 + 3] = cArr[3];
                    i5 = i5 + 2;
                } catch (Exception e) {
                    throw e;
                }
            }
            return new String(cArr2, 0, i);
        } catch (Exception e) {
            // rethrow passes the original exception on unchanged, checked or not, without wrapping
            // it.
            throw rethrow(e);
        }
    }

    static void initKeys() {
        keys = new int[]{  };
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable leaves as is without a throws
     * clause; the return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Reports a completed task's result to a success listener; both references are set by the
     * public constructor.
     */
    public static final class ClockResultRunnable implements java.lang.Runnable {
        private OnSuccessCompleteListener onSuccessListener;
        private Task2 task;

        private ClockResultRunnable() {
        }

        public ClockResultRunnable(OnSuccessCompleteListener onSuccessListener, Task2 task) {
            this.onSuccessListener = onSuccessListener;
            this.task = task;
        }

        @Override
        public final void run() {
            // Holding the listener's lock makes the null check and the callback one step with
            // respect to other code that locks the same object.
            synchronized (onSuccessListener.lock) {
                // With no listener set, task.getResult() is never called.
                if (onSuccessListener.listener != null) {
                    onSuccessListener.listener.onSuccess(task.getResult());
                }
            }
        }
    }
}
