/*
 * Has the same body as NoOpErrorHandler and is passed as the second callback by
 * ScanHistoryViewModel2.loadScanHistory. The argument is cast to Exception, and only the eex call
 * follows.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class NoOpErrorHandlerAux extends eez implements edu {
    public static final NoOpErrorHandlerAux INSTANCE = new NoOpErrorHandlerAux();

    NoOpErrorHandlerAux() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        eex.IconCompatParcelizer((Object) (Exception) it, "it");
        return ebh.read;
    }
}
