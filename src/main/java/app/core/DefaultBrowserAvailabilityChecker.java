/*
 * Turns the AsyncResult in defaultBrowserResultLiveData into the Boolean behind
 * isDefaultBrowserWarningRequired. It hands a shared helper DefaultBrowserResultMapper,
 * DefaultBrowserErrorHandler and FalseSupplier3.
 */
package app.core;

import app.core.edt;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class DefaultBrowserAvailabilityChecker extends eez implements edu {
    public static final DefaultBrowserAvailabilityChecker INSTANCE = new DefaultBrowserAvailabilityChecker();

    DefaultBrowserAvailabilityChecker() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AsyncResult asyncResult = (AsyncResult) obj;
        eex.MediaBrowserCompat$CustomActionResultReceiver(asyncResult, "default");
        // The cast and unboxing need a non-null Boolean back from the helper.
        return ((Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(asyncResult, (edu) DefaultBrowserResultMapper.INSTANCE, (edu) DefaultBrowserErrorHandler.INSTANCE, (edt) FalseSupplier3.INSTANCE)).booleanValue();
    }
}
