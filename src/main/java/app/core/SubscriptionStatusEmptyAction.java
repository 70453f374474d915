/*
 * A shared no-argument Kotlin function that does nothing and returns Unit;
 * SubscriptionStatusSubscriber passes it as its third callback to R.if_.IconCompatParcelizer.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SubscriptionStatusEmptyAction extends Lambda implements Function0 {
    public static final SubscriptionStatusEmptyAction INSTANCE = new SubscriptionStatusEmptyAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    SubscriptionStatusEmptyAction() {
        super(0);
    }
}
