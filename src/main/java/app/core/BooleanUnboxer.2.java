/*
 * One shared one-argument callback that casts its argument to Boolean and returns its value
 * reboxed; null throws NullPointerException and other types throw ClassCastException.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class BooleanUnboxer extends eez implements edu {

    public static final BooleanUnboxer instance = new BooleanUnboxer();

    @Override
    public final Object invoke(Object value) {
        return ((Boolean) value).booleanValue();
    }

    BooleanUnboxer() {
        super(1);
    }
}
