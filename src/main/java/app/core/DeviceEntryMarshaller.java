package app.core;

import app.core.rz;
import app.core.se;
import app.core.sg;

/**
 * Passes the DeviceEntry fields to out under KEYS[0] through KEYS[4], with the nested status
 * written last.
 */
final class DeviceEntryMarshaller implements se {

    private DeviceEntry entry;

    DeviceEntryMarshaller(DeviceEntry entry) {
        this.entry = entry;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(DeviceEntry.KEYS[0], entry.first);
        out.IconCompatParcelizer(DeviceEntry.KEYS[1], entry.second);
        out.IconCompatParcelizer(DeviceEntry.KEYS[2], entry.third);
        out.IconCompatParcelizer(DeviceEntry.KEYS[3], entry.fourth);
        rz key = DeviceEntry.KEYS[4];
        // This stays null when entry.fifth is null, so KEYS[4] receives null rather than a
        // marshaller wrapping null.
        DeviceStatusEntryMarshaller statusMarshaller = null;

        if(entry.fifth != null) {
            DeviceStatusEntry status = entry.fifth;
            statusMarshaller = new DeviceStatusEntryMarshaller(status);
        }
        out.RemoteActionCompatParcelizer(key, statusMarshaller);
    }

}
