/*
 * Rethrows the Exception it receives, checked or not, without wrapping it; the cast to T in
 * sneakyThrow is erased, so no throws clause is needed.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class ThrowingHandler extends eez implements edu {
    ThrowingHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Exception) obj;
        // Never returns normally.
        throw ThrowingHandler.<RuntimeException>sneakyThrow(th);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final ThrowingHandler INSTANCE = new ThrowingHandler();
}
