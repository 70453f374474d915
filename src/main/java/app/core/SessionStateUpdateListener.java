package app.core;

/**
 * Listener fixed to SessionState updates. It adds no methods of its own.
 */
public interface SessionStateUpdateListener
        extends SplitInstallListener<SessionState> {
}
