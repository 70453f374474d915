/*
 * A stateless one-argument Kotlin function whose shared INSTANCE takes an exception, passes it to
 * Intrinsics.IconCompatParcelizer and returns Unit, so the exception goes no further.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExceptionIgnoreFunction extends Lambda implements Function1 {
        public static final ExceptionIgnoreFunction INSTANCE = new ExceptionIgnoreFunction();

        ExceptionIgnoreFunction() {
            super(1);
        }

        @Override
        public final Object invoke(Object value) {
            // The cast means an argument that is not an Exception throws ClassCastException, while
            // null passes the cast.
            Intrinsics.IconCompatParcelizer((Object) (Exception) value, "");
            return Unit.INSTANCE;
        }
    }
