/*
 * Immutable pair of flags recording whether battery optimizations are ignored and whether the app
 * is marked background-restricted. Equality, hashing and text output all come from just these two
 * booleans, so two instances with the same flags are interchangeable.
 */
package app.core;

public final class BackgroundRestrictionState {

    /**
     * 是否忽略了电池优化。
     */
    public final boolean isIgnoringBatteryOptimizations;
    /**
     * 应用是否被标记为后台受限。
     */
    public final boolean isBackgroundRestricted;

    /**
     * Stores both flags as given; every boolean combination is a valid state, so nothing is
     * checked.
     */
    public BackgroundRestrictionState(boolean isIgnoringBatteryOptimizations, boolean isBackgroundRestricted) {
        this.isIgnoringBatteryOptimizations = isIgnoringBatteryOptimizations;
        this.isBackgroundRestricted = isBackgroundRestricted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BackgroundRestrictionState) {
                BackgroundRestrictionState that = (BackgroundRestrictionState) other;
                if (this.isIgnoringBatteryOptimizations == that.isIgnoringBatteryOptimizations && this.isBackgroundRestricted == that.isBackgroundRestricted) {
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
        int ignoring = this.isIgnoringBatteryOptimizations ? 1 : 0;
        int restricted = this.isBackgroundRestricted ? 1 : 0;
        // Each flag becomes 0 or 1, so the four states hash to 0, 1, 31 and 32. For example,
        // ignoring=true and restricted=false gives 1*31+0 = 31.
        return ignoring * 31 + restricted;
    }

    @Override
    public final String toString() {
        return "BackgroundRestrictionState(isIgnoringBatteryOptimizations=" + this.isIgnoringBatteryOptimizations + ", isBackgroundRestricted=" + this.isBackgroundRestricted + ")";
    }
}
