package app.core;

/**
 * What the scan engine knows about one hash of a scanned file: the score from the result cache or
 * the reputation service (negative while unknown) and the detection details that came with it.
 */
public final class ScanItem {

    private ScanItem() {
    }

    public static final class PackageScanInfo {
        public String hash;
        public int score;
        public String detectionName;
        public String permissionRules;
        /**
         * Set when the cached verdict came from source 2.
         */
        public boolean mind;

        public PackageScanInfo(String hash) {
            this.hash = hash;
            this.score = -1;
        }
    }
}
