/*
 * Widens any Number to a boxed Long and truncates fractions, so 3.9 becomes 3; BlockCountMapper
 * hands it to its helper.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class ToLongMapper extends eez implements edu {
    public static final ToLongMapper INSTANCE = new ToLongMapper();

    ToLongMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Long.valueOf(((Number) obj).longValue());
    }
}
