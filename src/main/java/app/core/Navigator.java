package app.core;

/**
 * What the login flow hands to its view once the user has logged in.
 */
public final class Navigator {

    private Navigator() {
    }

    /** The step that follows a login; no screen of the flow names one yet. */
    public enum AfterLoginAction {
    }
}
