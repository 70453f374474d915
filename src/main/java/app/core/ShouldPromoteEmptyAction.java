/*
 * Zero-argument callback that only returns the shared ebh.read value; one static INSTANCE serves
 * every caller.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class ShouldPromoteEmptyAction extends eez implements edt {
    public static final ShouldPromoteEmptyAction INSTANCE = new ShouldPromoteEmptyAction();

    @Override
    public final Object invoke() {
        return ebh.read;
    }

    ShouldPromoteEmptyAction() {
        super(0);
    }
}
