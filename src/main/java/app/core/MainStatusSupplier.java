/*
 * No-argument callback that returns Screen.MAIN_STATUS_VIEW every time, served through its shared
 * INSTANCE.
 */
package app.core;

import app.core.edt;
import app.core.eez;

public final class MainStatusSupplier extends eez implements edt {
    public static final MainStatusSupplier INSTANCE = new MainStatusSupplier();

    MainStatusSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Screen.MAIN_STATUS_VIEW;
    }
}
