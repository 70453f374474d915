/*
 * Exception callback that ignores its exception and returns Boolean.FALSE, which
 * AvailableStateMapper uses as its result for a failure.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class FalseErrorLambda2 extends eez implements edu {
    public static final FalseErrorLambda2 INSTANCE = new FalseErrorLambda2();

    FalseErrorLambda2() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Exception e = (Exception) obj;
        return Boolean.FALSE;
    }
}
