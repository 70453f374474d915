/*
 * Singleton one-argument Kotlin function that maps any Exception to false; the view model passes
 * it when reading the initial tracking flag.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExceptionToFalseMapper extends Lambda implements Function1 {

    public static final ExceptionToFalseMapper INSTANCE;

    public final Boolean invoke(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Every exception, whatever its type, yields the same false.
        return Boolean.valueOf(false);
    }

    ExceptionToFalseMapper() {
        super(1);
    }

    static {
        ExceptionToFalseMapper instance = new ExceptionToFalseMapper();
        INSTANCE = instance;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Exception)o);
    }
}
