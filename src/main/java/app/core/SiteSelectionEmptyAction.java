/*
 * Zero-argument callback that only returns the shared ebh.read value; one static INSTANCE serves
 * every caller.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class SiteSelectionEmptyAction extends eez implements edt {
    public static final SiteSelectionEmptyAction INSTANCE = new SiteSelectionEmptyAction();

    @Override
    public final Object invoke() {
        return ebh.read;
    }

    SiteSelectionEmptyAction() {
        super(0);
    }
}
