/*
 * Returns false whatever single argument it gets; AllowedMapper passes it as its second handler.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class AllowedErrorHandler extends eez implements edu {

    public static final AllowedErrorHandler INSTANCE = new AllowedErrorHandler();

    @Override
    public final Object invoke(Object obj) {
        return false;
    }

    AllowedErrorHandler() {
        super(1);
    }
}
