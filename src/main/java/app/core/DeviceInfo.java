/*
 * Immutable pair of a device's FreaGroupData device type and its CheckResult, both null-checked on
 * construction, with equals, hashCode and toString built from exactly these two fields. A static
 * helper also reports whether the build's device name marks a Chromebook.
 */
package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

/**
 *  Holds the type of one device and its status.
 */
public final class DeviceInfo
{
    final FreaGroupData.Device.DeviceType deviceType;
    final CheckResult status;
    
    /** The device type and health under the names the people screen reads. */
    public final FreaGroupData.Device.DeviceType getType() {
        return this.deviceType;
    }

    public final CheckResult getCheckResult() {
        return this.status;
    }

    public DeviceInfo(final FreaGroupData.Device.DeviceType deviceType, final CheckResult status) {
        NullChecks.checkNotNullParameter(deviceType, "deviceType");
        NullChecks.checkNotNullParameter(status, "status");
        this.deviceType = deviceType;
        this.status = status;
    }
    
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof DeviceInfo) {
                final DeviceInfo deviceInfo = (DeviceInfo)o;
                if (NullChecks.areEqual(this.deviceType, deviceInfo.deviceType) && NullChecks.areEqual(this.status, deviceInfo.status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final FreaGroupData.Device.DeviceType deviceType = this.deviceType;
        int hashCode = 0;
        int hashCode2;
        if (deviceType != null) {
            hashCode2 = deviceType.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final CheckResult status = this.status;
        if (status != null) {
            hashCode = status.hashCode();
        }
        // Same 31-multiplier scheme as the other value classes: a deviceType hash of 3 and a
        // status hash of 7 give 3 * 31 + 7 = 100.
        return hashCode2 * 31 + hashCode;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("DeviceInfo(deviceType=");
        sb.append(this.deviceType);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(")");
        return sb.toString();
    }

    /** Whether the app runs on a Chromebook: its Android devices are named *_cheets or cheets_*. */
    public static boolean isChromebook() {
        // Build.DEVICE is read on every call. The regex must match the whole name, so x_cheets or
        // cheets_x returns true. A bare cheets returns false, because each alternative needs at
        // least one character beside the cheets part.
        String device = android.os.Build.DEVICE;
        return device != null && device.matches(".+_cheets|cheets_.+");
    }
}
