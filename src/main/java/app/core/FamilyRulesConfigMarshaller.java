package app.core;

import app.core.se;
import app.core.sg;
import app.core.UserProfileQuery.FamilyRulesConfig;

/**
 * Passes the four FamilyRulesConfig fields to out under KEYS[0] through KEYS[3]. Every element of
 * the third field's list must be a Platform.
 */
final class FamilyRulesConfigMarshaller implements se {

    private FamilyRulesConfig entry;

    FamilyRulesConfigMarshaller(FamilyRulesConfig entry) {
        this.entry = entry;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(FamilyRulesConfig.FIELDS[0], entry.typename);
        out.MediaBrowserCompat$CustomActionResultReceiver(FamilyRulesConfig.FIELDS[1], entry.enabled);
        out.MediaBrowserCompat$CustomActionResultReceiver(FamilyRulesConfig.FIELDS[2], entry.platforms, new PlatformListWriter());
        out.MediaBrowserCompat$CustomActionResultReceiver(FamilyRulesConfig.FIELDS[3], entry.blockUsageForAdults);
    }
}
