/*
 * Shared one-argument function that takes an Exception, ignores it and returns Kotlin's empty
 * list.
 */
package app.core;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

final class EmptyListOnError extends LambdaBase implements Function1 {
    public static final EmptyListOnError INSTANCE = new EmptyListOnError();

    EmptyListOnError() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not an Exception fails this cast with ClassCastException.
        Intrinsics.checkNotNullParameter((Exception) obj, "");
        return (List) EmptyList.INSTANCE;
    }
}
