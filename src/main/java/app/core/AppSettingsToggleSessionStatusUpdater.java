package app.core;

/**
 * Moved out of AppSettingsToggle unchanged: a copy of Play Core's asset pack session store
 * status update; SessionRegistry.ConfigBuilder is a library internal with no public class.
 * Not built (left-out.txt).
 */
final class AppSettingsToggleSessionStatusUpdater {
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
