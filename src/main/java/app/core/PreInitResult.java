/*
 * Holds two flags, proceed and shouldReset, as an immutable value with equality, hashing and text
 * form over both; the one-argument constructor sets shouldReset to false.
 */
package app.core;

public final class PreInitResult {
    public final boolean proceed;
    public final boolean shouldReset;

    public PreInitResult(boolean z, boolean z2) {
        this.proceed = z;
        this.shouldReset = z2;
    }

    public PreInitResult(boolean z) {
        this(z, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreInitResult)) {
            return false;
        }
        PreInitResult preInitResult = (PreInitResult) obj;
        return this.proceed == preInitResult.proceed && this.shouldReset == preInitResult.shouldReset;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 for proceed alone, 1 for shouldReset alone, 32 for both and 0 for
        // neither, matching equals over the same two fields.
        return ((this.proceed ? 1 : 0) * 31) + (this.shouldReset ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "PreInitResult(proceed=" + this.proceed + ", shouldReset=" + this.shouldReset + ")";
    }
}
