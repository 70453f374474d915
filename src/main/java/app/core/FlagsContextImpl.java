/*
 * Immutable value holder pairing a platform Context with a supplier of optional hermetic
 * overrides, with equality, hashing and text built from both fields.
 */
package app.core;

import android.content.Context;

final class FlagsContextImpl extends FlagsContext {
    private final Context context;
    private final ValueSupplier<OptionalValue<HermeticOverrides>> hermeticFileOverrides;
    FlagsContextImpl(Context context, ValueSupplier<OptionalValue<HermeticOverrides>> hermeticFileOverrides) {
        // The context must be non-null and is checked here; the overrides supplier may be null,
        // which equals and hashCode both handle.
        if (context == null) {
            throw new NullPointerException("Null context");
        }
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }
    @Override
    final Context context() {
        return this.context;
    }
    @Override
    final ValueSupplier<OptionalValue<HermeticOverrides>> hermeticFileOverrides() {
        return this.hermeticFileOverrides;
    }
    public final String toString() {
        String valueOf = String.valueOf(this.context);
        String valueOf2 = String.valueOf(this.hermeticFileOverrides);
        // 46 is the fixed label length: 21 for the opening label, 24 for the middle label and 1
        // for the closing brace.
        StringBuilder sb = new StringBuilder(((String.valueOf(valueOf).length() + 46) + String.valueOf(valueOf2).length()));
        sb.append("FlagsContext{context=").append(valueOf).append(", hermeticFileOverrides=").append(valueOf2).append("}");
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any FlagsContext through its accessors, so another implementation
        // holding equal fields is equal to this one.
        if (obj instanceof FlagsContext) {
            FlagsContext other = (FlagsContext) obj;
            if (!this.context.equals(other.context())) {
                return false;
            }
            if (this.hermeticFileOverrides != null ? this.hermeticFileOverrides.equals(other.hermeticFileOverrides()) : other.hermeticFileOverrides() == null) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the context hash with the constant 1000003 and then the overrides hash, using 0
        // for null overrides; the int multiplication wraps on overflow.
        return (((this.context.hashCode() ^ 1000003) * 1000003) ^ (this.hermeticFileOverrides == null ? 0 : this.hermeticFileOverrides.hashCode()));
    }
}
