package app.core;

/**
 * Outcomes of an operation, each carrying a lowercase text value, such as not_found for NOT_FOUND.
 */
public enum OperationResult {
    CANCELLED("cancelled"),
    EXPIRED("expired"),
    GENERIC("generic"),
    NETWORK("network"),
    NOT_FOUND("not_found"),
    SUCCESS("success");

    public final String value;

    private OperationResult(String value) {
        this.value = value;
    }
}
