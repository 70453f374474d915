package app.core;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;

public final class AdvanceLaunchTargetViewModel extends ViewModel {
    boolean hasAdvanced;
    final OnboardingFlowResolver advanceToNextLaunchTargetUseCase;
    final MediatorLiveData<Boolean> advanceResult = new MediatorLiveData<>();

    public AdvanceLaunchTargetViewModel(OnboardingFlowResolver advanceToNextLaunchTargetUseCase) {
        super();
        Intrinsics.checkParameterIsNotNull(advanceToNextLaunchTargetUseCase,
            "advanceToNextLaunchTargetUseCase");
        this.advanceToNextLaunchTargetUseCase = advanceToNextLaunchTargetUseCase;
    }
}
