package app.core;

/**
 * The status of a result as the error code switch reads it.
 */
public enum ResultStatus {
    ERROR
}
