package app.core;

import app.core.se;
import app.core.sg;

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
        out.IconCompatParcelizer(FamilyRulesConfig.KEYS[0], entry.first);
        out.MediaBrowserCompat$CustomActionResultReceiver(FamilyRulesConfig.KEYS[1], entry.second);
        out.MediaBrowserCompat$CustomActionResultReceiver(FamilyRulesConfig.KEYS[2], entry.third, new PlatformListWriter());
        out.MediaBrowserCompat$CustomActionResultReceiver(FamilyRulesConfig.KEYS[3], entry.fourth);
    }
}
