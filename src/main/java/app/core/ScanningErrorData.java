/*
 * Value object pairing a scan error result with whether the failed scan was a full scan. Equality
 * and hashing both use these two fields, so two instances with the same error and scan kind are
 * interchangeable as map keys or in comparisons.
 */
package app.core;

public final class ScanningErrorData {
    final boolean isFullScan;
    final OperationResult scanError;

    public ScanningErrorData(OperationResult scanError, boolean isFullScan) {
        this.scanError = scanError;
        this.isFullScan = isFullScan;
    }

    @Override
    public final boolean equals(Object obj) {
        // Same reference returns true at once; otherwise both fields must match.
        if (this != obj) {
            if (obj instanceof ScanningErrorData) {
                ScanningErrorData scanningErrorData = (ScanningErrorData) obj;
                if (Intrinsics.areEqual((Object) this.scanError, (Object) scanningErrorData.scanError) && this.isFullScan == scanningErrorData.isFullScan) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        OperationResult operationResult = this.scanError;
        // Hash is 31 times the error's hash plus 1 for a full scan; a null error counts as 0, so a
        // null error on a full scan hashes to 1.
        int hashCode = (operationResult != null ? operationResult.hashCode() : 0) * 31;
        boolean z = this.isFullScan;
        return hashCode + (z ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ScanningErrorData(scanError=" + this.scanError + ", isFullScan=" + this.isFullScan + ")";
    }
}
