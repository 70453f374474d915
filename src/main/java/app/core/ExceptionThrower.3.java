/*
 * Singleton Function1 error handler that rethrows its Exception argument unchanged and unwrapped.
 * A null argument fails the null check.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class ExceptionThrower extends LambdaBase implements Function1 {

    public static final ExceptionThrower INSTANCE = new ExceptionThrower();

    ExceptionThrower() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Exception e = (Exception) obj;
        Intrinsics.checkNotNullParameter(e, "");
        // sneakyThrow always throws, so this statement never completes. It only satisfies the
        // return type.
        throw sneakyThrow(e);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
