package app.core;

/**
 * A state an installation entry has reached: its registration status, id and auth token.
 */
public interface RegistrationEvent {
    RegistrationStatus.Value getStatus();

    String getRegistrationId();

    /** The auth token. */
    String getName();

    /** Seconds until the auth token expires. */
    long getValue();

    /** When the auth token was created, in seconds since the epoch. */
    long getExtra();
}
