/*
 * Returns false for any one argument; EnabledMapper uses it as its second handler for the in-app
 * push setting.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class EnabledErrorHandler extends eez implements edu {

    public static final EnabledErrorHandler INSTANCE = new EnabledErrorHandler();

    @Override
    public final Object invoke(Object obj) {
        return false;
    }

    EnabledErrorHandler() {
        super(1);
    }
}
