/*
 * Ignores its argument and always returns Boolean.FALSE. ActiveStateMapper passes it as its second
 * function, so that branch also maps to false.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorFallback
        extends Lambda
        implements Function1 {
    public static final ErrorFallback INSTANCE = new ErrorFallback();


    ErrorFallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        return Boolean.FALSE;
    }
}
