/*
 * Carries a connection-status stream from a ProvisioningViewModel into the task's inherited
 * liveData. execute hands the inner DisposableObserver to observeConnectionStatus; each emitted
 * AsyncResult is set on liveData, an error is only logged, and cancel disposes that same observer.
 * The LiveData is also exposed under two more field names, and StatusListener.Forwarder wraps the
 * observer for callers that subscribe it themselves. Text for the log and execute paths comes from
 * char decoders, one of which uses four static keys set in the static initializer.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.reactivex.Observer;
import io.reactivex.observers.DisposableObserver;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;

public final class PrivacyConnectionController extends ObservableTask {

    /**
     * Keys passed to CharPairDecoder for every pair in decodeText(char[]); they are assigned by
     * initKeys from the static block, before any decode can run.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    public final ProvisioningViewModel privacy;
    public final DisposableObserver subscriber;
    /** The connection status, under the names the view models read. */
    public final MediatorLiveData statusData = liveData;
    /**
     * Both fields hold the same object as the inherited liveData, so a value set by the observer
     * is visible through all three.
     */
    public final MediatorLiveData connectionStatus = liveData;
    /** The privacy facade and the subscriber, for the view models that start the status stream themselves. */
    public final ProvisioningViewModel statusSource;
    public final StatusListener statusCallback;
    /**
     * The same Forwarder instance as statusCallback, not a second wrapper.
     */
    public final StatusListener statusSubscriber;

    public PrivacyConnectionController(ProvisioningViewModel privacy) {
        eex.IconCompatParcelizer(privacy, "privacy");
        this.privacy = privacy;
        this.subscriber = new DisposableObserver() {
            @Override
            public final void onNext(Object o) {
                AsyncResult status = (AsyncResult) o;
                eex.IconCompatParcelizer(status, "status");
                // LiveData.setValue throws off the main thread, so emissions must arrive there.
                statusData(PrivacyConnectionController.this).setValue(status);
            }

            // Shifts every char, then optionally rotates the result left by `rotate` and reverses it.
            private String decodeText(int rotate, int shift, int length, char[] chars, boolean reverse) {
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    out[i] = (char) (chars[i] + shift);
                    // Each output char is input plus shift minus 178, wrapping modulo 65536; input
                    // 200 with shift 10 gives 32.
                    out[i] = (char) (out[i] - 178);
                }
                // Rotates left by rotate, which must not exceed the length: "abcde" with rotate 2
                // becomes "cdeab".
                if (rotate > 0) {
                    char[] copy = new char[out.length];
                    System.arraycopy(out, 0, copy, 0, out.length);
                    System.arraycopy(copy, 0, out, out.length - rotate, rotate);
                    System.arraycopy(copy, rotate, out, 0, out.length - rotate);
                }
                if (reverse) {
                    char[] copy = new char[out.length];
                    for (int i = 0; i < out.length; i++) {
                        // Reverses into a new array, so "cdeab" becomes "baedc".
                        copy[i] = out[out.length - i - 1];
                    }
                    out = copy;
                }
                return new String(out);
            }

            @Override
            public final void onError(Throwable th) {
                eex.IconCompatParcelizer((Object) th, "");
                // The error is only logged; liveData keeps the last status, and the stream ends
                // after onError.
                AppLog.log("", decodeText(17 - ExpandableListView.getPackedPositionChild(0L), 281 - (ViewConfiguration.getLongPressTimeout() >> 16), View.resolveSize(0, 0) + 27, new char[]{}, false).intern(), "ConnectionStatus error:", true);
            }

            @Override
            public final void onComplete() {
                // Nothing to do when the status stream completes.
            }
        };
        this.statusSource = privacy;
        this.statusCallback = new StatusListener.Forwarder(this.subscriber);
        this.statusSubscriber = this.statusCallback;
    }

    @Override
    public final void execute(Object parameters) {
        // A parameters value that is not Unit throws ClassCastException before the stream is
        // subscribed.
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        decodeText(new char[]{}).intern();
        this.privacy.observeConnectionStatus((Observer) this.subscriber);
    }

    @Override
    public final void cancel() {
        decodeText(new char[]{}).intern();
        // Disposing cancels the upstream; a disposed DisposableObserver cannot be subscribed
        // again, so calling execute after cancel delivers nothing.
        this.subscriber.dispose();
    }

    /**
     * Lets the anonymous observer reach the inherited liveData; it returns the same object as the
     * statusData field.
     */
    public static final MediatorLiveData statusData(PrivacyConnectionController controller) {
        return controller.liveData;
    }

    /** decodeText under the name the view models call. */
    public static String decode(char[] chars) {
        return decodeText(chars);
    }

    // Decodes the chars in pairs; the first decoded char holds the length of the text.
    public static String decodeText(char[] chars) {
        // Empty input returns at once, without touching the keys.
        if (chars.length == 0) {
            return "";
        }
        char[] result = new char[chars.length];
        char[] buffer = new char[2];
        // The loop reads chars[i + 1], so an odd-length input throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < chars.length; i += 2) {
            buffer[0] = chars[i];
            buffer[1] = chars[i + 1];
            // The decoder rewrites buffer in place, which is why both slots are read back
            // afterwards.
            CharPairDecoder.decode(buffer, keyA, keyB, keyC, keyD);
            result[i] = buffer[0];
            result[i + 1] = buffer[1];
        }
        char firstChar = result[0];
        // The first decoded char is the length of the text that follows it; for six input chars it
        // must be at most 5, otherwise the String constructor throws.
        return new String(result, 1, firstChar);
    }

    static void initKeys() {
        keyA = '\u8cc4';
        keyB = '\u2cfd';
        keyC = '\u5271';
        keyD = '\u27d3';
    }

    static {
        initKeys();
    }
}
