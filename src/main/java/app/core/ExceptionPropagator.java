/*
 * Rethrows the Exception it receives, checked or not, so invoke never returns normally; an
 * argument that is not an Exception fails the cast first.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class ExceptionPropagator extends LambdaBase implements Function1 {
    public static final ExceptionPropagator INSTANCE = new ExceptionPropagator();

    ExceptionPropagator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Exception exception = (Exception) obj;
        Intrinsics.checkNotNullParameter(exception, "");
        throw sneakyThrow(exception);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased, so no runtime check happens and the original exception object
        // is thrown unchanged.
        throw (T) throwable;
    }
}
