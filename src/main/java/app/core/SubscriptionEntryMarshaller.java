package app.core;

import app.core.rz;
import app.core.se;
import app.core.sg;

/**
 * Passes the SubscriptionEntry fields to out under KEYS[0] through KEYS[10]. The two nested
 * objects are wrapped only when present.
 */
final class SubscriptionEntryMarshaller implements se {

    private SubscriptionEntry entry;

    SubscriptionEntryMarshaller(SubscriptionEntry entry) {
        this.entry = entry;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(SubscriptionEntry.KEYS[0], entry.first);
        out.MediaBrowserCompat$CustomActionResultReceiver(SubscriptionEntry.KEYS[1], entry.second);
        out.MediaBrowserCompat$CustomActionResultReceiver(SubscriptionEntry.KEYS[2], entry.third);
        out.read(SubscriptionEntry.KEYS[3], entry.fourth);
        out.read(SubscriptionEntry.KEYS[4], entry.fifth);
        out.read(SubscriptionEntry.KEYS[5], entry.sixth);
        // The casts choose the overload that takes an rz.cOn key and an Object value.
        out.IconCompatParcelizer((rz.cOn) SubscriptionEntry.KEYS[6], (Object) entry.seventh);
        out.IconCompatParcelizer(SubscriptionEntry.KEYS[7], entry.eighth);
        out.IconCompatParcelizer(SubscriptionEntry.KEYS[8], entry.ninth);
        rz key = SubscriptionEntry.KEYS[9];
        // This stays null when entry.tenth is null, and the license marshaller below likewise
        // stays null when entry.eleventh is null.
        DefaultActionEntryMarshaller defaultActionMarshaller = null;

        if(entry.tenth != null) {
            DefaultActionEntry defaultAction = entry.tenth;
            defaultActionMarshaller = new DefaultActionEntryMarshaller(defaultAction);
        }
        out.RemoteActionCompatParcelizer(key, defaultActionMarshaller);
        key = SubscriptionEntry.KEYS[10];
        LicenseEntryMarshaller licenseMarshaller = null;

        if(entry.eleventh != null) {
            LicenseEntry license = entry.eleventh;
            licenseMarshaller = new LicenseEntryMarshaller(license);
        }
        out.RemoteActionCompatParcelizer(key, licenseMarshaller);
    }

}
