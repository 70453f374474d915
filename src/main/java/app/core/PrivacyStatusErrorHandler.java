package app.core;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PrivacyStatusErrorHandler extends Lambda implements Function1 {
    public static final PrivacyStatusErrorHandler INSTANCE;

    PrivacyStatusErrorHandler() {
        super(1);
    }

    // Decodes an obfuscated string constant
    private static String decode(int length, int[] data) {
        char[] chars = new char[1 << 2];
        // Each int yields two chars, so result is twice data's length. The loop reads data[i + 1],
        // so data needs an even number of entries.
        char[] result = new char[data.length << 1];
        // The clone keeps BlockCipher.process from changing the shared keyTable between calls.
        int[] key = keyTable.clone();
        int step = counterA + 115;
        counterB = step % 128;

        for (int i = 0; i < data.length; i += 2) {
            int loopStep = counterA + 47;
            counterB = loopStep % 128;
            // Each int gives its high 16 bits and then its low 16 bits, so 0x00410042 becomes 'A'
            // followed by 'B'.
            chars[0] = (char) (data[i] >> 16);
            chars[1] = (char) data[i];
            chars[2] = (char) (data[i + 1] >> 16);
            chars[3] = (char) data[i + 1];

            BlockCipher.process(chars, key, false);
            int resultIndex = i << 1;
            result[resultIndex] = chars[0];
            result[resultIndex + 1] = chars[1];
            result[resultIndex + 2] = chars[2];
            result[resultIndex + 3] = chars[3];
        }
        // length must not exceed result.length. At the call site it is 22 - resolveSizeAndState(0,
        // 0, 0), which is 22 - 0 = 22.
        return new String(result, 0, length);
    }

    static void initKeys() {
        keyTable = new int[]{};
    }

    private static int[] keyTable;
    private static int counterB;
    private static int counterA;

    static {
        counterA = 1;
        initKeys();
        INSTANCE = new PrivacyStatusErrorHandler();
        int i = counterB + 101;
        counterA = i % 128;
        if (i % 2 == 0) {
            // throws ArithmeticException when the counter is even
            int unused = 93 / 0;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Exception exception = (Exception) obj;
        Intrinsics.checkParameter(exception, "");
        FileLogger.log("", decode(22 - (View.resolveSizeAndState(0, 0, 0)), new int[]{}).intern(), "observePrivacyStatusUseCase " + exception, true);
        Unit result = Unit.INSTANCE;
        int i = counterA + 61;
        counterB = i % 128;
        return result;
    }
}
