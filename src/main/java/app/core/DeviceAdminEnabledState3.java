/*
 * No-argument handler for the device admin mapping; it returns false, which is the same result the
 * exception handler gives.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DeviceAdminEnabledState3 extends Lambda<Boolean> implements Function0<Boolean> {
    public static final DeviceAdminEnabledState3 INSTANCE;

    static {
        INSTANCE = new DeviceAdminEnabledState3();
    }

    DeviceAdminEnabledState3() {
        super(0);
    }

    public final Boolean invoke() {
        return false;
    }
}
