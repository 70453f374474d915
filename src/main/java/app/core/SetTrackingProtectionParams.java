/*
 * Immutable pair of flags that PrivacyRequestHandler.handle unpacks, with value equality, hashing
 * and a readable string over both fields.
 */
package app.core;

public final class SetTrackingProtectionParams {
    final boolean active;
    final boolean userEnabled;

    public SetTrackingProtectionParams(boolean active, boolean userEnabled) {
        super();
        this.active = active;
        this.userEnabled = userEnabled;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("SetTrackingProtectionParams(active=").append(this.active).append(", userEnabled=").append(this.userEnabled).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // active*31 + userEnabled gives 0, 1, 31 or 32 for the four combinations, so no two of
        // them collide. For example, active true with userEnabled false gives 31.
        int activeBit = (this.active) ? 1 : 0;
        int result = activeBit * 31;
        return result + ((this.userEnabled) ? 1 : 0);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once, and null or another type is never equal.
        if (this != other) {
            boolean isParams = other instanceof SetTrackingProtectionParams;
            if (isParams) {
                if (this.active == ((SetTrackingProtectionParams) other).active) {
                    if (this.userEnabled == ((SetTrackingProtectionParams) other).userEnabled) return true;
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }
}
