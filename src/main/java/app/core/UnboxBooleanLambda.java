/*
 * Casts its input to Boolean and returns the primitive value boxed again; a null or non-Boolean
 * input throws.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class UnboxBooleanLambda extends eez implements edu {
    public static final UnboxBooleanLambda INSTANCE = new UnboxBooleanLambda();

    @Override 
    public final Object invoke(Object obj) {
        return ((Boolean) obj).booleanValue();
    }

    UnboxBooleanLambda() {
        super(1);
    }
}
