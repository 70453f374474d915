/*
 * Turns the combined block-count AsyncResult into the long behind the view model's blockCount. It
 * hands a shared helper ToLongMapper, BlockCountErrorHandler and ZeroLongSupplier, each of which
 * yields a Long.
 */
package app.core;

import app.core.edt;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class BlockCountMapper extends eez implements edu {
    public static final BlockCountMapper INSTANCE = new BlockCountMapper();

    BlockCountMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AsyncResult asyncResult = (AsyncResult) obj;
        eex.MediaBrowserCompat$CustomActionResultReceiver(asyncResult, "blockCount");
        return ((Number) androidx.appcompat.R.if_.IconCompatParcelizer(asyncResult, (edu) ToLongMapper.INSTANCE, (edu) BlockCountErrorHandler.INSTANCE, (edt) ZeroLongSupplier.INSTANCE)).longValue();
    }
}
