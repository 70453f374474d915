/*
 * Converts an AsyncResult<Boolean> into a plain Boolean with the shared helper. Its value handler
 * keeps the value as it is, and the exception and no-argument handlers both give false.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AppControlRequiredState extends Lambda<Boolean> implements Function1<AsyncResult<Boolean>, Boolean> {
    public static final AppControlRequiredState INSTANCE;

    static {
        INSTANCE = new AppControlRequiredState();
    }

    AppControlRequiredState() {
        super(1);
    }

    @Override
    public final Boolean invoke(final AsyncResult<Boolean> result) {
        return ((Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(result, AppControlRequiredState5.INSTANCE, AppControlRequiredState1.INSTANCE, AppControlRequiredState3.INSTANCE)).booleanValue();
    }
}
