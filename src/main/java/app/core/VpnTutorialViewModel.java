/*
 * Drives the VPN tutorial screen by merging connection updates, privacy errors, a privacy-required
 * check and the current user profile into LiveData that the screen reads. The constructor wires
 * everything together. Helper lambda classes keep a reference to this view model and reach its
 * private use cases through the static accessors. Visibility starts true;
 * ConnectionVisibilityUpdater drops it to false once the connection reaches CONNECTED or
 * NO_NETWORK, and ErrorVisibilityHandler does the same for an error code. Each of them also asks
 * the launch-target use case to advance.
 */
package app.core;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.Observer;

public final class VpnTutorialViewModel extends ViewModel {
    /**
     * Backs getShouldHideSkipButton. It is set from the privacy-required check, forced to false if
     * that check fails, and set to true by VpnActivatedTracker.
     */
    final MutableLiveData<Boolean> privacyStatus;
    final AppSettingsToggle setVPNTutorialBeenShownUseCase;
    /**
     * Tutorial visibility, fed by the status and error streams. As with any MediatorLiveData, its
     * source callbacks run only while something observes it.
     */
    final MediatorLiveData<Boolean> shouldBeVisible;
    private final PrivacyStateRecorder setPrivacyTurnOnUseCase;
    final PrivacyConsentGate isPrivacyTurnedOnUseCase;
    private final Observer<AsyncResult<ConnectionStatus>> connectionStateObserver;
    private final Observer<AsyncResult<ErrorCode>> errorResultObserver;
    /**
     * Latest ConnectionStatus, written by ConnectionVisibilityUpdater and read through
     * getVpnStatus.
     */
    final MediatorLiveData<ConnectionStatus> connectionState;
    private final OnboardingFlowResolver advanceToNextLaunchTargetUseCase;
    private final AnalyticsTracker tracking;
    private final MutableLiveData<AsyncResult<UserProfile>> profileResult;
    /**
     * Derived from profileResult through ProfileStatusMapper; VpnActivatedTracker reads it to set
     * the child-profile flag.
     */
    private final LiveData<UserType> userType;

    // Accessors for the private members used by the lambda classes.
    public static final PrivacyStateRecorder getSetPrivacyTurnOnUseCase(VpnTutorialViewModel viewModel) {
        return viewModel.setPrivacyTurnOnUseCase;
    }

    public static final LiveData getUserType(VpnTutorialViewModel viewModel) {
        return viewModel.userType;
    }

    public static final AnalyticsTracker getTracking(VpnTutorialViewModel viewModel) {
        return viewModel.tracking;
    }

    public static final OnboardingFlowResolver getAdvanceToNextLaunchTargetUseCase(VpnTutorialViewModel viewModel) {
        return viewModel.advanceToNextLaunchTargetUseCase;
    }

