package app.core;

import kotlin.Unit;

/**
 * getShouldShowXiaomiFamilyRulesInstructionsUseCase: the MIUI instructions for family rules are due
 * on a Xiaomi device running MIUI, for a child (sub-user) whose family rules need the app kept
 * running, until they have been shown once (XiaomiInstructionsViewModel marks them shown).
 */
public final class XiaomiFamilyRulesInstructionsCheck extends LiveDataTask {
    private final SettingsStore settings;
    private final StringDecodeAction isXiaomiDeviceUseCase;
    private final BackgroundRestrictionTask isMiuiDeviceUseCase;
    private final AccountInfoAction getCurrentUserProfileUseCase;

    @Override
    public final Object execute(Object parameters) {
        Intrinsics.checkNotNullParameter((Unit) parameters, "parameters");
        if (!isTrue(this.isXiaomiDeviceUseCase.invoke(Unit.INSTANCE)) || !isTrue(this.isMiuiDeviceUseCase.invoke(Unit.INSTANCE))) {
            return false;
        }
        AsyncResult profile = this.getCurrentUserProfileUseCase.invoke(Unit.INSTANCE);
        boolean isSubUser = profile instanceof AsyncResult.SuccessResult
                && ((UserProfile) ((AsyncResult.SuccessResult) profile).data).type == UserType.SUB_USER;
        return isSubUser && !this.settings.isXiaomiFamilyRulesOrFinderInstructionsShownToUser();
    }

    private static boolean isTrue(AsyncResult result) {
        return result instanceof AsyncResult.SuccessResult && Boolean.TRUE.equals(((AsyncResult.SuccessResult) result).data);
    }

    public XiaomiFamilyRulesInstructionsCheck(SettingsStore appSettings, StringDecodeAction isXiaomiDeviceUseCase,
                                              BackgroundRestrictionTask isMiuiDeviceUseCase,
                                              AccountInfoAction getCurrentUserProfileUseCase) {
        super();
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        Intrinsics.checkNotNullParameter(isXiaomiDeviceUseCase, "isXiaomiDeviceUseCase");
        Intrinsics.checkNotNullParameter(isMiuiDeviceUseCase, "isMiuiDeviceUseCase");
        Intrinsics.checkNotNullParameter(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        this.settings = appSettings;
        this.isXiaomiDeviceUseCase = isXiaomiDeviceUseCase;
        this.isMiuiDeviceUseCase = isMiuiDeviceUseCase;
        this.getCurrentUserProfileUseCase = getCurrentUserProfileUseCase;
    }
}
