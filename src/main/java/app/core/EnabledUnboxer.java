/*
 * Returns the unboxed value of its Boolean argument for EnabledMapper; anything but a non-null
 * Boolean throws.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class EnabledUnboxer extends eez implements edu {

    public static final  EnabledUnboxer INSTANCE = new EnabledUnboxer();

    @Override
    public final Object invoke(Object obj) {
        return ((Boolean) obj).booleanValue();
    }

    EnabledUnboxer() {
        super(1);
    }
}
