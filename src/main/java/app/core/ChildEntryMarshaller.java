package app.core;

import app.core.se;
import app.core.sg;

/**
 * Passes the ChildEntry fields to out under KEYS[0] through KEYS[3], keeping key and field indices
 * aligned.
 */
final class ChildEntryMarshaller implements se {

    private ChildEntry entry;

    ChildEntryMarshaller(ChildEntry entry) {
        this.entry = entry;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(ChildEntry.KEYS[0], entry.first);
        out.IconCompatParcelizer(ChildEntry.KEYS[1], entry.second);
        out.IconCompatParcelizer(ChildEntry.KEYS[2], entry.third);
        // The list elements are written as Strings.
        out.MediaBrowserCompat$CustomActionResultReceiver(ChildEntry.KEYS[3], entry.fourth, new ChildStringListWriter());
    }
}
