package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class CcrTokenHandler extends LambdaBase implements Function1 {
    private static char[] decodeTable = {};
    private CcrTokenResultObserver resultObserver;

    @Override
    public final Object invoke(Object value) {
        String ccrToken = (String) value;
        if (ccrToken == null || ccrToken.length() == 0) {
            decodeString(new byte[]{}, new int[]{}, false).intern();
            AuthWebViewModel.triggerError(resultObserver.coroutine.jsBridge.viewModel());
        } else {
            decodeString(new byte[]{}, new int[]{}, false).intern();
            resultObserver.coroutine.jsBridge.viewModel().resultMessage.postValue(ccrToken);
            AuthWebViewModel.JsBridge.sendCcrToken(resultObserver.coroutine.jsBridge, resultObserver.coroutine.replyId, ccrToken);
        }

        return Unit.INSTANCE;
    }

    // Decodes an obfuscated string constant
    private static String decodeString(byte[] flags, int[] keys, boolean updateOrder) {
        int start = keys[0];
        int keyStrLength = keys[1];
        int shift = keys[2];
        int keyLength = keys[3];
        char[] upper = new char[keyStrLength];
        System.arraycopy(decodeTable, start, upper, 0, keyStrLength);
        if (flags != null) {
            final char[] upper2 = new char[keyStrLength];
            char upper1 = 0;
            for (int keyIndex = 0; keyIndex < keyStrLength; keyIndex++) {
                if (flags[keyIndex] == 1) {
                    upper2[keyIndex] = (char) ((upper[keyIndex] << 1) + 1 - upper1);
                } else {
                    upper2[keyIndex] = (char) ((upper[keyIndex] << 1) - upper1);
                }
                upper1 = upper2[keyIndex];
            }
            upper = upper2;
        }

        if (keyLength > 0) {
            final char[] copy
                    = new char[keyStrLength];
            System.arraycopy(upper, 0, copy, 0, keyStrLength);
            int keyIndex = keyStrLength - keyLength;
            System.arraycopy(copy, 0, upper, keyIndex, keyLength);
            System.arraycopy(copy, keyLength, upper, 0, keyIndex);
        }

        if (updateOrder) {
            final char[] copy
                    = new char[keyStrLength];
            for (int keyIndex = 0; keyIndex < keyStrLength; ++keyIndex) {
                copy[keyIndex] = upper[keyStrLength - keyIndex - 1];
            }
            upper = copy;
        }

        if (shift > 0) {
            for (int ki = 0; ki < keyStrLength; ++ki) {
                upper[ki] -= keys[2];
            }
        }

        final String message = new String(upper);

        return message;
    }

    CcrTokenHandler(CcrTokenResultObserver resultObserver) {
        super(1);
        this.resultObserver = resultObserver;
    }
}
