package app.core;

/**
 * The body of an IAP server answer that failed; error is null when the body names no error.
 */
public final class ErrorEnvelope {
    public ErrorDetail error;
}
