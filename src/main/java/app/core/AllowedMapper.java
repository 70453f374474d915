/*
 * Turns the AsyncResult of the in-product tracking check into the plain boolean held by
 * PrivacyViewModel2.inProductAllowed.
 */
package app.core;

import androidx.appcompat.R;
import app.core.edu;
import app.core.eez;

final class AllowedMapper extends eez implements edu {

    public static final  AllowedMapper INSTANCE = new AllowedMapper();

    @Override
    public final Object invoke(Object obj) {
        AsyncResult allowed = (AsyncResult) obj;
        // The handlers go in the order unboxer, false for one argument, false with no argument;
        // each yields a Boolean, which the cast here expects.
        return ((Boolean) R.if_.IconCompatParcelizer(allowed, AllowedUnboxer.INSTANCE, AllowedErrorHandler.INSTANCE, AllowedFalseSupplier.INSTANCE)).booleanValue();
    }

    AllowedMapper() {
        super(1);
    }
}
