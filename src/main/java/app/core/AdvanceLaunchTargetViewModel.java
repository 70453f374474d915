package app.core;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;

public final class AdvanceLaunchTargetViewModel extends ViewModel {
    boolean hasAdvanced;
    final OnboardingFlowResolver advanceToNextLaunchTargetUseCase;
    final MediatorLiveData<Boolean> advanceResult = new MediatorLiveData<>();
    /** Set when the user skipped the permissions; cleared once they are granted. */
    final androidx.lifecycle.MutableLiveData<Boolean> skipConfirmed = new androidx.lifecycle.MutableLiveData<>();
    /** Set when every permission was granted without a skip. */
    final androidx.lifecycle.MutableLiveData<Boolean> dialogRequest = new androidx.lifecycle.MutableLiveData<>();
    /** true once the granted permissions were handled. */
    boolean handled;

    public AdvanceLaunchTargetViewModel(OnboardingFlowResolver advanceToNextLaunchTargetUseCase) {
        super();
        Intrinsics.checkParameterIsNotNull(advanceToNextLaunchTargetUseCase,
            "advanceToNextLaunchTargetUseCase");
        this.advanceToNextLaunchTargetUseCase = advanceToNextLaunchTargetUseCase;
    }
}
