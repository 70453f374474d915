/*
 * A two-argument factory that returns a new ToggleController on each call, without reading the
 * scope or parameters it is given.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class EmptyReader1 extends Lambda implements Function2 {
    public static final EmptyReader1 INSTANCE = new EmptyReader1();

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        return new ToggleController();
    }

    EmptyReader1() {
        super(2);
    }
}
