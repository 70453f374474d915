package app.core;

public final class AdvanceLaunchTargetViewModel extends ViewModel {
    boolean hasAdvanced;
    final OnboardingFlowResolver advanceToNextLaunchTargetUseCase;
    final MutableLiveValue<Boolean> advanceResult = new MutableLiveValue<>();

    public AdvanceLaunchTargetViewModel(OnboardingFlowResolver advanceToNextLaunchTargetUseCase) {
        super();
        Intrinsics.checkParameterIsNotNull(advanceToNextLaunchTargetUseCase,
            "advanceToNextLaunchTargetUseCase");
        this.advanceToNextLaunchTargetUseCase = advanceToNextLaunchTargetUseCase;
    }
}
