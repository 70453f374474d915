/*
 * A stateless zero-argument callback that returns Unit without side effects; every caller can
 * reuse the INSTANCE singleton.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class EmptyResultCallback extends LambdaBase implements Function0 {
    public static final EmptyResultCallback INSTANCE = new EmptyResultCallback();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    EmptyResultCallback() {
        super(0);
    }
}
