/*
 * Reduces the AsyncResult of the notification channel check to the boolean exposed as
 * PrivacyViewModel2.notificationAvailable.
 */
package app.core;

import androidx.appcompat.R;
import app.core.edu;
import app.core.eez;

final class AvailabilityMapper extends eez implements edu {

    public static final  AvailabilityMapper INSTANCE = new AvailabilityMapper();

    @Override
    public final Object invoke(Object obj) {
        AsyncResult available = (AsyncResult) obj;
        // Same three-handler pattern as AllowedMapper, with BooleanUnboxer for the value and
        // ErrorFalseHandler and FalseSupplier as the two handlers that return false.
        return ((Boolean) R.if_.IconCompatParcelizer(available, BooleanUnboxer.INSTANCE, ErrorFalseHandler.INSTANCE, FalseSupplier.INSTANCE)).booleanValue();
    }

    AvailabilityMapper() {
        super(1);
    }
}
