/*
 * A view model task that publishes whether privacy is enabled as an AsyncResult<Boolean> in the
 * inherited result MediatorLiveData. execute hands the connection controller's result LiveData and
 * a ConnectionStatusObserver to result.write, then starts the controller. Each status change makes
 * ConnectionStatusHandler post the privacy model's isPrivacyEnabled() value. onCleared cancels the
 * controller. The static accessors getStatusLiveData and getPrivacy let those package helpers
 * reach this instance's state, and every method moves the shared static counters opaqueState and
 * opaqueSeed.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.KeyEvent;

import androidx.lifecycle.LiveData;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class PrivacyStatusViewModel2 extends ObservableTask {

    private final ProvisioningViewModel privacy;
    private final PrivacyConnectionController observePrivacyStatus;
    /**
     * The observer is built once in the constructor, so each execute call hands the same instance
     * to result.write.
     */
    private final Observer<AsyncResult<ConnectionStatus>> observer;

    /**
     * Observes the result of the privacy status use case and starts that use case.
     *
     * @param parameters - Unit: This allows overrides to pass parameters - it is not required.
     */
    @Override
    public final void execute(Object parameters) {
        // The modulo keeps the shared counters in the range 0..127.
        opaqueState = (opaqueSeed + 75) % 128;
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        int eastAsianWidth = AndroidCharacter.getEastAsianWidth('0');
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // With an empty array, decodeString returns at its first check before it reads shift,
        // offset or length.
        decodeString(eastAsianWidth, 170 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                (byte) KeyEvent.getModifierMetaStateMask() + 25,
                new char[]{}, false).intern();
        // The observer is registered before observePrivacyStatus.execute starts the controller, so
        // it is in place when results begin to arrive.
        result.write((LiveData) observePrivacyStatus.result, observer);
        // ebh.read is passed as the parameter; it is the same object the callbacks return.
        observePrivacyStatus.execute(ebh.read);
        opaqueSeed = (opaqueState + 11) % 128;
    }

    public PrivacyStatusViewModel2(ProvisioningViewModel privacy, PrivacyConnectionController observePrivacyStatusUseCase) {
        super();
        eex.IconCompatParcelizer(privacy, "privacy");
        eex.IconCompatParcelizer(observePrivacyStatusUseCase, "observePrivacyStatusUseCase");
        this.privacy = privacy;
        observePrivacyStatus = observePrivacyStatusUseCase;
        // The raw cast adapts ConnectionStatusObserver, which is typed on AsyncResult<? extends
        // ConnectionStatus>, to the field's Observer<AsyncResult<ConnectionStatus>> type.
        observer = (Observer) new ConnectionStatusObserver<>(this);
    }

    /** Stops the privacy status use case that execute started. */
    @Override
    public final void onCleared() {
        observePrivacyStatus.cancel();
    }

    /**
     * ConnectionStatusHandler uses this static accessor to reach result; apart from moving the
     * counters, it just returns viewModel.result.
     */
    public static final MediatorLiveData getStatusLiveData(final PrivacyStatusViewModel2 viewModel) {
        opaqueState = (opaqueSeed + 15) % 128;
        MediatorLiveData<AsyncResult<Boolean>> status = viewModel.result;
        opaqueState = (opaqueSeed + 121) % 128;
        return status;
    }

    /**
     * ConnectionStatusHandler uses this static accessor to get the privacy model. The branch below
     * is chosen by the parity of the raw sum in step, not by the stored remainder.
     */
    public static final ProvisioningViewModel getPrivacy(final PrivacyStatusViewModel2 viewModel) {
        int step = opaqueSeed + 81;
        opaqueState = step % 128;
        ProvisioningViewModel provisioning = viewModel.privacy;
        if (step % 2 == 0) {
            // fails on purpose when the counter is even
            int length = ((Object[]) null).length;
        }
        return provisioning;
    }

    // branch counters shared by the methods above; the decoder depends on them
    private static int opaqueState = 1;
    /**
     * decodeString subtracts this key from every character; initDecodeKey sets it in the static
     * initializer.
     */
    private static int cipherOffset;
    private static int opaqueSeed;
    static {
        // initDecodeKey runs first so cipherOffset is set before any decode. With opaqueState
        // still 1, opaqueSeed then becomes (1 + 77) % 128 = 78.
        initDecodeKey();
        opaqueSeed = (opaqueState + 77) % 128;
    }

    static void initDecodeKey() {
        cipherOffset = 72;
    }

    /**
     * Builds a string from the first length chars of encoded_message. Each char gets offset added
     * and cipherOffset subtracted. The array is then rotated left by shift when shift is positive,
     * and reversed when z is true. length must not exceed encoded_message.length, and shift must
     * not exceed length.
     */
    private static String decodeString(int shift, int offset, int length, char[] encoded_message, boolean z) {
        if (encoded_message.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] cArr = new char[length];
        int index = 0;
        for (int j = 0; j < length; j++) {
            cArr[j] = (char) (encoded_message[j] + offset);
            cArr[j] -= cipherOffset;
        }
        // Example with length 5 and shift 2: abcde becomes cdeab, because the last length - shift
        // chars move to the front.
        if (shift > 0) {
            opaqueSeed = (opaqueState + 5) % 128;
            char[] cArr2 = new char[length];
            System.arraycopy(cArr, 0, cArr2, 0, length);
            System.arraycopy(cArr2, 0, cArr, length - shift, shift);
            System.arraycopy(cArr2, shift, cArr, 0, length - shift);
            opaqueState = (opaqueSeed + 19) % 128;
        }
        if (z) {
            int step = opaqueState + 9;
            opaqueSeed = step % 128;
            char[] cArr3 = new char[length];
            // An odd step starts index at 1, so slot 0 of the reversed array stays '\0'. For
            // example, abc becomes \0ba instead of cba.
            if (step % 2 != 0) {
                index = 1;
            }
            for (; index < length; index++) {
                cArr3[index] = cArr[(length - index) - 1];
            }
            cArr = cArr3;
        }

        return new String(cArr);
    }
}
