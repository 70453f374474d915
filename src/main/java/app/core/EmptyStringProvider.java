/*
 * Singleton zero-argument Kotlin function whose invoke always returns the empty string, typed as
 * Object.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyStringProvider extends Lambda implements Function0 {

    public static final EmptyStringProvider INSTANCE;

    @Override
    public final Object invoke() {
        return "";
    }

    EmptyStringProvider() {
        // Arity 0 marks this Lambda as a no-argument function.
        super(0);
    }

    static {
        EmptyStringProvider instance = new EmptyStringProvider();
        INSTANCE = instance;
    }
}
