package app.core;

/**
 * value is the status string, e.g. IDLE is "not_started" and FINISHED is "completed".
 */
public enum ScanProgressStatus {
    IDLE("not_started"),
    SCANNING_FILES("in_progress"),
    FINISHED("completed"),
    ERROR("error"),
    CANCELLED("cancelled");

    public final String value;

    private ScanProgressStatus(String value) {
        this.value = value;
    }
}
