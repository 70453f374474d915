/*
 * Value handler for the device admin mapping that returns the negation of the carried Boolean; a
 * null value throws NullPointerException on unboxing.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DeviceAdminEnabledState5 extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
    public static final DeviceAdminEnabledState5 INSTANCE = new DeviceAdminEnabledState5();

    DeviceAdminEnabledState5() {
        super(1);
    }

    public final Boolean invoke(final Boolean b) {
        return Boolean.valueOf(!b);
    }
}
