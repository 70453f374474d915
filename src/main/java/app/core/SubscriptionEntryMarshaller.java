package app.core;

import app.core.rz;
import app.core.se;
import app.core.sg;
import app.core.UserProfileQuery.Upsell;
import app.core.UserProfileQuery.Security;
import app.core.UserProfileQuery.ActionUrls;

/**
 * Passes the SubscriptionEntry fields to out under KEYS[0] through KEYS[10]. The two nested
 * objects are wrapped only when present.
 */
final class SubscriptionEntryMarshaller implements se {

    private Security entry;

    SubscriptionEntryMarshaller(Security entry) {
        this.entry = entry;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(Security.FIELDS[0], entry.typename);
        out.MediaBrowserCompat$CustomActionResultReceiver(Security.FIELDS[1], entry.trial);
        out.MediaBrowserCompat$CustomActionResultReceiver(Security.FIELDS[2], entry.vpnFeature);
        out.read(Security.FIELDS[3], entry.licenseSize);
        out.read(Security.FIELDS[4], entry.remainingLicenseSize);
        out.read(Security.FIELDS[5], entry.daysLeft);
        // The casts choose the overload that takes an rz.cOn key and an Object value.
        out.IconCompatParcelizer((rz.cOn) Security.FIELDS[6], (Object) entry.expiryDate);
        out.IconCompatParcelizer(Security.FIELDS[7], entry.status);
        out.IconCompatParcelizer(Security.FIELDS[8], entry.defaultAction);
        rz key = Security.FIELDS[9];
        // This stays null when entry.tenth is null, and the license marshaller below likewise
        // stays null when entry.eleventh is null.
        DefaultActionEntryMarshaller defaultActionMarshaller = null;

        if(entry.actionUrls != null) {
            ActionUrls defaultAction = entry.actionUrls;
            defaultActionMarshaller = new DefaultActionEntryMarshaller(defaultAction);
        }
        out.RemoteActionCompatParcelizer(key, defaultActionMarshaller);
        key = Security.FIELDS[10];
        LicenseEntryMarshaller licenseMarshaller = null;

        if(entry.upsell != null) {
            Upsell license = entry.upsell;
            licenseMarshaller = new LicenseEntryMarshaller(license);
        }
        out.RemoteActionCompatParcelizer(key, licenseMarshaller);
    }

}
