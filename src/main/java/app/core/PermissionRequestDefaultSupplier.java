/*
 * Shared no-argument function object returning Boolean.FALSE. PermissionRequestHandler passes it
 * as the fallback of the lite-mode instructions check stored in failedFlag.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PermissionRequestDefaultSupplier extends Lambda implements Function0 {
    public static final PermissionRequestDefaultSupplier INSTANCE = new PermissionRequestDefaultSupplier();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    PermissionRequestDefaultSupplier() {
        super(0);
    }
}
