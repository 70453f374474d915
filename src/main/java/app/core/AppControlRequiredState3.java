/*
 * No-argument handler for the app-control-required mapping; it returns false, the same as the
 * exception handler.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AppControlRequiredState3 extends Lambda<Boolean> implements Function0<Boolean> {
    public static final AppControlRequiredState3 INSTANCE = new AppControlRequiredState3();

    AppControlRequiredState3() {
        super(0);
    }

    public final Boolean invoke() {
        return false;
    }
}
