/*
 * One shared one-argument callback that casts its argument to Boolean and returns that value
 * reboxed; null throws NullPointerException, other types ClassCastException.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class HuaweiBooleanUnboxer extends eez implements edu {

    public static final HuaweiBooleanUnboxer instance = new HuaweiBooleanUnboxer();

    @Override
    public final Object invoke(Object value) {
        return ((Boolean) value).booleanValue();
    }

    HuaweiBooleanUnboxer() {
        super(1);
    }
}
