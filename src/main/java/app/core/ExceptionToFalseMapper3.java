/*
 * Singleton one-argument Kotlin function that maps any Exception to false; AcceptedMapper passes
 * it as its exception helper.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExceptionToFalseMapper3 extends Lambda implements Function1 {

    public static final ExceptionToFalseMapper3 INSTANCE;

    public final Boolean invoke(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The result does not depend on the exception; it is always false.
        return Boolean.valueOf(false);
    }

    ExceptionToFalseMapper3() {
        super(1);
    }

    static {
        ExceptionToFalseMapper3 instance = new ExceptionToFalseMapper3();
        INSTANCE = instance;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Exception)o);
    }
}
