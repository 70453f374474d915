/*
 * Exception callback that drops the exception and returns ebh.read; ShouldPromoteObserver uses it,
 * so it sets no state on shouldPromoteState.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;

final class IgnoreErrorLambda extends eez implements edu {
    public static final IgnoreErrorLambda INSTANCE = new IgnoreErrorLambda();

    @Override
    public final Object invoke(Object obj) {
        Exception error = (Exception) obj;
        return ebh.read;
    }

    IgnoreErrorLambda() {
        super(1);
    }
}
