package app.core;

import app.core.se;
import app.core.sg;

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
        out.IconCompatParcelizer(FinderConfig.KEYS[0], config.first);
        out.MediaBrowserCompat$CustomActionResultReceiver(FinderConfig.KEYS[1], config.second);
        // Every element of this list must be a String.
        out.MediaBrowserCompat$CustomActionResultReceiver(FinderConfig.KEYS[2], config.third, new FinderStringListWriter());
        out.MediaBrowserCompat$CustomActionResultReceiver(FinderConfig.KEYS[3], config.fourth);
    }
}
