/*
 * Separate singleton with NoOpAction's body, passed as the last callback when
 * ScanHistoryViewModel2 loads history.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class NoOpAction2 extends eez implements edt {
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    NoOpAction2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ebh.read;
    }
}
