/*
 * Immutable value that holds the two flags of a browsing-protection request, with value equality,
 * a matching hash and a readable string form.
 */
package app.core;

/**
 * Parameters for setting browsing protection: whether it is active and whether the user enabled it.
 */

public final class BrowsingProtectionParams {

    @Override
    public final boolean equals(Object params) {
        if (this == params)
            return true;
        if (!(params instanceof BrowsingProtectionParams))
            return false;
        BrowsingProtectionParams browsingProtectionParams = (BrowsingProtectionParams) params;

        if (active != browsingProtectionParams.active)
            return false;
        if (userEnabled != browsingProtectionParams.userEnabled)
            return false;
        return true;
    }

    public BrowsingProtectionParams(boolean activity, boolean enabled) {
        active = activity;
        userEnabled = enabled;
    }

    @Override
    public final int hashCode() {
        // Each flag maps to 0 or 1, so the hash is always 0, 1, 31 or 32. For example, active true
        // and userEnabled false gives 31.
        return (active ? 1 : 0) * 31 + (userEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "SetBrowsingProtectionParams(active=" + active + ", userEnabled=" + userEnabled + ')';
    }

    /**
     * These fields are package-private and final, and the handler reads them directly instead of
     * through getters.
     */
    final boolean active;
    final boolean userEnabled;
}
