package app.core;

import kotlin.Unit;

/**
 * Stores whether the Chrome Lite mode instructions have been shown.
 */
public final class HolderStateAlt extends BaseHandler<Boolean, Unit> {
    private final SettingsStore appSettings;

    public HolderStateAlt(SettingsStore appSettings) {
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        this.appSettings = appSettings;
    }

    @Override
    public final Unit handle(Boolean shown) {
        appSettings.setChromeLiteModeInstructionsSeen(shown);
        return Unit.INSTANCE;
    }
}
