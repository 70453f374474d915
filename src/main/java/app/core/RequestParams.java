package app.core;

/**
 * Parameters for setting the HTTPS mode of browsing protection: whether it is active and whether
 * the user changed it.
 */
public final class RequestParams {
    final boolean active;
    final boolean userEnabled;

    public RequestParams(boolean active, boolean userEnabled) {
        this.active = active;
        this.userEnabled = userEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestParams)) {
            return false;
        }
        RequestParams params = (RequestParams) other;
        return active == params.active && userEnabled == params.userEnabled;
    }

    @Override
    public final int hashCode() {
        return (active ? 1 : 0) * 31 + (userEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "SetBrowsingProtectionHttpsModeParams(active=" + active + ", userEnabled=" + userEnabled + ')';
    }
}
