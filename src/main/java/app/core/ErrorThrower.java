/*
 * Rethrows the Exception it is given, unchanged. The generic sneakyThrow cast lets even a checked
 * exception leave invoke without a throws clause.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class ErrorThrower extends LambdaBase implements Function1 {
    public static final ErrorThrower INSTANCE = new ErrorThrower();

    @Override
    public final Object invoke(Object obj) {
        // A non-Exception argument fails the cast with ClassCastException, which the catch
        // rethrows the same way.
        try {
            Exception error = (Exception) obj;
            Intrinsics.IconCompatParcelizer((Object) error, "");
            throw (Throwable) error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    ErrorThrower() {
        super(1);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
