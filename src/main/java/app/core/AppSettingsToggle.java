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
        // param must be a non-null Boolean. Unboxing null throws NullPointerException, and any
        // other type throws ClassCastException.
        boolean enabled = (Boolean) param;
        this.settings.setEnabled(enabled);
        return Unit.INSTANCE;
    }

    /**
     * Sets the session's status to 5. SessionDeleter accepts that status as terminal and removes
     * both the cached file and the pack directory.
     */
    public static final class SessionStatusUpdater implements Producer {
        private SessionRegistry.ConfigBuilder config;
        private int sessionId;

        private SessionStatusUpdater() {
        }

        @Override
        public final Object produce() {
            this.config.getSession(this.sessionId).details.status = 5;
            return null;
        }

        public SessionStatusUpdater(SessionRegistry.ConfigBuilder config, int sessionId) {
            this.config = config;
            this.sessionId = sessionId;
        }
    }
}
