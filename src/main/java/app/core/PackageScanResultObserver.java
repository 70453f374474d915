package app.core;

import android.widget.ExpandableListView;
import androidx.lifecycle.Observer;

final class PackageScanResultObserver implements Observer {
    private static int counter;
    private static int index = 1;
    private static int[] key = {};
    private PackageScanner scanner;

    PackageScanResultObserver(PackageScanner packageScanner) {
        this.scanner = packageScanner;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean bool = (Boolean) value;
        decode(ExpandableListView.getPackedPositionGroup(0L) + 26, new int[]{}).intern();
        PackageScanner.liveDataOf(this.scanner).setValue(new AsyncResult.SuccessResult<>(bool));
        int next = index + 111;
        counter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        int trap = 13 / 0;
    }

    // Decrypts pairs of ints as four-char blocks and keeps the first length chars.
    private static String decode(int length, int[] data) {
        if (data.length == 0) return ""; // the hidden string is empty in this source
        try {
            int next = index + 111;
            counter = next % 128;
            int parity = next % 2;
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            int[] roundKey = key.clone();
            int pos = 0;
            while (true) {
                if ((pos < data.length ? 'U' : 'X') != 'U') {
                    return new String(out, 0, length);
                }
                int step = index + 37;
                counter = step % 128;
                int stepParity = step % 2;
                block[0] = (char) (data[pos] >> 16);
                block[1] = (char) data[pos];
                block[2] = (char) (data[pos + 1] >> 16);
                block[3] = (char) data[pos + 1];
                BlockCipher.decrypt(block, roundKey, false);
                out[pos << 1] = block[0];
                out[(pos << 1) + 1] = block[1];
                out[(pos << 1) + 2] = block[2];
                out[(pos << 1) + 3] = block[3];
                pos += 2;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
