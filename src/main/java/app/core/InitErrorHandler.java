package app.core;

import android.view.ViewConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InitErrorHandler extends Lambda implements Function1 {
    private static char xorChar;
    private static long key;
    private static int state = 1;
    private static int xorInt;
    public static final InitErrorHandler INSTANCE;
    private static int counter;

    static {
        initKey();
        INSTANCE = new InitErrorHandler();
        int step = state + 11;
        counter = step % 128;
        int parity = step % 2;
    }

    @Override
    public final Object invoke(Object obj) {
        int step = counter + 61;
        state = step % 128;
        int parity = step % 2;
        Intrinsics.checkNotNullParameter((Exception) obj, "");
        int seed = -432122292 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        char[] prefix = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        decodeWith(seed, prefix,
                (char) ((scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 29436),
                new char[]{}, new char[]{}).intern();
        Unit unit = Unit.INSTANCE;
        int next = state + 117;
        counter = next % 128;
        int parityNext = next % 2;
        return unit;
    }

    // Decodes cipherText with a key block that KeyMixer advances for every position.
    private static String decodeWith(int seed, char[] prefix, char mask, char[] cipherText, char[] mixState) {
        char[] keyBlock = prefix.clone();
        char[] mixer = mixState.clone();
        keyBlock[0] = (char) (mask ^ keyBlock[0]);
        mixer[2] += (char) seed;
        int length = cipherText.length;
        char[] out = new char[length];
        int step = state + 101;
        counter = step % 128;
        int parity = step % 2;
        int pos = 0;
        while (pos < length) {
            int next = counter + 113;
            state = next % 128;
            if (next % 2 != 0) {
                KeyMixer.mix(keyBlock, mixer, pos);
                out[pos] = (char) (cipherText[pos] ^ keyBlock[(pos + 3) % 4] ^ key ^ xorInt ^ xorChar);
                pos++;
                continue;
            }
            KeyMixer.mix(keyBlock, mixer, pos);
            out[pos] = (char) ((cipherText[pos] ^ keyBlock[pos >>> 2 << 2] ^ key) - xorInt + xorChar);
            pos += 80;
        }
        return new String(out);
    }

    InitErrorHandler() {
        super(1);
    }

    static void initKey() {
        xorChar = '\u0000';
        key = -1969257850653966087L;
        xorInt = 0;
    }
}
