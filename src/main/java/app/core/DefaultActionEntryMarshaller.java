package app.core;

import app.core.se;
import app.core.sg;

/**
 * Passes each DefaultActionEntry field to out under its key, so KEYS[i] must stay paired with the
 * i-th field.
 */
final class DefaultActionEntryMarshaller implements se {

    private DefaultActionEntry entry;

    DefaultActionEntryMarshaller(DefaultActionEntry entry) {
        this.entry = entry;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(DefaultActionEntry.KEYS[0], entry.first);
        out.IconCompatParcelizer(DefaultActionEntry.KEYS[1], entry.second);
        out.IconCompatParcelizer(DefaultActionEntry.KEYS[2], entry.third);
    }
}
