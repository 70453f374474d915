/*
 * Stores a boolean parameter as the VPN tutorial seen setting and returns Unit.
 */
package app.core;

import kotlin.Unit;

public final class AppSettingsToggle extends BaseHandler {
    private final SettingsStore settings;

    public AppSettingsToggle(SettingsStore appSettings) {
        super();
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        this.settings = appSettings;
    }

    @Override
    public final Object handle(Object param) {
        // param must be a non-null Boolean; a null fails unboxing with an exception.
        boolean enabled = (Boolean) param;
        this.settings.setVpnTutorialSeen(enabled);
        return Unit.INSTANCE;
    }
}
