/*
 * Singleton zero-argument Kotlin function that always returns Boolean false;
 * AcceptedTrackingMapper passes it as its fallback.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FalseProvider extends Lambda implements Function0 {

    public static final FalseProvider INSTANCE;

    @Override
    public final Object invoke() {
        return Boolean.valueOf(false);
    }

    FalseProvider() {
        super(0);
    }

    static {
        FalseProvider instance = new FalseProvider();
        INSTANCE = instance;
    }
}
