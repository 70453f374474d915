/*
 * Shared one-argument callback that casts its argument to Exception, rejects null through the
 * parameter check and otherwise drops it, returning Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class StatisticsErrorIgnorer extends LambdaBase implements Function1 {
    public static final StatisticsErrorIgnorer INSTANCE = new StatisticsErrorIgnorer();

    @Override
    public final Object invoke(Object p1) {
        Exception exc = (Exception) p1;
        Intrinsics.checkNotNullParameter((Object) exc, (String) "");
        return Unit.INSTANCE;
    }

    StatisticsErrorIgnorer() {
        super(1);
    }
}
