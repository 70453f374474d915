/*
 * A Kotlin Function1 singleton that casts its argument to String, passes it to
 * Intrinsics.checkNotNullParameter and returns that same string; TenantIdCheck uses it for the
 * application-settings id.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class StringPassthroughFunction extends LambdaBase implements Function1 {
    public static final StringPassthroughFunction INSTANCE = new StringPassthroughFunction();

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter((Object) str, "");
        return str;
    }

    StringPassthroughFunction() {
        super(1);
    }
}
