/*
 * Receives AsyncResult values for a PrivacyIntentController and stores each in that controller's
 * liveData; errors are logged and completion does nothing. decodeText unpacks two chars from each
 * int and runs CharBlockDecoder over four chars at a time, using a fresh copy of the static table
 * for each call.
 */
package app.core;

import android.graphics.PointF;

import io.reactivex.observers.DisposableObserver;
import app.core.eex;

public final class PrivacyStatusObserver extends DisposableObserver {

    /**
     * Cloned before each decode, so CharBlockDecoder never receives this shared array itself.
     */
    private static int[] table = {};
    private PrivacyIntentController intentController;

    PrivacyStatusObserver(PrivacyIntentController intentController) {
        this.intentController = intentController;
    }

    @Override
    public final void onNext(Object o) {
        AsyncResult status = (AsyncResult) o;
        eex.IconCompatParcelizer(status, "status");
        // setValue must run on the main thread, as LiveData requires.
        PrivacyIntentController.liveData(this.intentController).setValue(status);
    }

    @Override
    public final void onError(Throwable th) {
        eex.IconCompatParcelizer((Object) th, "");
        float length = PointF.length(0.0F, 0.0F);
        String text = decodeText(36 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), new int[]{}).intern();
        AppLog.log("", text, "Error:", true);
    }

    @Override
    public final void onComplete() {
        // Nothing to do when the status stream completes.
    }

    // Each int holds two chars; blocks of four chars are decoded with a copy of the key table.
    private static String decodeText(int count, int[] subset) {
        char[] buffer = new char[4];
        // Two chars per int; the loop also reads subset[i + 1], so an odd-length subset throws.
        char[] result = new char[subset.length << 1];
        int[] key = table.clone();
        for (int i = 0; i < subset.length; i += 2) {
            // The high 16 bits become the first char and the low 16 bits the second: 0x00410042
            // gives 0x41 then 0x42.
            buffer[0] = (char) (subset[i] >> 16);
            buffer[1] = (char) subset[i];
            buffer[2] = (char) (subset[i + 1] >> 16);
            buffer[3] = (char) subset[i + 1];
            CharBlockDecoder.decode(buffer, key, false);
            int baseIndex = i << 1;
            result[baseIndex] = buffer[0];
            result[baseIndex + 1] = buffer[1];
            result[baseIndex + 2] = buffer[2];
            result[baseIndex + 3] = buffer[3];
        }
        // count keeps only a prefix and must not exceed twice subset.length, otherwise the String
        // constructor throws.
        return new String(result, 0, count);
    }
}
