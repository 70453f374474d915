package app.core;

import app.core.UserProfileQuery.Child;
import app.core.se;
import app.core.sg;

/**
 * Passes the ChildEntry fields to out under KEYS[0] through KEYS[3], keeping key and field indices
 * aligned.
 */
final class ChildEntryMarshaller implements se {

    private Child entry;

    ChildEntryMarshaller(Child entry) {
        this.entry = entry;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(Child.FIELDS[0], entry.typename);
        out.IconCompatParcelizer(Child.FIELDS[1], entry.profileUuid);
        out.IconCompatParcelizer(Child.FIELDS[2], entry.profileType);
        // The list elements are written as Strings.
        out.MediaBrowserCompat$CustomActionResultReceiver(Child.FIELDS[3], entry.deviceUuids, new ChildStringListWriter());
    }
}
