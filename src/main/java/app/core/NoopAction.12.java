/*
 * No-argument callback that does nothing and returns Unit; the shared INSTANCE is passed wherever
 * a Function0 is required.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoopAction extends Lambda implements Function0 {
    public static final NoopAction INSTANCE = new NoopAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
    NoopAction() {
        super(0);
    }
}
