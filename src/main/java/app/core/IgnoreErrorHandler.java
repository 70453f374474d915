/*
 * A one-argument callback that casts its argument to Exception, passes it to
 * eex.IconCompatParcelizer with an empty name and otherwise ignores it, returning ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class IgnoreErrorHandler extends eez implements edu {
    @Override
    public final Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        eex.IconCompatParcelizer(exc, "");
        return ebh.read;
    }

    IgnoreErrorHandler() {
        super(1);
    }

    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();
}
