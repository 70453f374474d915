/*
 * Shared one-argument function that casts its argument to Exception and throws it; invoke never
 * returns normally.
 */
package app.core;

final class ExceptionRethrower extends LambdaBase implements UnaryFunction {

    public final static ExceptionRethrower INSTANCE = new ExceptionRethrower();

    ExceptionRethrower() {
        super(1);
    }

    @Override
    public final Object invoke(Object throwing) {
        // The throw keyword lets invoke compile without a return, since rethrow throws before
        // returning.
        throw rethrow((Exception) throwing);
    }

    // Throws the given exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
