/*
 * Shared one-argument function that returns the List it receives unchanged; a non-List argument
 * fails the cast with ClassCastException.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function1;

final class IdentityListMapper extends LambdaBase implements Function1 {
    public static final IdentityListMapper INSTANCE = new IdentityListMapper();

    IdentityListMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((List) obj, "");
        return (List) obj;
    }
}
