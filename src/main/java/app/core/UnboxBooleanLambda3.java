/*
 * Returns the primitive value of a Boolean input; AvailableStateMapper passes it as its first
 * callback.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class UnboxBooleanLambda3 extends eez implements edu {
    public static final UnboxBooleanLambda3 INSTANCE = new UnboxBooleanLambda3();

    UnboxBooleanLambda3() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((Boolean) obj).booleanValue();
    }
}
