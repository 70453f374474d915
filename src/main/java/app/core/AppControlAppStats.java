/*
 * Holds two app counts, always-allowed installed apps and time-limited apps, each kept again under
 * a second field name, plus a default-allowed count fixed at 2. Equality and hashing use the two
 * counts passed in. The fixed 2 enters only the hash, which stays consistent with equals because
 * that value never varies.
 */
package app.core;

public final class AppControlAppStats {
    public final int alwaysAllowedInstalledAppsCount;
    public final int defaultAllowedAppsCount = 2;
    public final int timeLimitedAppsCount;
    // The counts under the names the family-rules recap reads.
    public final int limitedAppCount;
    public final int alwaysAllowedAppCount;

    public AppControlAppStats(int alwaysAllowedInstalledApp, int timeLimitedAppsCount) {
        this.alwaysAllowedInstalledAppsCount = alwaysAllowedInstalledApp;
        this.timeLimitedAppsCount = timeLimitedAppsCount;
        this.limitedAppCount = timeLimitedAppsCount;
        this.alwaysAllowedAppCount = alwaysAllowedInstalledApp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppControlAppStats) {
                AppControlAppStats that = (AppControlAppStats) obj;
                // Only the two constructor counts are compared, since the alias fields copy them
                // and the default count is the same in every instance.
                if (this.alwaysAllowedInstalledAppsCount == that.alwaysAllowedInstalledAppsCount && this.timeLimitedAppsCount == that.timeLimitedAppsCount) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: 3 always-allowed and 5 time-limited apps give (3*31+2)*31+5 = 95*31+5 = 2950.
        return (((this.alwaysAllowedInstalledAppsCount * 31) + this.defaultAllowedAppsCount) * 31) + this.timeLimitedAppsCount;
    }

    @Override
    public final String toString() {
        return "AppControlAppStats(alwaysAllowedInstalledAppsCount=" + this.alwaysAllowedInstalledAppsCount + ", defaultAllowedAppsCount=" + this.defaultAllowedAppsCount + ", timeLimitedAppsCount=" + this.timeLimitedAppsCount + ")";
    }
}
