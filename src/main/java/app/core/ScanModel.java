package app.core;

/**
 * The scan telemetry model: ScanResult keeps the events of one scan.
 */
public final class ScanModel {
    private ScanModel() {
    }

    /**
     * One event of a scan that a ScanResult records.
     */
    public static final class ScanEvent {
    }
}
