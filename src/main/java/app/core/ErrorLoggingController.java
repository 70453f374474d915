/*
 * Relays provisioning errors into a LiveData and the app log. onUpdate registers the errorObserver
 * built in the constructor through privacy.addErrorObserver. Each onNext writes an "errorObserver:
 * Error" line carrying the ErrorCode message, then republishes the same AsyncResult on the
 * inherited mediator, which errorData and errors also expose. onError only logs, and release
 * disposes the observer so no further results arrive. Two private decode helpers build log tags,
 * and DeviceIdentifierProvider caches a device identifier behind a settings entry.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.lifecycle.MediatorLiveData;
import io.reactivex.Observer;
import io.reactivex.observers.DisposableObserver;

public final class ErrorLoggingController extends FeatureModel {
    private static long xorKey;
    private static int branchState = 1;
    private static char xorChar;
    private static int xorExtra;
    private static int branchCounter;
    private final ProvisioningViewModel privacy;
    private final DisposableObserver errorObserver;
    /** The errors, under the names the view models read. */
    public final MediatorLiveData errorData = liveData;
    /**
     * Both fields are initialized after the superclass constructor has run, so they hold the same
     * mediator object that liveData held at that moment.
     */
    public final MediatorLiveData errors = liveData;

    static {
        // initDecoder runs first so that xorKey and the other mask fields are set before any
        // decode call.
        initDecoder();
        int next = branchState + 79;
        branchCounter = next % 128;
        if ((next % 2 != 0 ? 5 : 8) != 8) {
            try {
                int unused = 35 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onUpdate(Object parameters) {
        int next = branchCounter + 57;
        branchState = next % 128;
        int parity = next % 2;
        Checks.parameterNotNull((Unit) parameters, "parameters");
        decode(MotionEvent.axisFromString("") + 1, new char[]{},
                (char) (28880 - View.MeasureSpec.getSize(0)),
                new char[]{},
                new char[]{}).intern();
        // The same errorObserver is registered on every call. It is created once per controller in
        // the constructor, so after release has disposed it there is no fresh observer to
        // register.
        privacy.addErrorObserver((Observer) errorObserver);
        int after = branchCounter + 123;
        branchState = after % 128;
        int afterParity = after % 2;
    }

    public ErrorLoggingController(ProvisioningViewModel privacy) {
        super();
        Checks.parameterNotNull(privacy, "privacy");
        this.privacy = privacy;
        // owner is captured so the anonymous observer can publish through liveDataOf.
        ErrorLoggingController owner = this;
        errorObserver = new DisposableObserver() {
            private static int branchCounter = 1;
            private static int branchState;
            private static int charShift = 87;

            @Override
            public final void onNext(Object value) {
                AsyncResult result = (AsyncResult) value;
                Checks.parameterNotNull(result, "error");
                StringBuilder builder = new StringBuilder().append("errorObserver: Error ");
                // kind is 33 for any result that is not a SuccessResult, which leaves message
                // null. StringBuilder then appends the text "null", so a failure logs as
                // "errorObserver: Error null".
                int kind = !(result instanceof AsyncResult.SuccessResult) ? 33 : 5;
                String message = null;
                AsyncResult success;
                if (kind != 33) {
                    success = result;
                } else {
                    int next = branchState + 123;
                    branchCounter = next % 128;
                    int parity = next % 2;
                    int after = branchState + 35;
                    branchCounter = after % 128;
                    int afterParity = after % 2;
                    success = null;
                }
                AsyncResult.SuccessResult successResult = (AsyncResult.SuccessResult) success;
                if (successResult != null) {
                    int next = branchCounter + 87;
                    branchState = next % 128;
                    int parity = next % 2;
                    // A SuccessResult whose value is not an ErrorCode fails here with
                    // ClassCastException; a null value keeps message null.
                    ErrorCode error = (ErrorCode) successResult.value;
                    if ((error != null ? 1 : 0) == 1) {
                        int after = branchCounter + 45;
                        branchState = after % 128;
                        int afterParity = after % 2;
                        message = error.message;
                    }
                }
                String text = builder.append(message).toString();
                AppLogger.log("",
                        decode(-MotionEvent.axisFromString(""), 189 - KeyEvent.getDeadChar(0, 0),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 26,
                        new char[]{}, true).intern(), text, true);
                // Every result, success or not, is forwarded unchanged after logging, so observers
                // of the mediator see failures too.
                ErrorLoggingController.liveDataOf(owner)
                        .setValue(result);
            }

            @Override
            public final void onError(Throwable error) {
                int next = branchCounter + 33;
                branchState = next % 128;
                int parity = next % 2;
                // onError does not touch the mediator, so the last published result stays; under
                // the RxJava contract, no onNext follows an onError.
                Checks.parameterNotNull(error, "");
                int rotation = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                AppLogger.log("",
                        decode(rotation, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 190,
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 26,
                        new char[]{}, true).intern(), "error observer:", true);
                int after = branchState + 5;
                branchCounter = after % 128;
                if ((after % 2 == 0 ? 91 : 96) != 91) {
                    return;
                }
                try {
                    int unused = 93 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }

            // Shifts each character, then optionally rotates and reverses the result
            private static String decode(int rotation, int add, int length, char[] input, boolean reverse) {
                if (input.length == 0) return ""; // the hidden string is empty in this source
                int state;
                try {
                    state = branchState;
                } catch (Exception e) {
                    throw e;
                }
                int next = state + 45;
                int counter = next % 128;
                try {
                    branchCounter = counter;
                } catch (Exception e) {
                    throw e;
                }
                int parity = next % 2;
                // Only the first length characters of input are used, so length must not exceed
                // input.length. Each character is raised by add and lowered by charShift.
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    out[i] = (char) (input[i] + add);
                    char c = out[i];
                    int sub;
                    try {
                        sub = charShift;
                    } catch (Exception e) {
                        throw e;
                    }
                    out[i] = (char) (c - sub);
                }
                // A positive rotation moves the first rotation characters to the end: for length 5
                // and rotation 2, abcde becomes cdeab. rotation must not exceed length.
                if ((rotation > 0 ? 38 : 12) == 38) {
                    int step = branchCounter + 65;
                    branchState = step % 128;
                    int stepParity = step % 2;
                    char[] copy = new char[length];
                    System.arraycopy(out, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, out, split, rotation);
                    System.arraycopy(copy, rotation, out, 0, split);
                }
                // Reversal happens after rotation, so the same example ends as baedc.
                if (reverse) {
                    char[] reversed = new char[length];
                    int step = branchState + 17;
                    branchCounter = step % 128;
                    int stepParity = step % 2;
                    for (int i = 0; (i < length ? 0 : 1) != 1; i++) {
                        reversed[i] = out[length - i - 1];
                    }
                    out = reversed;
                }
                String s = new String(out);
                int last;
                try {
                    last = branchState;
                } catch (Exception e) {
                    throw e;
                }
                int end = last + 41;
                int endCounter = end % 128;
                try {
                    branchCounter = endCounter;
                    int endParity = end % 2;
                    return s;
                } catch (Exception e) {
                    throw e;
                }
            }

            @Override
            public final void onComplete() {
                int next = branchState + 11;
                branchCounter = next % 128;
                if ((next % 2 == 0 ? 30 : 72) != 72) {
                    try {
                        int unused = 49 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        };
    }

    @Override
    public final void release() {
        int next = branchState + 39;
        branchCounter = next % 128;
        ((next % 2 != 0 ? 0 : 1) != 1
                ? decode(Color.blue(1), new char[]{},
                (char) (16317 >>> TextUtils.getOffsetAfter("", 1)),
                new char[]{},
                new char[]{})
                : decode(Color.blue(0), new char[]{},
                (char) (TextUtils.getOffsetAfter("", 0) + 28880),
                new char[]{},
                new char[]{})).intern();
        // Disposing ends the subscription made through addErrorObserver; the interned decode
        // result before it is not used.
        errorObserver.dispose();
        int after = branchState + 43;
        branchCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Static accessor through which the anonymous observer reaches the mediator.
     */
    public static final MediatorLiveData liveDataOf(ErrorLoggingController controller) {
        int next = branchCounter + 117;
        branchState = next % 128;
        int parity = next % 2;
        MediatorLiveData<AsyncResult<ErrorCode>> data;
        try {
            data = controller.liveData;
        } catch (Exception e) {
            throw e;
        }
        int after = branchState + 17;
        branchCounter = after % 128;
        int afterParity = after % 2;
        return data;
    }

    // Decodes a string by XOR-ing each character with a rolling key stream
    private static String decode(int offset, char[] seed, char first, char[] input, char[] state) {
        if (seed.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int next = branchState + 125;
        branchCounter = next % 128;
        int parity = next % 2;
        // Both arrays are cloned, so changes made during the loop never reach the caller's arrays.
        // seed needs at least four entries because keys is read at (index + 3) % 4, and state
        // needs at least three for counters[2].
        char[] keys = (char[]) seed.clone();
        char[] counters = (char[]) state.clone();
        int index = 0;
        keys[0] = (char) (first ^ keys[0]);
        counters[2] += (char) offset;
        int length = input.length;
        char[] output = new char[length];
        for (; (index < length ? 36 : 43) != 43; index++) {
            try {
                int step = branchState + 47;
                branchCounter = step % 128;
                int stepParity = step % 2;
            } catch (Exception e) {
                throw e;
            }
            // The key used cycles through keys[3], keys[0], keys[1] and keys[2] for indexes 0 to
            // 3, read after advance is called for that index.
            KeyStream.advance(keys, counters, index);
            // The XOR is computed as a long because of xorKey; casting through int to char keeps
            // only the low 16 bits.
            output[index] = (char) (int) (input[index] ^ keys[(index + 3) % 4] ^ xorKey ^ xorExtra
                    ^ xorChar);
        }
        return new String(output);
    }

    /**
     * Fills the XOR mask fields read by decode; the static initializer calls it before any other
     * use.
     */
    static void initDecoder() {
        xorChar = '\0';
        xorKey = 5801577776426754564L;
        xorExtra = 0;
    }

    /**
     * Settings entry that yields a device identifier from DeviceIds.resolve, looked up lazily on
     * the first getValue call.
     */
    public static final class DeviceIdentifierProvider implements SettingsEntry {
        private String cachedId;
        /**
         * liveData records that resolve has already run; once it is true, cachedId is returned
         * without calling resolve again.
         */
        private boolean liveData;
        private Context context;

        private DeviceIdentifierProvider() {}

        public DeviceIdentifierProvider(Context context) {
            liveData = false;
            this.context = context;
        }

        // Resolves the identifier once and caches it
        @Override
        public final String getValue() {
            // The flag is set even when resolve returns null, so a null identifier is cached and
            // never retried.
            if (!liveData) {
                cachedId = DeviceIds.resolve(context);
                liveData = true;
            }
            String id = cachedId;
            if (id != null) {
                return id;
            }
            return null;
        }
    }
}
