/*
 * Error-path callback of the child-user mapping: any exception gives false, so a failed profile
 * lookup is treated as not a child user.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ErrorToFalse extends Lambda<Boolean> implements Function1<Exception, Boolean> {
    public static final ErrorToFalse INSTANCE = new ErrorToFalse();

    ErrorToFalse() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(Exception exc) {
        Intrinsics.checkParameterIsNotNull(exc, "");
        return Boolean.FALSE;
    }
}
