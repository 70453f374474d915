/*
 * Singleton one-argument Kotlin function that returns the String it is given.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StringIdentity extends Lambda implements Function1 {

    public static final StringIdentity INSTANCE;

    public final String invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Returns the same String instance rather than a copy.
        return it;
    }

    StringIdentity() {
        super(1);
    }

    static {
        StringIdentity instance = new StringIdentity();
        INSTANCE = instance;
    }

    @Override
    public Object invoke(Object o) {
        // Bridge for the erased Function1 interface; a non-String argument fails here with
        // ClassCastException.
        return invoke((String) o);
    }
}
