package app.core;

import app.core.se;
import app.core.sg;
import app.core.UserProfileQuery.Member;

/**
 * Passes the five MemberEntry fields to out under KEYS[0] through KEYS[4], one key per field.
 */
final class MemberEntryMarshaller implements se {

    private Member entry;

    MemberEntryMarshaller(Member entry) {
        this.entry = entry;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(Member.FIELDS[0], entry.typename);
        out.IconCompatParcelizer(Member.FIELDS[1], entry.profileUuid);
        out.IconCompatParcelizer(Member.FIELDS[2], entry.userUuid);
        out.IconCompatParcelizer(Member.FIELDS[3], entry.profileType);
        // The list goes through StringListWriter, so every element must be a String.
        out.MediaBrowserCompat$CustomActionResultReceiver(Member.FIELDS[4], entry.deviceUuids, new StringListWriter());
    }
}
