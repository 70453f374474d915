/*
 * Ignores its single argument and returns false; AvailabilityMapper passes it as its second
 * handler.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class ErrorFalseHandler extends eez implements edu {

    public static final ErrorFalseHandler INSTANCE = new ErrorFalseHandler();

    @Override
    public final Object invoke(Object obj) {
        return false;
    }

    ErrorFalseHandler() {
        super(1);
    }
}
