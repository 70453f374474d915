package app.core;

import app.core.se;
import app.core.sg;
import app.core.UserProfileQuery.Upsell;

/**
 * Passes the two LicenseEntry fields to out under KEYS[0] and KEYS[1].
 */
final class LicenseEntryMarshaller implements se {

    private Upsell entry;

    LicenseEntryMarshaller(Upsell entry) {
        this.entry = entry;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(Upsell.FIELDS[0], entry.typename);
        out.MediaBrowserCompat$CustomActionResultReceiver(Upsell.FIELDS[1], entry.vpn);
    }
}
