package app.core;

/**
 * An asset pack extraction failure, with the download session it happened in (Play Core's own
 * counterpart is obfuscated, so the copied code keeps this name).
 */
public class dgw extends RuntimeException {
    final int sessionId;

    dgw(String message, Exception cause, int sessionId) {
        super(message, cause);
        this.sessionId = sessionId;
    }
}
