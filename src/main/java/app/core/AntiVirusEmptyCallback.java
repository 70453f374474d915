/*
 * Shared no-argument callback that does nothing but return ebh.read; AntiVirusEnabledObserver
 * passes INSTANCE to R.if_ as the last of its three handlers.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class AntiVirusEmptyCallback extends eez implements edt {
    public static final AntiVirusEmptyCallback INSTANCE;

    @Override
    public final Object invoke() {
        return ebh.read;
    }

    static {
        INSTANCE = new AntiVirusEmptyCallback();
    }

    AntiVirusEmptyCallback() {
        super(0);
    }
}
