/*
 * One shared one-argument callback that casts its argument to Exception, passes it to
 * eex.IconCompatParcelizer with an empty label, then throws that exact object via sneakyThrow;
 * invoke never returns normally, and the RuntimeException return type only lets the caller write
 * throw.
 */
package app.core;

import app.core.edu;
import app.core.eex;
import app.core.eez;

final class HuaweiExceptionThrower extends eez implements edu {

    public static final HuaweiExceptionThrower instance = new HuaweiExceptionThrower();

    @Override
    public final Object invoke(Object value) {
        Exception exception = (Exception) value;
        eex.IconCompatParcelizer((Object) exception, "");
        throw sneakyThrow(exception);
    }

    HuaweiExceptionThrower() {
        super(1);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
