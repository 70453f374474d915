package app.core;

import app.core.se;
import app.core.sg;
import app.core.UserProfileQuery.MyUuids;

/**
 * Passes the four MyUuidsEntry fields to out under KEYS[0] through KEYS[3], one key per field.
 */
final class MyUuidsEntryMarshaller implements se {

    private MyUuids entry;

    MyUuidsEntryMarshaller(MyUuids entry) {
        this.entry = entry;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(MyUuids.FIELDS[0], entry.typename);
        out.IconCompatParcelizer(MyUuids.FIELDS[1], entry.type);
        out.IconCompatParcelizer(MyUuids.FIELDS[2], entry.userUuid);
        out.IconCompatParcelizer(MyUuids.FIELDS[3], entry.profileUuid);
    }
}
