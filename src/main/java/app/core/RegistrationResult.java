package app.core;

/**
 * An auth token with its lifetime and creation time (seconds).
 */
public final class RegistrationResult {
    public final String token;
    public final long expiresInSeconds;
    public final long createdAtSeconds;

    public RegistrationResult(String token, long expiresInSeconds, long createdAtSeconds) {
        this.token = token;
        this.expiresInSeconds = expiresInSeconds;
        this.createdAtSeconds = createdAtSeconds;
    }
}
