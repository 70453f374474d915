/*
 * Exception callback that returns null; HomeViewModel's group observer treats that null as no user
 * and posts nothing.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class NullErrorLambda extends eez implements edu {
    public static final NullErrorLambda INSTANCE = new NullErrorLambda();

    NullErrorLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Exception e = (Exception) obj;
        return null;
    }
}
