/*
 * Exception callback that throws the exception it receives unchanged, whether checked or not;
 * HomeViewModel uses it so that a failed corporate-build check aborts construction.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class RethrowErrorLambda extends eez implements edu {
    public static final RethrowErrorLambda INSTANCE = new RethrowErrorLambda();

    RethrowErrorLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Exception e = (Exception) obj;
        throw RethrowErrorLambda.<RuntimeException>sneakyThrow(e);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked at run time, so the original exception is thrown as it is.
        throw (T) thrown;
    }
}
