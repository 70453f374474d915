/*
 * Exception handler for the app-control-required mapping: it ignores the exception and returns
 * false, so a failed check never reports the step as required.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AppControlRequiredState1 extends Lambda<Boolean> implements Function1<Exception, Boolean> {
    public static final AppControlRequiredState1 INSTANCE;

    static {
        INSTANCE = new AppControlRequiredState1();
    }

    AppControlRequiredState1() {
        super(1);
    }

    public final Boolean invoke(final Exception ex) {
        return Boolean.valueOf(false);
    }
}
