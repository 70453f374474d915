package app.core;

import app.core.UserProfileQuery.SubuserConfig;

import app.core.se;
import app.core.sg;
import app.core.UserProfileQuery.SubuserConfig;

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
        out.IconCompatParcelizer(SubuserConfig.FIELDS[0], entry.typename);
        out.IconCompatParcelizer(SubuserConfig.FIELDS[1], entry.ssoAddPersonUrl);
        out.IconCompatParcelizer(SubuserConfig.FIELDS[2], entry.ssoRemovePersonUrl);
        out.MediaBrowserCompat$CustomActionResultReceiver(SubuserConfig.FIELDS[3], entry.subuserSupported);
    }
}
