/*
 * Converts an AsyncResult<Boolean> into a plain Boolean through the shared helper: the value
 * handler negates the value, and the exception and no-argument handlers both give false.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DeviceAdminEnabledState extends Lambda<Boolean> implements Function1<AsyncResult<Boolean>, Boolean> {
    public static final DeviceAdminEnabledState INSTANCE;

    static {
        INSTANCE = new DeviceAdminEnabledState();
    }

    DeviceAdminEnabledState() {
        super(1);
    }

    @Override
    public final Boolean invoke(final AsyncResult<Boolean> deviceAdminEnabled) {
        return ((Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(deviceAdminEnabled, DeviceAdminEnabledState5.INSTANCE, DeviceAdminEnabledState1.INSTANCE, DeviceAdminEnabledState3.INSTANCE)).booleanValue();
    }
}
