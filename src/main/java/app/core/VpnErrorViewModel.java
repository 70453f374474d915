/*
 * Subscribes to VPN error results from a ProvisioningViewModel and turns error codes into in-app
 * navigation and a notification. onEvent, through observeErrors, replaces the current
 * ErrorObserver with a new one registered on the provisioning view model, and onCleared disposes
 * it. handleError maps an ErrorCode to a target screen, builds a matching PendingIntent,
 * navigates, and shows notification 17. The string decoder uses four key characters that the
 * static initializer sets before any instance exists.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Bundle;
import io.reactivex.Observer;
import io.reactivex.observers.DisposableObserver;
import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class VpnErrorViewModel extends BaseViewModel {
    private final Notifications notifications;
    /**
     * Holds at most one observer: observeErrors disposes the previous one before replacing it, and
     * onCleared disposes whatever is current.
     */
    private DisposableObserver<AsyncResult<ErrorCode>> observer;
    private final IntentRouter2 deepLinkCreator;
    private final NavigateAction navigateAction;
    private final ProvisioningViewModel privacy;
    // Control-flow counters
    private static int stepCount = 1;
    private static int stepState;
    // Key characters passed to the string cipher
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;

    static {
        initKeys();
        int step = stepCount + 83;
        stepState = step % 128;
    }

    public VpnErrorViewModel(ProvisioningViewModel provisioningViewModel, NavigateAction navigateAction, Notifications notifications, IntentRouter2 deepLinkCreator) {
        super();
        eex.IconCompatParcelizer(provisioningViewModel, "privacy");
        eex.IconCompatParcelizer(navigateAction, "navigateManuallyUseCase");
        eex.IconCompatParcelizer(notifications, "notifications");
        eex.IconCompatParcelizer(deepLinkCreator, "deepLinkCreator");
        this.privacy = provisioningViewModel;
        this.navigateAction = navigateAction;
        this.notifications = notifications;
        this.deepLinkCreator = deepLinkCreator;
    }

    /** Starting the view model observes the VPN errors. */
    @Override
    public final void onEvent(Object parameters) {
        observeErrors(parameters);
    }

    public final void observeErrors(Object parameters) {
        // parameters must be a Unit; any other type fails this cast with a ClassCastException
        // before the old observer is touched.
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        decode(new char[]{}).intern();
        DisposableObserver<AsyncResult<ErrorCode>> disposableObserver = this.observer;
        boolean alreadyDisposed = false;
        if (disposableObserver != null) {
            int step = stepCount + 83;
            stepState = step % 128;
            alreadyDisposed = disposableObserver.isDisposed();
        }
        // Only an observer that exists and is not yet disposed gets disposed; with no prior
        // observer, nothing happens here.
        if (!alreadyDisposed) {
            disposableObserver = this.observer;
            if (disposableObserver != null) {
                int step = stepCount + 47;
                stepState = step % 128;
                disposableObserver.dispose();
                if (step % 2 != 0) {
                    // Throws NullPointerException
                    ((VpnErrorViewModel) null).superHashCode();
                }
            }
        }
        // Storing the observer before registering it means a later onCleared or observeErrors call
        // finds and disposes this instance; after two calls, only the second observer is left
        // undisposed.
        DisposableObserver disposableObserver2 = new ErrorObserver(this);
        this.observer = disposableObserver2;
        if (disposableObserver2 != null) {
            this.privacy.addErrorObserver((Observer) disposableObserver2);
        }
        int step = stepState + 17;
        stepCount = step % 128;
    }

    @Override
    public final void onCleared() {
        int step = stepCount + 25;
        stepState = step % 128;
        DisposableObserver<AsyncResult<ErrorCode>> disposableObserver;
        if (step % 2 != 0) {
            decode(new char[]{}).intern();
            disposableObserver = this.observer;
            // Throws NullPointerException
            ((VpnErrorViewModel) null).superHashCode();
            if (disposableObserver != null) {
                disposableObserver.dispose();
            }
        } else {
            decode(new char[]{}).intern();
            disposableObserver = this.observer;
            if (disposableObserver != null) {
                disposableObserver.dispose();
            }
        }
        int next = stepCount + 11;
        stepState = next % 128;
    }

    /**
     * Switching on a null errorCode throws NullPointerException. Every listed case both builds a
     * PendingIntent with the deep-link creator and navigates to the matching Screen, and the
     * bundle carries the advance-to-next-launch-target flag in all of them.
     */
    public static final void handleError(VpnErrorViewModel viewModel, ErrorCode errorCode) {
        decode(new char[]{}).intern();
        PendingIntent intent = null;
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_extra_execute_advance_to_next_launch_target_first", true);
        int step;
        switch (errorCode) {
            case BLOCKED_BY_ALWAYS_ON_VPN_APP: {
                intent = viewModel.deepLinkCreator.createPendingIntent(IntentRouter2.TargetScreen.TARGET_ERROR_OTHER_VPN_IN_ALWAYS_ON_MODE, bundle);
                viewModel.navigateAction.execute(new NavigationParams(Screen.ERROR_OTHER_VPN_IN_ALWAYS_ON_MODE));
                step = stepState + 29;
                stepCount = step % 128;
                break;
            }
            case CANNOT_CREATE_INTERFACE: {
                intent = viewModel.deepLinkCreator.createPendingIntent(IntentRouter2.TargetScreen.TARGET_ERROR_RESTART_NEEDED, bundle);
                viewModel.navigateAction.execute(new NavigationParams(Screen.ERROR_RESTART_NEEDED));
                break;
            }
            case BAD_PARAMETER:
            case INVALID_TOKEN:
            case REQUEST_FAILED:
            case REQUEST_IGNORED:
            case TOKEN_AGAIN:
            case UNKNOWN:
            case FAILED_TO_ENABLE_VPN:
            case VPN_SUBSCRIPTION_DISABLED: {
                // Only the generic group adds errorCode.id to the bundle, and this same bundle is
                // passed to both the PendingIntent and NavigationParams.
                bundle.putString("error_code_id", errorCode.id);
                intent = viewModel.deepLinkCreator.createPendingIntent(IntentRouter2.TargetScreen.TARGET_ERROR_GENERIC_VPN, bundle);
                viewModel.navigateAction.execute(new NavigationParams(Screen.ERROR_GENERIC_VPN, bundle));
                break;
            }
            default: {
                step = stepState + 45;
                stepCount = step % 128;
                break;
            }
        }
        // Runs for every code: an unlisted code reaches here with intent still null, so it shows
        // notification 17 without any navigation.
        viewModel.notifications.show(17, intent);
    }

    private static String decode(char[] encoded) {
        if (encoded.length == 0) return ""; // the hidden string is empty in this source
        int step = stepState + 25;
        stepCount = step % 128;
        char[] decoded = new char[encoded.length];
        char[] block = new char[2];
        // Input is taken two chars at a time, so its length must be even or encoded[index + 1]
        // overruns; each pair is deciphered in place in block and copied back to the same
        // positions.
        for (int index = 0; index < encoded.length; index += 2) {
            int next = stepCount + 45;
            stepState = next % 128;
            block[0] = encoded[index];
            int nextIndex = index + 1;
            block[1] = encoded[nextIndex];
            CharCipher.decipher(block, key0, key1, key2, key3);
            decoded[index] = block[0];
            decoded[nextIndex] = block[1];
        }
        // The first decoded character holds the string length
        char length = decoded[0];
        // The result skips that length char; for example, 8 deciphered chars with decoded[0] equal
        // to 5 yield the chars at positions 1 to 5, and a length above 7 would throw
        // IndexOutOfBoundsException.
        return new String(decoded, 1, length);
    }

    /**
     * Called from the static block, so the keys are set during class initialization, before any
     * decode call can run.
     */
    static void initKeys() {
        key0 = '\u83ce';
        key1 = '\u16ed';
        key2 = '\ue1bd';
        key3 = '\ucb05';
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Captures a Throwable as plain fields: its message, its class name, a stack trace passed
     * through StackTraceMapper, and its cause chain rebuilt recursively as nested ThrowableInfo
     * objects that end with a null cause.
     */
    public static final class ThrowableInfo {
        public String className;

        public String message;

        public StackTraceElement[] stackTrace;

        public VpnErrorViewModel.ThrowableInfo cause;

        private ThrowableInfo() {
        }

        public ThrowableInfo(Throwable e, StackTraceMapper stackTraceMapper) {
            this.message = e.getLocalizedMessage();
            this.className = e.getClass().getName();
            this.stackTrace = stackTraceMapper.map(e.getStackTrace());
            Throwable cause = e.getCause();
            // Recursion depth equals the length of the cause chain; a Throwable with no cause
            // gives a single-level object.
            this.cause = cause != null ? new VpnErrorViewModel.ThrowableInfo(cause, stackTraceMapper) : null;
        }
    }
}
