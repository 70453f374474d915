/*
 * Shared no-argument function object returning Boolean.FALSE, the fallback
 * PermissionRequestHandler passes for the VPN-tutorial check.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PermissionRequestFalseSupplier extends Lambda implements Function0 {
    public static final PermissionRequestFalseSupplier INSTANCE = new PermissionRequestFalseSupplier();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    PermissionRequestFalseSupplier() {
        super(0);
    }
}
