/*
 * Takes the failure exception from the current-profile read and throws that same object.
 * sneakyThrow lets a checked exception escape invoke, which declares none. Its RuntimeException
 * return type exists only so the call can follow throw.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class RethrowUseCaseFailureFunction extends LambdaBase implements Function1 {
    public static final RethrowUseCaseFailureFunction INSTANCE = new RethrowUseCaseFailureFunction();

    @Override
    public final Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        Intrinsics.checkNotNullParameter(exc, "it");
        throw sneakyThrow(exc);
    }

    RethrowUseCaseFailureFunction() {
        super(1);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and the original
        // exception propagates.
        throw (T) thrown;
    }
}
