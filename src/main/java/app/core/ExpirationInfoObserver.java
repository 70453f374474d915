package app.core;

import android.view.ViewConfiguration;

import androidx.lifecycle.Observer;

final class ExpirationInfoObserver<T> implements Observer<ProvisioningState> {

    private static int counter;
    private static int mirror = 1;
    private static int offset = 6;
    private static char[] table = {};
    private static boolean useChars = true;
    private static boolean useBytes = true;

    private ObserveExpirationInfoUseCase useCase;

    ExpirationInfoObserver(ObserveExpirationInfoUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void onChanged(ProvisioningState state) {
        decode(new byte[]{}, null, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, null).intern();
        ObserveExpirationInfoUseCase.getLiveData(this.useCase).setValue(new AsyncResult.SuccessResult<>(state));
        int step = counter + 33;
        mirror = step % 128;
        if (step % 2 == 0) {
            // throws ArithmeticException when the counter is even
            int fault = 6 / 0;
        }
    }

    private static String decode(byte[] bytes, char[] chars, int shift, int[] ints) {
        int step = counter + 103;
        mirror = step % 128;
        char[] table = ExpirationInfoObserver.table;
        int offset = ExpirationInfoObserver.offset;
        boolean bytesMode = useBytes;
        if (step % 2 == 0) {
            // dereferences null and throws NullPointerException
            ((ExpirationInfoObserver<?>) null).superHashCode();
        }
        int index = 0;
        if (bytesMode) {
            int length = bytes.length;
            char[] out = new char[length];
            int position = 0;
            while (position < length) {
                int next = mirror + 51;
                counter = next % 128;
                if (next % 2 != 0) {
                    out[position] = (char) (table[bytes[length * position] >> shift] + offset);
                    position += 71;
                    continue;
                }
                out[position] = (char) (table[bytes[length - 1 - position] + shift] - offset);
                position++;
            }
            return new String(out);
        }
        if (useChars) {
            int length = chars.length;
            char[] out = new char[length];
            for (; index < length; index++) {
                out[index] = (char) (table[chars[length - 1 - index] - shift] - offset);
            }
            String result = new String(out);
            int next = counter + 15;
            mirror = next % 128;
            return result;
        }
        int length = ints.length;
        char[] out = new char[length];
        for (; index < length; index++) {
            out[index] = (char) (table[ints[length - 1 - index] - shift] - offset);
        }
        return new String(out);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
