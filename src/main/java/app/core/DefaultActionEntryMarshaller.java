package app.core;

import app.core.se;
import app.core.sg;
import app.core.UserProfileQuery.ActionUrls;

/**
 * Passes each DefaultActionEntry field to out under its key, so KEYS[i] must stay paired with the
 * i-th field.
 */
final class DefaultActionEntryMarshaller implements se {

    private ActionUrls entry;

    DefaultActionEntryMarshaller(ActionUrls entry) {
        this.entry = entry;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(sg out) {
        out.IconCompatParcelizer(ActionUrls.FIELDS[0], entry.typename);
        out.IconCompatParcelizer(ActionUrls.FIELDS[1], entry.purchaseUrl);
        out.IconCompatParcelizer(ActionUrls.FIELDS[2], entry.helpUrl);
    }
}
