/*
 * Shared function object returning its Boolean argument as a Boolean. PermissionRequestHandler
 * uses it on the VPN-tutorial check and stores the result in deniedFlag.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PermissionDeniedFlagMapper extends Lambda implements Function1 {
    public static final PermissionDeniedFlagMapper INSTANCE = new PermissionDeniedFlagMapper();

    @Override
    public final Object invoke(Object p0) {
        return Boolean.valueOf(((Boolean) p0).booleanValue());
    }

    PermissionDeniedFlagMapper() {
        super(1);
    }
}
