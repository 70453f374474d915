package app.core;

/**
 * What the scan controller keeps about the scan jobs it asks for: the error code the scan service
 * gave the last manual scan it refused.
 */
public final class ScanJobController {
    public volatile long lastErrorCode;

    /**
     * The label text a scan label request returned.
     */
    public static final class ScanLabel {
        public final String text;

        public ScanLabel(String text) {
            this.text = text;
        }
    }
}
