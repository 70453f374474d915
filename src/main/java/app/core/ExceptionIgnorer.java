/*
 * Shared one-argument handler that casts its argument to Exception and returns ebh.read without
 * acting on it; LoginResultObserver passes it as the exception handler.
 */
package app.core;

final class ExceptionIgnorer extends eez implements edu {
    public static final ExceptionIgnorer INSTANCE = new ExceptionIgnorer();

    @Override
    public final Object invoke(Object obj) {
        Exception exception = (Exception) obj;
        eex.IconCompatParcelizer((Object) exception, "");
        return ebh.read;
    }

    ExceptionIgnorer() {
        super(1);
    }
}
