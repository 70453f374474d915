/*
 * Maps an AsyncResult to a plain boolean by handing it to R.if_.IconCompatParcelizer with a
 * Boolean-unboxing callback and two callbacks that yield false; HomeViewModel derives
 * isFeatureAvailable with it.
 */
package app.core;

import androidx.appcompat.R;

import app.core.edu;
import app.core.eez;

final class AvailableStateMapper extends eez implements edu {
    public static final AvailableStateMapper INSTANCE = new AvailableStateMapper();

    AvailableStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AsyncResult available = (AsyncResult) obj;
        return ((Boolean) R.if_.IconCompatParcelizer(available, UnboxBooleanLambda3.INSTANCE, FalseErrorLambda2.INSTANCE, FalseSupplier4.INSTANCE)).booleanValue();
    }
}
