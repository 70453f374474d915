/*
 * Wraps one boolean, allowTracking, as a value object whose equality, hash and text form depend on
 * that flag alone.
 */
package app.core;

public final class SetTrackingAllowedParams {
    final boolean allowTracking;

    public SetTrackingAllowedParams(boolean allowTracking) {
        this.allowTracking = allowTracking;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SetTrackingAllowedParams)) return false;
        SetTrackingAllowedParams params = (SetTrackingAllowedParams) other;
        return this.allowTracking == params.allowTracking;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 when tracking is allowed and 0 otherwise, which agrees with equals.
        boolean allowTracking = this.allowTracking;
        int result = 1;
        if (!allowTracking) {
            result = 0;
        }
        return result;
    }

    @Override
    public final String toString() {
        return "SetTrackingAllowedUseCaseParams(allowTracking=" + this.allowTracking + ")";
    }
}
