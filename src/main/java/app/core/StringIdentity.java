/*
 * A shared one-argument function that returns its String argument unchanged after a cast and a
 * null check.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StringIdentity extends Lambda implements Function1 {
    public static final StringIdentity INSTANCE = new StringIdentity();

    StringIdentity() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // A non-String argument fails on this cast.
        String it = (String) value;
        Intrinsics.checkNotNullParameter((Object) it, "it");
        return it;
    }
}
