package app.core;

/**
 * Whether antivirus scans may use a metered connection (the AV settings switch).
 */
public enum MeteredState {
    METERED,
    UNMETERED
}
