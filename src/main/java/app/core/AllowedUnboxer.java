/*
 * Casts its argument to Boolean and returns the unboxed value, boxed again by the Object return
 * type; a null or non-Boolean argument throws.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class AllowedUnboxer extends eez implements edu {

    public static final  AllowedUnboxer INSTANCE = new AllowedUnboxer();

    @Override
    public final Object invoke(Object obj) {
        return ((Boolean) obj).booleanValue();
    }

    AllowedUnboxer() {
        super(1);
    }
}