    /**
     * All nine dependencies are checked for null before anything is stored or wired, so a missing
     * one makes construction fail before any source is added.
     */
    public VpnTutorialViewModel(SubUserChecker2 isPrivacyRequiredForUserProfileUseCase,
                                PrivacyConnectionController observePrivacyStatusUseCase,
                                PrivacyStateRecorder setPrivacyTurnOnUseCase,
                                AppSettingsToggle setVPNTutorialBeenShownUseCase,
                                OnboardingFlowResolver advanceToNextLaunchTargetUseCase,
                                PrivacyConsentGate isPrivacyTurnedOnUseCase,
                                AnalyticsTracker tracking,
                                ErrorLoggingController observePrivacyErrorUseCase,
                                AccountInfoAction getCurrentUserProfileUseCase) {
        Intrinsics.checkNotNullParameter(isPrivacyRequiredForUserProfileUseCase, "isPrivacyRequiredForUserProfileUseCase");
        Intrinsics.checkNotNullParameter(observePrivacyStatusUseCase, "observePrivacyStatusUseCase");
        Intrinsics.checkNotNullParameter(setPrivacyTurnOnUseCase, "setPrivacyTurnOnUseCase");
        Intrinsics.checkNotNullParameter(setVPNTutorialBeenShownUseCase, "setVPNTutorialBeenShownUseCase");
        Intrinsics.checkNotNullParameter(advanceToNextLaunchTargetUseCase, "advanceToNextLaunchTargetUseCase");
        Intrinsics.checkNotNullParameter(isPrivacyTurnedOnUseCase, "isPrivacyTurnedOnUseCase");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        Intrinsics.checkNotNullParameter(observePrivacyErrorUseCase, "observePrivacyErrorUseCase");
        Intrinsics.checkNotNullParameter(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");

        this.setPrivacyTurnOnUseCase = setPrivacyTurnOnUseCase;
        this.setVPNTutorialBeenShownUseCase = setVPNTutorialBeenShownUseCase;
        this.advanceToNextLaunchTargetUseCase = advanceToNextLaunchTargetUseCase;
        this.isPrivacyTurnedOnUseCase = isPrivacyTurnedOnUseCase;
        this.tracking = tracking;

        connectionState = new MediatorLiveData<>();
        privacyStatus = new MutableLiveData<>();
        shouldBeVisible = new MediatorLiveData<>();
        // Each observer keeps a reference to this view model and writes to its LiveData fields
        // when the mediator forwards a source update.
        connectionStateObserver = new ConnectionStateObserver(this);
        errorResultObserver = new VpnTutorialErrorObserver(this);
        profileResult = new MutableLiveData<>();
        // Each profile result is mapped to a UserType; ProfileStatusMapper's two fallback
        // callbacks yield UNKNOWN.
        userType = LiveDataTransformationsKt.map((LiveData) profileResult, (Function1) ProfileStatusMapper.INSTANCE);

        // Connection updates from the controller's statusData reach ConnectionStateObserver only
        // through this mediator.
        shouldBeVisible.addSource(
                (LiveData) observePrivacyStatusUseCase.statusData,
                (Observer) connectionStateObserver);

        // Start delivering privacy status updates.
        Intrinsics.checkNotNullParameter(Unit.INSTANCE, "parameters");
        PrivacyConnectionController.decode(new char[]{}).intern();
        observePrivacyStatusUseCase.statusSource.subscribe((StatusListener) observePrivacyStatusUseCase.statusCallback);

        // Local callback that copies the privacy-required answer into privacyStatus; the value is
        // unboxed, so a null answer throws.
        final class PrivacyRequiredHandler extends Lambda implements Function1 {
            private VpnTutorialViewModel viewModel;

            PrivacyRequiredHandler(VpnTutorialViewModel viewModel) {
                super(1);
                this.viewModel = viewModel;
            }

            @Override
            public final Object invoke(Object desired) {
                boolean required = (Boolean) desired;
                viewModel.privacyStatus.setValue(required);
                return Unit.INSTANCE;
            }
        }
        // When the check raises an exception, privacyStatus falls back to false rather than
        // staying unset.
        final class PrivacyRequiredErrorHandler extends Lambda implements Function1 {
            private VpnTutorialViewModel viewModel;

            PrivacyRequiredErrorHandler(VpnTutorialViewModel viewModel) {
                super(1);
                this.viewModel = viewModel;
            }

            @Override
            public final Object invoke(Object desired) {
                Intrinsics.checkNotNullParameter((Object) (Exception) desired, "");
                viewModel.privacyStatus.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
        // Passes the privacy-required result together with the two local handlers and the no-op
        // DefaultAction.
        androidx.appcompat.R.if_.IconCompatParcelizer(isPrivacyRequiredForUserProfileUseCase.run(Unit.INSTANCE),
                (Function1) new PrivacyRequiredHandler(this),
                (Function1) new PrivacyRequiredErrorHandler(this),
                (Function0) DefaultAction.INSTANCE);

        // Error codes reach errorResultObserver through the mediator, and the error use case is
        // started only after this source is attached.
        shouldBeVisible.addSource(
                (LiveData) observePrivacyErrorUseCase.errorData,
                (Observer) errorResultObserver);
        observePrivacyErrorUseCase.execute(Unit.INSTANCE);

        // The profile use case is given profileResult, the LiveData that userType is mapped from.
        getCurrentUserProfileUseCase.execute(Unit.INSTANCE, profileResult);
        // Visibility is set true last. Mediator sources deliver only once the screen observes
        // shouldBeVisible, so this value is in place before any status or error can clear it.
        shouldBeVisible.setValue(true);
    }

    // The names the tutorial screen reads these by.

    public final LiveData<Boolean> getShouldHideSkipButton() {
        return privacyStatus;
    }

    public final LiveData<ConnectionStatus> getVpnStatus() {
        return connectionState;
    }

    /**
     * Returned as MutableLiveData, so the screen can also write visibility itself.
     */
    public final MutableLiveData<Boolean> getIsDialogVisible() {
        return shouldBeVisible;
    }

    public final PrivacyConsentGate getConnectVpn() {
        return isPrivacyTurnedOnUseCase;
    }

    /**
     * Records the tutorial as shown, the same call VpnActivatedTracker makes after turning privacy
     * on.
     */
    public static final void markTutorialShown(VpnTutorialViewModel viewModel) {
        viewModel.setVPNTutorialBeenShownUseCase.execute(Boolean.TRUE);
    }
}
