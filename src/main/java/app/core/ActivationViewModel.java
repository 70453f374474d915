/*
 * Drives the activation screen by exposing the current ActivationStep and an error code as
 * LiveData. The constructor adds one observer for each of four use case results to the step
 * mediator, then starts the activation dispatcher, the provisioning finish use case and the VPN
 * service info use case. The $1, $3, $4 and $5 observers then set step to START_ACTIVATION or
 * ERROR, pass VPN info to the token setter, check the token result and resolve the next launch
 * target. The static getters give those callbacks access to the view model's fields.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;

public final class ActivationViewModel extends ViewModel {
    private final ActivationUseCase2 provisioningFinishUseCase;
    private final OnboardingFlowResolver advanceToNextLaunchTargetUseCase;
    /**
     * The current step; it is also the mediator that owns the four source observers, so those
     * observers run only while step itself has an active observer.
     */
    final MediatorLiveData<ActivationStep> step;
    private final VpnInfoHandler setTokenUseCase;
    final NavigateAction navigateManually;
    /**
     * Starts empty and holds 0 only after the main thread runs the posted update, because
     * postValue is deferred.
     */
    final MediatorLiveData<Integer> progress;
    final ActionDispatcher activationUseCase;
    final Context context;
    /** navigateManually under the name the corporate activation screen uses. */
    final NavigateAction navigation;
    /** activationUseCase under the name the corporate login screen uses. */
    final ActionDispatcher actionDispatcher;
    /**
     * The ordinal of the last failed ActivationResult (1, BADPARAMETER: the login was rejected), or
     * null; the corporate login screen hides its spinner on each value.
     */
    final MutableLiveData<Integer> errorCode = new MutableLiveData<>();

    /** The resources of the context, as the corporate activation screen reads them. */
    public final Resources getResources() {
        return this.context.getResources();
    }

    public static final MutableLiveData<Integer> getErrorCode(final ActivationViewModel viewModel) {
        return viewModel.errorCode;
    }

    /**
     * Returns step as a raw MediatorLiveData, so the callbacks can set either ActivationStep;
     * setValue must run on the main thread.
     */
    public static final MediatorLiveData getStep(final ActivationViewModel viewModel) {
        return viewModel.step;
    }

    public static final OnboardingFlowResolver getAdvanceToNextLaunchTargetUseCase(final ActivationViewModel viewModel) {
        return viewModel.advanceToNextLaunchTargetUseCase;
    }

    public static final VpnInfoHandler getSetTokenUseCase(final ActivationViewModel viewModel) {
        return viewModel.setTokenUseCase;
    }

    public ActivationViewModel(final Context context, final ActionDispatcher activationUseCase, final ActivationUseCase2 provisioningFinishUseCase, final VpnServiceInfoUseCase vpnServiceInfoUseCase, final TokenRefresher tokenSetUseCase, final VpnInfoHandler setTokenUseCase, final OnboardingFlowResolver advanceToNextLaunchTargetUseCase, final NavigateAction navigateManually) {
        this.context = context;
        this.activationUseCase = activationUseCase;
        this.provisioningFinishUseCase = provisioningFinishUseCase;
        this.setTokenUseCase = setTokenUseCase;
        this.advanceToNextLaunchTargetUseCase = advanceToNextLaunchTargetUseCase;
        this.navigateManually = navigateManually;
        this.navigation = navigateManually;
        this.actionDispatcher = activationUseCase;
        final MediatorLiveData<Integer> initialProgress = new MediatorLiveData<>();
        // progress starts at zero
        initialProgress.postValue(0);
        this.progress = initialProgress;
        this.step = new MediatorLiveData<>();
        FileLogger.log("I", "ActivationViewModel", "init", true);
        // Sources are added before the use cases below are started, so any result they publish is
        // routed through these observers.
        this.step.addSource(activationUseCase.result, new ActivationViewModel$3(this));
        this.step.addSource(provisioningFinishUseCase.result, new ActivationViewModel$5(this));
        this.step.addSource(vpnServiceInfoUseCase.result, new ActivationViewModel$1(this));
        this.step.addSource(tokenSetUseCase.result, new ActivationViewModel$4(this));
        // The dispatcher is started with null, and the provisioning finish and VPN info use cases
        // with Unit; tokenSetUseCase is only observed here and never started.
        this.activationUseCase.dispatch(null);
        this.provisioningFinishUseCase.run(Unit.INSTANCE);
        vpnServiceInfoUseCase.run(Unit.INSTANCE);
    }

    public enum ActivationStep {
        START_ACTIVATION,
        ERROR;

    }
}
