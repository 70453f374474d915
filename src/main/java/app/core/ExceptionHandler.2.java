/*
 * A stateless singleton used as the error callback in onNext; it casts its argument to Exception,
 * passes it to eex.IconCompatParcelizer and returns ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class ExceptionHandler extends eez implements edu {
    public static final ExceptionHandler INSTANCE = new ExceptionHandler();

    @Override
    public final Object invoke(Object p1) {
        eex.IconCompatParcelizer((Object) (Exception) p1, "");
        return ebh.read;
    }

    ExceptionHandler() {
        super(1);
    }
}
