/*
 * Starts privacy onboarding and resets its related flags. execute hands the privacy-required read
 * to PrivacyToggleHandler, which records privacy as on or off, possibly after also reading the VPN
 * tutorial flag. It then marks onboarding as started and not dismissed, enables content blocking
 * and sets both Xiaomi instruction flags to false. The separate handler classes cannot reach the
 * private recorder and tutorial check, so they hold this flow and fetch them through the two
 * static getters.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Task for managing the privacy onboarding flow.
 */
public final class PrivacyOnboardingFlow extends LiveDataTask {
    private final SettingsStore appSettings;
    private final TimerSource contentBlocking;
    private final SubUserChecker2 isPrivacyRequiredForUserProfileUseCase;
    private final TransactionSettingCheck hasVPNTutorialBeenShown;
    private final PrivacyStateRecorder setPrivacyTurnOnUseCase;
    private final SplitInfoProvider setXiaomiFamilyRulesOrFinderInstructionsShownUseCase;
    private final SettingsFlagAction setXiaomiGenericInstructionsShownUseCase;

    /**
     * Used by both PrivacyToggleHandler and PrivacyToggleHandlerCallback, since the field is
     * private to this class.
     */
    public static final PrivacyStateRecorder getSetPrivacyTurnOnUseCase(PrivacyOnboardingFlow flow) {
        return flow.setPrivacyTurnOnUseCase;
    }

    /**
     * Used only by PrivacyToggleHandler, on the branch where privacy is required.
     */
    public static final TransactionSettingCheck getHasVPNTutorialBeenShown(PrivacyOnboardingFlow flow) {
        return flow.hasVPNTutorialBeenShown;
    }

    /**
     * Invokes the task to manage the privacy onboarding flow.
     *
     * @param parameters The input parameters.
     * @return The result of the operation. Returns [Unit.INSTANCE].
     */
    @Override
    public final Object execute(Object parameters) {
        // Any argument that is not Unit throws ClassCastException here, before any dependency is
        // touched.
        Unit params = (Unit) parameters;
        Intrinsics.checkNotNullParameter(params, "parameters");

        // Resolve whether privacy is required for the user profile and hand the outcome to the toggle handler
        androidx.appcompat.R.if_.IconCompatParcelizer(isPrivacyRequiredForUserProfileUseCase.read(Unit.INSTANCE),
                (Function1) new PrivacyToggleHandler(this), (Function1) IgnoreExceptionHandler.INSTANCE,
                (Function0) NoOpAction.INSTANCE);

        // Set the privacy settings using appSettings
        appSettings.setPrivacyOnboardingStarted(true);
        // Set together with the started flag, so a new start also clears an earlier dismissal.
        appSettings.setPrivacyOnboardingDismissed(false);

        // Runs on every call once the handlers have been passed. Whether privacy is recorded as on
        // depends on which handler path runs.
        contentBlocking.enable();

        // Set the Xiaomi instructions shown use case to false
        setXiaomiFamilyRulesOrFinderInstructionsShownUseCase.read(false);
        setXiaomiGenericInstructionsShownUseCase.read(false);

        return Unit.INSTANCE;
    }

    /**
     * Each of the seven dependencies goes through a not-null check labeled with its parameter name
     * before any field is assigned.
     */
    public PrivacyOnboardingFlow(
            SettingsStore appSettings,
            TimerSource contentBlocking,
            SubUserChecker2 isPrivacyRequiredForUserProfileUseCase,
            TransactionSettingCheck hasVPNTutorialBeenShown,
            PrivacyStateRecorder setPrivacyTurnOnUseCase,
            SplitInfoProvider setXiaomiFamilyRulesOrFinderInstructionsShownUseCase,
            SettingsFlagAction setXiaomiGenericInstructionsShownUseCase
    ) {
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        Intrinsics.checkNotNullParameter(contentBlocking, "contentBlocking");
        Intrinsics.checkNotNullParameter(isPrivacyRequiredForUserProfileUseCase, "isPrivacyRequiredForUserProfileUseCase");
        Intrinsics.checkNotNullParameter(hasVPNTutorialBeenShown, "hasVPNTutorialBeenShown");
        Intrinsics.checkNotNullParameter(setPrivacyTurnOnUseCase, "setPrivacyTurnOnUseCase");
        Intrinsics.checkNotNullParameter(setXiaomiFamilyRulesOrFinderInstructionsShownUseCase,
                "setXiaomiFamilyRulesOrFinderInstructionsShownUseCase");
        Intrinsics.checkNotNullParameter(setXiaomiGenericInstructionsShownUseCase, "setXiaomiGenericInstructionsShownUseCase");
        this.appSettings = appSettings;
        this.contentBlocking = contentBlocking;
        this.isPrivacyRequiredForUserProfileUseCase = isPrivacyRequiredForUserProfileUseCase;
        this.hasVPNTutorialBeenShown = hasVPNTutorialBeenShown;
        this.setPrivacyTurnOnUseCase = setPrivacyTurnOnUseCase;
        this.setXiaomiFamilyRulesOrFinderInstructionsShownUseCase = setXiaomiFamilyRulesOrFinderInstructionsShownUseCase;
        this.setXiaomiGenericInstructionsShownUseCase = setXiaomiGenericInstructionsShownUseCase;
    }

    /**
     * Wraps a single string that toString returns as is. An instance built with the private
     * no-argument constructor returns null from toString.
     */
    public static final class Label {
        private String value;

        public Label(String value) {
            this.value = value;
        }

        private Label() {
        }

        @Override
        public final String toString() {
            return value;
        }
    }
}
