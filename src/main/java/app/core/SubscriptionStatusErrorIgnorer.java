/*
 * A shared one-argument Kotlin function that casts its argument to Exception and discards it,
 * returning Unit; SubscriptionStatusSubscriber passes it as its second callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SubscriptionStatusErrorIgnorer extends Lambda implements Function1 {
    public static final SubscriptionStatusErrorIgnorer INSTANCE = new SubscriptionStatusErrorIgnorer();

    @Override
    public Object invoke(Object error) {
        this.invoke((Exception) error);
        return Unit.INSTANCE;
    }

    public final void invoke(Exception error) {
    }

    SubscriptionStatusErrorIgnorer() {
        super(1);
    }
}
