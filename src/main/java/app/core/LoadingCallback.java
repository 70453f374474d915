/*
 * A zero-argument Kotlin function that does nothing and returns Unit, exposed as a single shared
 * INSTANCE.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoadingCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final LoadingCallback INSTANCE = new LoadingCallback();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    LoadingCallback() {
        // Declares arity 0 to the Kotlin Lambda base.
        super(0);
    }
}
