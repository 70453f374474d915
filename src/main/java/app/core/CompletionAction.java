/*
 * Shared no-argument callback, used through INSTANCE, that does nothing and only returns
 * Unit.INSTANCE.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class CompletionAction extends LambdaBase implements Function0 {
    public static final CompletionAction INSTANCE = new CompletionAction();

    CompletionAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
