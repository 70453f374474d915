/*
 * Unboxes a Boolean argument for AvailabilityMapper; a null or non-Boolean argument throws at the
 * cast or the unboxing.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class BooleanUnboxer extends eez implements edu {

    public static final  BooleanUnboxer INSTANCE = new BooleanUnboxer();

    @Override
    public final Object invoke(Object obj) {
        return ((Boolean) obj).booleanValue();
    }

    BooleanUnboxer() {
        super(1);
    }
}
