/*
 * A shared no-argument Kotlin function that does nothing and returns Unit; MergedValuesSubscriber
 * passes it as its third callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MergedValuesEmptyAction extends Lambda implements Function0 {
    public static final MergedValuesEmptyAction INSTANCE = new MergedValuesEmptyAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    MergedValuesEmptyAction() {
        super(0);
    }
}
