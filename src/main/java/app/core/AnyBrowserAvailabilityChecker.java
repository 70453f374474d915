/*
 * Turns the privacy-status AsyncResult into the Boolean behind the view model's isPrivacyActive.
 * It hands a shared helper ConnectedStateFilter, AnyBrowserErrorHandler and FalseSupplier2, each
 * of which yields a Boolean.
 */
package app.core;

import app.core.edt;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class AnyBrowserAvailabilityChecker extends eez implements edu {
    public static final AnyBrowserAvailabilityChecker INSTANCE = new AnyBrowserAvailabilityChecker();

    AnyBrowserAvailabilityChecker() {
        super(1);
    }

    @Override
    public final Object invoke(Object param1) {
        AsyncResult asyncResult = (AsyncResult) param1;
        eex.MediaBrowserCompat$CustomActionResultReceiver(asyncResult, "anyBrowser");
        // The cast and unboxing need a non-null Boolean back from the helper, or this line throws.
        return ((Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(asyncResult, (edu) ConnectedStateFilter.INSTANCE, (edu) AnyBrowserErrorHandler.INSTANCE, (edt) FalseSupplier2.INSTANCE)).booleanValue();
    }
}
