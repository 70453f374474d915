package app.core;

import app.core.se;
import app.core.sg;

/**
 * Passes the four SubuserConfig fields to out under KEYS[0] through KEYS[3], keeping key and field
 * indices aligned.
 */
final class SubuserConfigMarshaller implements se {

    private SubuserConfig entry;

    SubuserConfigMarshaller(SubuserConfig entry) {
        this.entry = entry;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(SubuserConfig.KEYS[0], entry.first);
        out.IconCompatParcelizer(SubuserConfig.KEYS[1], entry.second);
        out.IconCompatParcelizer(SubuserConfig.KEYS[2], entry.third);
        out.MediaBrowserCompat$CustomActionResultReceiver(SubuserConfig.KEYS[3], entry.fourth);
    }
}
