package app.core;

import app.core.se;
import app.core.sg;
import app.core.UserProfileQuery.FinderConfig;

/**
 * Passes the four FinderConfig fields to out under KEYS[0] through KEYS[3]. Java picks each call's
 * overload from the field's declared type.
 */
final class FinderConfigMarshaller implements se {

    private FinderConfig config;

    FinderConfigMarshaller(FinderConfig config) {
        this.config = config;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(FinderConfig.FIELDS[0], config.typename);
        out.MediaBrowserCompat$CustomActionResultReceiver(FinderConfig.FIELDS[1], config.enabled);
        // Every element of this list must be a String.
        out.MediaBrowserCompat$CustomActionResultReceiver(FinderConfig.FIELDS[2], config.supportedPlatforms, new FinderStringListWriter());
        out.MediaBrowserCompat$CustomActionResultReceiver(FinderConfig.FIELDS[3], config.enabledForExpiredCustomers);
    }
}
