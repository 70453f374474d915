package app.core;

import app.core.se;
import app.core.sg;

/**
 * Passes the two LicenseEntry fields to out under KEYS[0] and KEYS[1].
 */
final class LicenseEntryMarshaller implements se {

    private LicenseEntry entry;

    LicenseEntryMarshaller(LicenseEntry entry) {
        this.entry = entry;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(LicenseEntry.KEYS[0], entry.first);
        out.MediaBrowserCompat$CustomActionResultReceiver(LicenseEntry.KEYS[1], entry.second);
    }
}
