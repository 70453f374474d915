/*
 * Returns the Boolean it receives as an equal Boolean; a null argument fails with
 * NullPointerException when unboxed.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class BooleanMapper extends eez implements edu {
    BooleanMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        return Boolean.valueOf(bool.booleanValue());
    }

    public static final BooleanMapper INSTANCE = new BooleanMapper();
}
