/*
 * Exception callback that ignores the exception and returns Screen.MAIN_STATUS_VIEW, so the main
 * status screen is the value given for any exception.
 */
package app.core;

import app.core.edu;
import app.core.eez;

public final class MainStatusErrorLambda extends eez implements edu {
    public static final MainStatusErrorLambda INSTANCE = new MainStatusErrorLambda();

    MainStatusErrorLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Exception error = (Exception) obj;
        return Screen.MAIN_STATUS_VIEW;
    }
}
