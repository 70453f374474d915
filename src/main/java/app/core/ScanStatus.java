package app.core;

/**
 * Phase of the antivirus scan as the scan controller reports it.
 */
public enum ScanStatus {
    IDLE,
    SCANNING_FILES,
    FINISHED,
    CANCELLED,
    ERROR
}
