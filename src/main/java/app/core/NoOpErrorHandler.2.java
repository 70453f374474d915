/*
 * Singleton one-argument callback used by ScanStatusObserver; invoke casts its argument to
 * Exception, passes it to eex.IconCompatParcelizer, and returns ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class NoOpErrorHandler extends eez implements edu {
    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    NoOpErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        eex.IconCompatParcelizer((Object) (Exception) it, "it");
        return ebh.read;
    }
}
