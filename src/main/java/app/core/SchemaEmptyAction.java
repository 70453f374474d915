/*
 * A shared no-argument Kotlin function that does nothing and returns Unit; SchemaSubscriber passes
 * it as its third callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SchemaEmptyAction extends Lambda implements Function0 {
    public static final SchemaEmptyAction INSTANCE = new SchemaEmptyAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    SchemaEmptyAction() {
        super(0);
    }
}
