/*
 * Exception callback that ignores the exception it receives and returns Boolean.FALSE, served
 * through one shared INSTANCE.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class FalseErrorLambda extends eez implements edu {
    public static final FalseErrorLambda INSTANCE = new FalseErrorLambda();

    FalseErrorLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Exception e = (Exception) obj;
        return Boolean.FALSE;
    }
}
