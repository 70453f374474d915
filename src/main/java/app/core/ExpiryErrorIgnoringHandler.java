/*
 * A shared, stateless one-argument function that requires a non-null exception and returns Unit
 * with no other effect. ExpiryStatusSubscriber passes it when handling each provisioning result.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

final class ExpiryErrorIgnoringHandler extends Lambda<Unit> implements Function1<Exception, Unit> {
    public static final ExpiryErrorIgnoringHandler INSTANCE = new ExpiryErrorIgnoringHandler();

    @Override
    public Unit invoke(final Exception exception) {
        checkNotNullParameter(exception, "");
        return Unit.INSTANCE;
    }

    ExpiryErrorIgnoringHandler() {
        // Arity 1 matches invoke's single exception parameter.
        super(1);
    }
}
