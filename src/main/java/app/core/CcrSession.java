package app.core;

/**
 * The CCR (client credentials) session as the workers see it: whether client credentials are
 * stored, the token provider for them and the current access token. AppRepository implements it.
 */
public interface CcrSession {

    /** The current access token; throws CcrPausedException (undeclared) while the session is paused. */
    AccessToken current();

    boolean hasCredentials();

    ControlStatusProvider getStatusProvider();

    /** An access token as the session handed it out. */
    final class AccessToken {
        private final String value;

        public AccessToken(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
