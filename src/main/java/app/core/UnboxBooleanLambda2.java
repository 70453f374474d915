/*
 * Unboxes a Boolean input into its primitive value, returned as Object; a null input throws
 * NullPointerException.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class UnboxBooleanLambda2 extends eez implements edu {
    public static final UnboxBooleanLambda2 INSTANCE = new UnboxBooleanLambda2();

    UnboxBooleanLambda2() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((Boolean) obj).booleanValue();
    }
}
