/*
 * Answers a yes/no check. execute returns Boolean true when DeviceUtils reports an SDK level below
 * a threshold, and false otherwise. The static counters slot and state are shared by execute,
 * decode and the static block, and the parity of state picks which of two nearly identical paths
 * runs. Each path first decodes and interns a string whose result is discarded. init sets the key
 * fields that decode mixes into each char, and the static block runs it before any call.
 */
package app.core;

import android.os.Process;
import android.util.TypedValue;

import java.io.File;
import java.util.Map;
import kotlin.Unit;

public final class ObfuscatedKeyHolder extends LiveDataTask {
    private static char keyChar;
    private static int keyIndex;
    private static long keyMask;
    private static int slot = 1;
    private static int state;

    static {
        init();
        int i = state + 35;
        slot = i % 128;
    }

    @Override
    public final Object execute(Object obj) {
        // Only the parity of state picks the branch. With state at its default 0, i is 111, slot
        // becomes 111, and the odd path from the second checkNotNullParameter runs.
        int i = state + 111;
        slot = i % 128;
        boolean z = true;
        if (i % 2 == 0) {
            Intrinsics.checkNotNullParameter((Unit) obj, "parameters");
            float fraction = TypedValue.complexToFraction(0, 2.0f, 1.0f);
            decode(fraction > 1.0f ? 1 : fraction == 1.0f ? 0 : -1, new char[0], (char) (53381 / ((Process.getThreadPriority(0) % 67) >> 67)), new char[0], new char[0]).intern();
            if (DeviceUtils.getSdkInt() >= 76) {
                z = false;
            } else {
                int i2 = state + 79;
                slot = i2 % 128;
            }
            return Boolean.valueOf(z);
        }
        Intrinsics.checkNotNullParameter((Unit) obj, "parameters");
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        decode(fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1, new char[0], (char) (((Process.getThreadPriority(0) + 20) >> 6) + 53381), new char[0], new char[0]).intern();
        // On this path SDK 29 or newer yields false. SDK 28, for example, keeps z true and moves
        // slot to (state + 79) % 128.
        if (DeviceUtils.getSdkInt() >= 29) {
            z = false;
        } else {
            int i2 = state + 79;
            slot = i2 % 128;
        }
        return Boolean.valueOf(z);
    }

    // Decodes an obfuscated string by XOR-ing each char with a rolling key stream.
    private static String decode(int i, char[] cArr, char c, char[] cArr2, char[] cArr3) {
        char[] key = (char[]) cArr.clone();
        char[] counter = (char[]) cArr3.clone();
        key[0] = (char) (c ^ key[0]);
        counter[2] += (char) i;
        int length = cArr2.length;
        char[] out = new char[length];
        int i2 = 0;
        while (i2 < length) {
            int i3 = slot + 65;
            state = i3 % 128;
            KeyMixer.mix(key, counter, i2);
            // Each output char XORs the input char with the key char at (i2 + 3) % 4 and with the
            // three values set by init. Because keyMask is a long, the result is cast back down to
            // char.
            out[i2] = (char) (int) (cArr2[i2] ^ key[(i2 + 3) % 4] ^ keyMask ^ keyIndex ^ keyChar);
            i2++;
            int i4 = slot + 115;
            state = i4 % 128;
        }
        return new String(out);
    }

    static void init() {
        keyChar = 0;
        keyMask = -1383491803366137291L;
        keyIndex = 0;
    }
}
