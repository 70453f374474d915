/*
 * A lambda that runs with a Unit success result, decodes a packed pair of ints with decodeString,
 * and returns Unit. decodeString splits each int into two chars and passes four-char blocks, with
 * a copy of keySchedule, to BlockCipher.decrypt. It keeps the first length chars. The static state
 * and counter advance on each call, and owner keeps the ResultObserver that created the handler.
 */
package app.core;

import android.text.AndroidCharacter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ResultSuccessHandler extends Lambda implements Function1 {
    private static int state;
    private static int counter = 1;
    private static int[] keySchedule = {};
    private ResultObserver owner;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int step = state + 25;
        counter = step % 128;
        int parity = step % 2;
        Intrinsics.checkNotNullParameter((Unit) obj, "successResult");
        decodeString(AndroidCharacter.getEastAsianWidth('0') - 1, new int[]{1839332264, 1003867837}).intern();
        Unit unit = Unit.INSTANCE;
        int next = state + 115;
        counter = next % 128;
        int parityNext = next % 2;
        return unit;
    }

    // Each int holds two chars; blocks of four chars are decrypted with BlockCipher.
    private static String decodeString(int length, int[] packed) {
        int step = state + 89;
        counter = step % 128;
        char[] block;
        char[] out;
        int[] schedule;
        int pos;
        // With an even step, out is sized packed.length - 1 and the loop starts at 1. With an odd
        // step, a two-int input gives a four-char out: one pass fills out[0..3], then pos becomes
        // 2 and the loop ends.
        if (step % 2 == 0) {
            block = new char[5];
            out = new char[packed.length - 1];
            // Each call gives BlockCipher.decrypt its own copy of keySchedule rather than the
            // static array.
            schedule = keySchedule.clone();
            pos = 1;
        } else {
            block = new char[4];
            out = new char[packed.length << 1];
            schedule = keySchedule.clone();
            pos = 0;
        }
        while (pos < packed.length) {
            int next = counter + 33;
            state = next % 128;
            int parity = next % 2;
            // The high 16 bits become the first char and the low 16 bits the second; for example,
            // 0x00410042 yields 0x0041 then 0x0042.
            block[0] = (char) (packed[pos] >> 16);
            block[1] = (char) packed[pos];
            // Ints are consumed in pairs at pos and pos+1, so packed needs an even count from the
            // starting pos.
            int following = pos + 1;
            block[2] = (char) (packed[following] >> 16);
            block[3] = (char) packed[following];
            BlockCipher.decrypt(block, schedule, false);
            int outPos = pos << 1;
            out[outPos] = block[0];
            out[outPos + 1] = block[1];
            out[outPos + 2] = block[2];
            out[outPos + 3] = block[3];
            pos += 2;
        }
        // length must be between 0 and out.length, or the String constructor throws
        // IndexOutOfBoundsException.
        String result = new String(out, 0, length);
        int done = state + 55;
        counter = done % 128;
        if (done % 2 != 0) {
            return result;
        }
        // This path always throws an ArithmeticException.
        int trap = 16 / 0;
        return result;
    }

    ResultSuccessHandler(ResultObserver resultObserver) {
        super(1);
        this.owner = resultObserver;
    }
}
