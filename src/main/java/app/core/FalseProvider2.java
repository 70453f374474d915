/*
 * Singleton zero-argument Kotlin function that always returns Boolean false; the view model uses
 * it as a fallback for the initial tracking flag.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FalseProvider2 extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        return Boolean.valueOf(false);
    }

    FalseProvider2() {
        super(0);
    }

    static {
        FalseProvider2 instance = new FalseProvider2();
        INSTANCE = instance;
    }
    public static final FalseProvider2 INSTANCE;
}
