/*
 * No-argument callback that performs no work and returns Unit; FinderPermissionCheck passes it
 * after PermissionAction.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class NoOpCallback extends LambdaBase implements Function0 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    NoOpCallback() {
        super(0);
    }
}
