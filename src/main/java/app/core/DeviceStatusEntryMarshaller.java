package app.core;

import app.core.se;
import app.core.sg;
import app.core.UserProfileQuery.SecurityLicense;

/**
 * Passes the five DeviceStatusEntry fields to out under KEYS[0] through KEYS[4]. Java picks each
 * call's overload from the field's declared type.
 */
final class DeviceStatusEntryMarshaller implements se {

    private SecurityLicense entry;

    DeviceStatusEntryMarshaller(SecurityLicense entry) {
        this.entry = entry;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(SecurityLicense.FIELDS[0], entry.typename);
        out.IconCompatParcelizer(SecurityLicense.FIELDS[1], entry.status);
        out.IconCompatParcelizer(SecurityLicense.FIELDS[2], entry.licenseUuid);
        out.MediaBrowserCompat$CustomActionResultReceiver(SecurityLicense.FIELDS[3], entry.licenseShared);
        out.IconCompatParcelizer(SecurityLicense.FIELDS[4], entry.licenseOwnerUuid);
    }
}
