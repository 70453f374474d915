package app.core;

public interface SessionStateTransformer {
    /**
     * Returns the state to use in place of the given one.
     */
    SessionState transform(SessionState state);
}
