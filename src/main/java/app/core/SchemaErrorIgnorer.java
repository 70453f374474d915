/*
 * A shared one-argument Kotlin function that casts its argument to Exception and discards it,
 * returning Unit; SchemaSubscriber passes it as its second callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SchemaErrorIgnorer extends Lambda implements Function1 {
    public static final SchemaErrorIgnorer INSTANCE = new SchemaErrorIgnorer();

    @Override
    public Object invoke(Object error) {
        this.invoke((Exception) error);
        return Unit.INSTANCE;
    }

    public final void invoke(Exception error) {
    }

    SchemaErrorIgnorer() {
        super(1);
    }
}
