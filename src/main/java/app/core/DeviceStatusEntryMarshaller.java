package app.core;

import app.core.se;
import app.core.sg;

/**
 * Passes the five DeviceStatusEntry fields to out under KEYS[0] through KEYS[4]. Java picks each
 * call's overload from the field's declared type.
 */
final class DeviceStatusEntryMarshaller implements se {

    private DeviceStatusEntry entry;

    DeviceStatusEntryMarshaller(DeviceStatusEntry entry) {
        this.entry = entry;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(DeviceStatusEntry.KEYS[0], entry.first);
        out.IconCompatParcelizer(DeviceStatusEntry.KEYS[1], entry.second);
        out.IconCompatParcelizer(DeviceStatusEntry.KEYS[2], entry.third);
        out.MediaBrowserCompat$CustomActionResultReceiver(DeviceStatusEntry.KEYS[3], entry.fourth);
        out.IconCompatParcelizer(DeviceStatusEntry.KEYS[4], entry.fifth);
    }
}
