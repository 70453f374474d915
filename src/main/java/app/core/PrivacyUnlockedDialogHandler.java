/*
 * Asks a checker whether the privacy-protection-unlocked dialog should be shown, and navigates to
 * that screen only when the answer is a success holding true.
 */
package app.core;

import kotlin.Unit;

public final class PrivacyUnlockedDialogHandler extends LiveDataTask {
    private final ContextChecker getShouldShowPrivacyProtectionUnlockedDialogUseCase;
    private final NavigateAction navigateManuallyUseCase;

    public PrivacyUnlockedDialogHandler(ContextChecker contextChecker, NavigateAction navigateAction) {
        Intrinsics.checkNotNullParameter(contextChecker, "getShouldShowPrivacyProtectionUnlockedDialogUseCase");
        Intrinsics.checkNotNullParameter(navigateAction, "navigateManuallyUseCase");
        this.getShouldShowPrivacyProtectionUnlockedDialogUseCase = contextChecker;
        this.navigateManuallyUseCase = navigateAction;
    }

    @Override // app.core.LiveDataTask
    public final Object execute(Object unit) {
        Intrinsics.checkNotNullParameter(unit, "parameters");
        // Relies on AsyncResult's equals. A failure, a success holding false, or any other result
        // skips navigation and still returns Unit.
        if (Intrinsics.areEqual(this.getShouldShowPrivacyProtectionUnlockedDialogUseCase.read(Unit.INSTANCE), new AsyncResult.SuccessResult(true))) {
            NavigateAction liveDataTask = this.navigateManuallyUseCase;
            Screen screen = Screen.PRIVACY_PROTECTION_UNLOCKED_DIALOG;
            NavigationParams navigationParams = new NavigationParams(screen);
            liveDataTask.navigate(navigationParams);
        }
        return Unit.INSTANCE;
    }
}
