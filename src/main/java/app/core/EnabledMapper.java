/*
 * Converts the AsyncResult of the in-app push lookup into the boolean
 * PrivacyViewModel2.shouldShowPush. It passes EnabledUnboxer, EnabledErrorHandler and
 * EnabledFalseSupplier as its three handlers.
 */
package app.core;

import androidx.appcompat.R;
import app.core.edu;
import app.core.eez;

final class EnabledMapper extends eez implements edu {

    public static final  EnabledMapper INSTANCE = new EnabledMapper();

    @Override
    public final Object invoke(Object obj) {
        AsyncResult enabled = (AsyncResult) obj;
        return ((Boolean) R.if_.IconCompatParcelizer(enabled, EnabledUnboxer.INSTANCE, EnabledErrorHandler.INSTANCE, EnabledFalseSupplier.INSTANCE)).booleanValue();
    }

    EnabledMapper() {
        super(1);
    }
}
