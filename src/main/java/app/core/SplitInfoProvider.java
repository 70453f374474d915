package app.core;

import kotlin.Unit;

/**
 * setXiaomiFamilyRulesOrFinderInstructionsShownUseCase: stores whether the MIUI instructions for
 * family rules or the finder have been shown (XiaomiFamilyRulesInstructionsCheck reads it back).
 */
public final class SplitInfoProvider extends BaseHandler {
    private final SettingsStore settings;

    public SplitInfoProvider(SettingsStore appSettings) {
        ParameterChecks.checkNotNull(appSettings, "appSettings");
        this.settings = appSettings;
    }

    @Override
    public final Object handle(Object p1) {
        boolean shown = ((Boolean) p1).booleanValue();
        settings.setXiaomiFamilyRulesOrFinderInstructionsShownToUser(shown);
        return Unit.INSTANCE;
    }

    public final Object read(boolean shown) {
        return handle(shown);
    }
}
