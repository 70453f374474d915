/*
 * Drives the login flow for a ProvisioningFlow value and publishes a SafeLoginUrlInitParams
 * through the result LiveData inherited from ObservableTask. execute records the flow, replaces
 * any live LoginResultObserver and subscribes a new one through StatusReader.subscribeLoginless.
 * That observer and its handlers read the presenter's private collaborators through the static get
 * methods and post loading or success states. onCleared disposes the current observer so no result
 * is posted after the presenter is cleared.
 */
package app.core;
import androidx.lifecycle.MediatorLiveData;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import io.reactivex.Observer;
import io.reactivex.observers.DisposableObserver;

public final class LoginPresenter extends ObservableTask<ProvisioningFlow, SafeLoginUrlInitParams> {

    private final PreferenceReader buildConfiguration;
    private final ClientConfigRepository ccr;
    private final StatusReader campaignCode;
    private final DeviceUtils deviceInformation;
    private final AppControl appControl;
    private final AnalyticsTracker tracking;
    private final StringValidator localeHelper;
    /**
     * Only the observer from the latest execute call is kept; execute disposes the one before it.
     */
    private DisposableObserver<AsyncResult<Boolean>> loginResultObserver;
    private final ServiceStateHolder provisioning;
    /**
     * Read by LoginStateBuilder when a result arrives, so it reflects the last execute call; it is
     * LOGIN until then.
     */
    private ProvisioningFlow loginType;

    public LoginPresenter(PreferenceReader preferenceReader, ServiceStateHolder serviceStateHolder, StringValidator stringValidator, StatusReader statusReader, DeviceUtils deviceUtils, ClientConfigRepository clientConfigRepository, AppControl appControl, AnalyticsTracker analyticsTracker) {
        super();
        eex.IconCompatParcelizer(preferenceReader, "buildConfiguration");
        eex.IconCompatParcelizer(serviceStateHolder, "provisioning");
        eex.IconCompatParcelizer(stringValidator, "localeHelper");
        eex.IconCompatParcelizer(statusReader, "campaignCode");
        eex.IconCompatParcelizer(deviceUtils, "deviceInformation");
        eex.IconCompatParcelizer(clientConfigRepository, "");
        eex.IconCompatParcelizer(appControl, "appControl");
        eex.IconCompatParcelizer(analyticsTracker, "tracking");
        this.buildConfiguration = preferenceReader;
        this.provisioning = serviceStateHolder;
        this.localeHelper = stringValidator;
        this.campaignCode = statusReader;
        this.deviceInformation = deviceUtils;
        this.ccr = clientConfigRepository;
        this.appControl = appControl;
        this.tracking = analyticsTracker;
        this.loginType = ProvisioningFlow.LOGIN;
    }

    @Override
    public final void execute(ProvisioningFlow obj) {
        ProvisioningFlow parameters = (ProvisioningFlow) obj;
        eex.IconCompatParcelizer(parameters, "parameters");
        // Stored before subscribing, so the new observer sees this flow when it builds its result.
        this.loginType = parameters;
        DisposableObserver<AsyncResult<Boolean>> disposableObserver = this.loginResultObserver;
        // An existing observer is disposed unless it already is, and with none yet nothing
        // happens. This stops a second execute from leaving the first subscription posting results
        // alongside the new one.
        if (disposableObserver != null && disposableObserver.isDisposed()) {
            // NOP
        } else {
            DisposableObserver<AsyncResult<Boolean>> disposableObserver2 = this.loginResultObserver;
            if (disposableObserver2 != null) {
                disposableObserver2.dispose();
            }
        }
        // A fresh observer is made on every call, because a disposed DisposableObserver receives
        // no further events and cannot be reused.
        this.loginResultObserver = new LoginResultObserver(this);
        DisposableObserver<AsyncResult<Boolean>> disposableObserver3 = this.loginResultObserver;
        if (disposableObserver3 != null) {
            this.campaignCode.subscribeLoginless((Observer) disposableObserver3);
        }
    }

    @Override
    public final void onCleared() {
        // Disposing stops any pending result from being posted after clearing; the field keeps its
        // reference.
        DisposableObserver<AsyncResult<Boolean>> disposableObserver = this.loginResultObserver;
        if (disposableObserver != null) {
            disposableObserver.dispose();
        }
    }

    /**
     * These static accessors give LoginStateBuilder and ResetStateAction, which only hold the
     * observer, read access to the presenter's private fields.
     */
    public static final ClientConfigRepository getCcr(LoginPresenter loginPresenter) {
        return loginPresenter.ccr;
    }

    public static final DeviceUtils getDeviceInformation(LoginPresenter loginPresenter) {
        return loginPresenter.deviceInformation;
    }

    public static final PreferenceReader getBuildConfiguration(LoginPresenter loginPresenter) {
        return loginPresenter.buildConfiguration;
    }

    public static final ProvisioningFlow getLoginType(LoginPresenter loginPresenter) {
        return loginPresenter.loginType;
    }

    public static final AppControl getAppControl(LoginPresenter loginPresenter) {
        return loginPresenter.appControl;
    }

    public static final AnalyticsTracker getTracking(LoginPresenter loginPresenter) {
        return loginPresenter.tracking;
    }

    public static final MediatorLiveData getStateLiveData(LoginPresenter loginPresenter) {
        // the state holder is inherited from ObservableTask
        return loginPresenter.result;
    }

    public static final ServiceStateHolder getProvisioning(LoginPresenter loginPresenter) {
        return loginPresenter.provisioning;
    }

    public static final StatusReader getCampaignCode(LoginPresenter loginPresenter) {
        return loginPresenter.campaignCode;
    }

    public static final StringValidator getLocaleHelper(LoginPresenter loginPresenter) {
        return loginPresenter.localeHelper;
    }

    /**
     * Minimal CoroutineScope over a given context; the private constructor leaves the context
     * null, and toString shows whichever context is held.
     */
    public static final class CoroutineScopeWrapper implements CoroutineScope {

        private CoroutineContext coroutineContext;

        private CoroutineScopeWrapper() {
        }

        public CoroutineScopeWrapper(CoroutineContext coroutineContext) {
            this.coroutineContext = coroutineContext;
        }

        @Override
        public final CoroutineContext getCoroutineContext() {
            return coroutineContext;
        }

        @Override
        public final String toString() {
            return "CoroutineScope(coroutineContext=" + coroutineContext + ')';
        }
    }
}
