/*
 * Value handler for the required mapping that returns the carried value unchanged; unboxing a null
 * value throws NullPointerException.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AppControlRequiredState5 extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
    public static final AppControlRequiredState5 INSTANCE = new AppControlRequiredState5();

    AppControlRequiredState5() {
        super(1);
    }

    public final Boolean invoke(final Boolean b) {
        return b.booleanValue();
    }
}
