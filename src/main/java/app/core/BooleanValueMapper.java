/*
 * One shared one-argument callback that casts its argument to Boolean and returns that value
 * reboxed as Object; a null argument throws NullPointerException, and a non-Boolean one throws
 * ClassCastException.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class BooleanValueMapper extends eez implements edu {

    public static final BooleanValueMapper instance = new BooleanValueMapper();

    @Override
    public final Object invoke(Object value) {
        return ((Boolean) value).booleanValue();
    }

    BooleanValueMapper() {
        super(1);
    }
}
