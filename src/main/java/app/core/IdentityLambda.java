/*
 * Casts its input to Screen and returns it unchanged, so an input that is not a Screen throws
 * ClassCastException.
 */
package app.core;

import app.core.edu;
import app.core.eez;

public final class IdentityLambda extends eez implements edu {
    public static final IdentityLambda INSTANCE = new IdentityLambda();

    IdentityLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Screen screen = (Screen) obj;
        return screen;
    }
}
