/*
 * A shared one-argument Kotlin function that accepts an Exception, throws through the Kotlin null
 * check on null, and otherwise ignores it, returning Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ErrorHandler extends Lambda implements Function1 {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    ErrorHandler() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast makes an argument that is not an Exception fail with ClassCastException before
        // the null check is reached.
        Intrinsics.checkNotNullParameter((Object) (Exception) obj, "");
        return Unit.INSTANCE;
    }
}
