package app.core;

/**
 * Waits for an installation entry to reach a state. A listener supplies each call under one of
 * two names (onEvent or onRegistrationEvent, onError or onFailure); each hands on to the other.
 * The result says whether the listener is done and can be removed.
 */
public interface RegistrationListener {
    default boolean onEvent(RegistrationEvent event) {
        return onRegistrationEvent(event);
    }

    default boolean onRegistrationEvent(RegistrationEvent event) {
        return onEvent(event);
    }

    default boolean onError(Exception error) {
        return onFailure(error);
    }

    default boolean onFailure(Exception error) {
        return onError(error);
    }
}
