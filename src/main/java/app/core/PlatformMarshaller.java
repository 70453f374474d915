package app.core;

import app.core.se;
import app.core.sg;
import app.core.UserProfileQuery.Platform;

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
        out.IconCompatParcelizer(Platform.FIELDS[0], entry.typename);
        out.IconCompatParcelizer(Platform.FIELDS[1], entry.platform);
        out.MediaBrowserCompat$CustomActionResultReceiver(Platform.FIELDS[2], entry.enabled);
    }
}
