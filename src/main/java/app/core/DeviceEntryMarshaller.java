package app.core;

import app.core.rz;
import app.core.se;
import app.core.sg;
import app.core.UserProfileQuery.SecurityLicense;
import app.core.UserProfileQuery.Device;

/**
 * Passes the DeviceEntry fields to out under KEYS[0] through KEYS[4], with the nested status
 * written last.
 */
final class DeviceEntryMarshaller implements se {

    private Device entry;

    DeviceEntryMarshaller(Device entry) {
        this.entry = entry;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(Device.FIELDS[0], entry.typename);
        out.IconCompatParcelizer(Device.FIELDS[1], entry.deviceUuid);
        out.IconCompatParcelizer(Device.FIELDS[2], entry.deviceTypeCode);
        out.IconCompatParcelizer(Device.FIELDS[3], entry.deviceName);
        rz key = Device.FIELDS[4];
        // This stays null when entry.fifth is null, so KEYS[4] receives null rather than a
        // marshaller wrapping null.
        DeviceStatusEntryMarshaller statusMarshaller = null;

        if(entry.security != null) {
            SecurityLicense status = entry.security;
            statusMarshaller = new DeviceStatusEntryMarshaller(status);
        }
        out.RemoteActionCompatParcelizer(key, statusMarshaller);
    }

}
