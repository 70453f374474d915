/*
 * Singleton zero-argument Kotlin function that always returns Boolean false; it is the fallback
 * AcceptedMapper passes.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FalseProvider3 extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        return Boolean.valueOf(false);
    }

    FalseProvider3() {
        super(0);
    }

    static {
        FalseProvider3 instance = new FalseProvider3();
        INSTANCE = instance;
    }
    public static final FalseProvider3 INSTANCE;
}
