package app.core;

/**
 * The signed-in session as the account services see it: the provider of the current access token.
 * AuthSession is the one implementation (bound in Koin as AuthProvider).
 */
public interface AuthProvider {

    /** The token provider of the current session, recreated when the stored client changes. */
    ControlStatusProvider controlStatus();

    /** Whether a client is signed in (its uuid and password stored); without one there is no token provider. */
    boolean hasCredentials();
}
