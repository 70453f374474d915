/*
 * Shared no-argument callback that does nothing but return ebh.read; PermissionResultObserver
 * passes INSTANCE to R.if_ as its last handler.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class PermissionEmptyCallback extends eez implements edt {
    public static final PermissionEmptyCallback INSTANCE;

    @Override
    public final Object invoke() {
        return ebh.read;
    }

    static {
        INSTANCE = new PermissionEmptyCallback();
    }

    PermissionEmptyCallback() {
        super(0);
    }
}
