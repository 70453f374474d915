/*
 * A Kotlin Function1 singleton that casts its argument to String, passes it to
 * Intrinsics.checkNotNullParameter and returns that same string; TenantIdCheck uses it for the
 * build-configuration id.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class StringIdentityFunction extends LambdaBase implements Function1 {
    public static final StringIdentityFunction INSTANCE = new StringIdentityFunction();

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter((Object) str, "");
        return str;
    }

    StringIdentityFunction() {
        super(1);
    }
}
