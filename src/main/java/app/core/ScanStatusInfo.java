/*
 * Immutable snapshot of scan progress: counts of files and apps scanned, a progress percentage and
 * a non-null ScanStatus. Equality and hashing use all four fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * 扫描状态描述
 */
public final class ScanStatusInfo {
	public final int filesScanned;

	public final int appsScanned;

    public final float progressPercentage;

    /**
     * 当前扫描状态
     */
    public final ScanStatus state;

    /**
     * Only state is null-checked; the counts and percentage are stored without any range check.
     */
    public ScanStatusInfo(int filesScanned, int appsScanned, float progressPercentage, ScanStatus state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.filesScanned = filesScanned;
        this.appsScanned = appsScanned;
        this.progressPercentage = progressPercentage;
        this.state = state;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ScanStatusInfo) {
                ScanStatusInfo that = (ScanStatusInfo) other;
                // Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, which matches
                // the floatToIntBits used in hashCode.
                if (this.filesScanned == that.filesScanned && this.appsScanned == that.appsScanned && Float.compare(this.progressPercentage, that.progressPercentage) == 0 && Intrinsics.areEqual(this.state, that.state)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int files = this.filesScanned;
        int apps = this.appsScanned;
        int progressBits = Float.floatToIntBits(this.progressPercentage);
        ScanStatus currentState = this.state;
        // Fields are folded with multiplier 31. For example, files 2, apps 1, progress bits b and
        // state hash h give ((2*31+1)*31+b)*31+h = (1953+b)*31+h. The null branch is never taken,
        // because the constructor rejects a null state.
        return ((files * 31 + apps) * 31 + progressBits) * 31 + (currentState != null ? currentState.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ScanStatusInfo(filesScanned=" + this.filesScanned + ", appsScanned=" + this.appsScanned + ", progressPercentage=" + this.progressPercentage + ", state=" + this.state + ")";
    }
}
