package app.core;

import app.core.se;
import app.core.sg;

/**
 * Passes the three Platform fields to out, so KEYS[i] must stay paired with the i-th field.
 */
final class PlatformMarshaller implements se {

    private Platform entry;

    PlatformMarshaller(Platform entry) {
        this.entry = entry;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(Platform.KEYS[0], entry.first);
        out.IconCompatParcelizer(Platform.KEYS[1], entry.second);
        out.MediaBrowserCompat$CustomActionResultReceiver(Platform.KEYS[2], entry.third);
    }
}
