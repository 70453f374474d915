/*
 * Completes the device-compliance note step: execute records in settings that the note was shown,
 * marks the launch target as seen through control, then asks advancer to move on with TRUE and
 * returns ebh.read. The three calls always run in this order, so both flags are stored before
 * advancer.launch runs, and the constructor passes each collaborator with its name to
 * eex.IconCompatParcelizer before storing it.
 */
package app.core;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class LaunchTargetAdvancer extends LiveDataTask {

    private final SettingsStore settings;
    private final AppControl control;
    private final OnboardingFlowResolver advancer;

    @Override
    public final Object execute(Object parameters) {
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        settings.markDeviceComplianceNoteShown();
        control.setLaunchTargetSeen(true);
        advancer.launch(Boolean.TRUE);
        return ebh.read;
    }

    public LaunchTargetAdvancer(SettingsStore appSettings,
                                AppControl appControl,
                                OnboardingFlowResolver advanceToNextLaunchTargetUseCase) {
        eex.IconCompatParcelizer(appSettings, "appSettings");
        eex.IconCompatParcelizer(appControl, "appControl");
        eex.IconCompatParcelizer(advanceToNextLaunchTargetUseCase, "advanceToNextLaunchTargetUseCase");
        settings = appSettings;
        control = appControl;
        advancer = advanceToNextLaunchTargetUseCase;
    }

}
