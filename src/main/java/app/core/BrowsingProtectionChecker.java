/*
 * Turns the browser-availability AsyncResult into the Boolean behind
 * isBrowsingProtectionAvailable. It hands a shared helper BrowsingProtectionMapper,
 * BrowsingProtectionErrorHandler and FalseSupplier.
 */
package app.core;

import app.core.edt;
import app.core.edu;
import app.core.eex;
import app.core.eez;
import kotlin.jvm.functions.Function0;

final class BrowsingProtectionChecker extends eez implements edu {
    public static final BrowsingProtectionChecker INSTANCE = new BrowsingProtectionChecker();

    BrowsingProtectionChecker() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AsyncResult asyncResult = (AsyncResult) obj;
        eex.MediaBrowserCompat$CustomActionResultReceiver(asyncResult, "default");
        // Unlike the sibling checkers, this one casts the fallback to Function0 rather than edt;
        // the unboxing still needs a non-null Boolean back.
        return ((Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(asyncResult, (edu) BrowsingProtectionMapper.INSTANCE, (edu) BrowsingProtectionErrorHandler.INSTANCE, (Function0) FalseSupplier.INSTANCE)).booleanValue();
    }
}
