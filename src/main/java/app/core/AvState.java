package app.core;

/**
 * Availability of a protection feature (antivirus, finder...): not in the plan, available,
 * provisioned but off, or on.
 */
public enum AvState {
    NOT_AVAILABLE,
    AVAILABLE,
    PROVISIONED,
    ACTIVE
}
