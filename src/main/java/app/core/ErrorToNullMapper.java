/*
 * Singleton one-argument function that checks its argument as an Exception through eex and returns
 * null, so any error passed in maps to a null result.
 */
package app.core;

import app.core.edu;
import app.core.eex;
import app.core.eez;

final class ErrorToNullMapper extends eez implements edu {
    public static final ErrorToNullMapper INSTANCE;

    ErrorToNullMapper() {
        super(1);
    }

    @Override
    public final Object invoke(final Object p0) {
        eex.IconCompatParcelizer((Exception) p0, "");
        return null;
    }

    static {
        INSTANCE = new ErrorToNullMapper();
    }
}
