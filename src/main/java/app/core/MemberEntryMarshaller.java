package app.core;

import app.core.se;
import app.core.sg;

/**
 * Passes the five MemberEntry fields to out under KEYS[0] through KEYS[4], one key per field.
 */
final class MemberEntryMarshaller implements se {

    private MemberEntry entry;

    MemberEntryMarshaller(MemberEntry entry) {
        this.entry = entry;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(MemberEntry.KEYS[0], entry.first);
        out.IconCompatParcelizer(MemberEntry.KEYS[1], entry.second);
        out.IconCompatParcelizer(MemberEntry.KEYS[2], entry.third);
        out.IconCompatParcelizer(MemberEntry.KEYS[3], entry.fourth);
        // The list goes through StringListWriter, so every element must be a String.
        out.MediaBrowserCompat$CustomActionResultReceiver(MemberEntry.KEYS[4], entry.fifth, new StringListWriter());
    }
}
