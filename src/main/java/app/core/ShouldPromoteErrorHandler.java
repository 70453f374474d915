/*
 * One-argument callback that ignores the exception it receives and returns ebh.read; one static
 * INSTANCE is shared.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;

final class ShouldPromoteErrorHandler extends eez implements edu {
    public static final ShouldPromoteErrorHandler INSTANCE = new ShouldPromoteErrorHandler();

    @Override
    public final Object invoke(Object exception) {
        return ebh.read;
    }

    ShouldPromoteErrorHandler() {
        super(1);
    }
}
