package app.core;

import app.core.se;
import app.core.sg;

/**
 * Passes the four MyUuidsEntry fields to out under KEYS[0] through KEYS[3], one key per field.
 */
final class MyUuidsEntryMarshaller implements se {

    private MyUuidsEntry entry;

    MyUuidsEntryMarshaller(MyUuidsEntry entry) {
        this.entry = entry;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(MyUuidsEntry.KEYS[0], entry.first);
        out.IconCompatParcelizer(MyUuidsEntry.KEYS[1], entry.second);
        out.IconCompatParcelizer(MyUuidsEntry.KEYS[2], entry.third);
        out.IconCompatParcelizer(MyUuidsEntry.KEYS[3], entry.fourth);
    }
}
