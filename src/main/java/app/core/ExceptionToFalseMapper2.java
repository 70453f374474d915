/*
 * Singleton one-argument Kotlin function that turns any Exception into false; it is
 * AcceptedTrackingMapper's exception helper.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExceptionToFalseMapper2 extends Lambda implements Function1 {

    public static final ExceptionToFalseMapper2 INSTANCE;

    public final Boolean invoke(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The exception's type and message are ignored; the result is always false.
        return Boolean.valueOf(false);
    }

    ExceptionToFalseMapper2() {
        super(1);
    }

    static {
        ExceptionToFalseMapper2 instance = new ExceptionToFalseMapper2();
        INSTANCE = instance;
    }


    @Override
    public Object invoke(Object o) {
        return invoke((Exception) o);
    }
}
