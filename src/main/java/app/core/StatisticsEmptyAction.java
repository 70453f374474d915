/*
 * Shared no-argument callback that does nothing and returns Unit; INSTANCE is the shared copy.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class StatisticsEmptyAction extends LambdaBase implements Function0 {
    public static final StatisticsEmptyAction INSTANCE = new StatisticsEmptyAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    StatisticsEmptyAction() {
        super(0);
    }
}
