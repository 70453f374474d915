/*
 * Error callback for the profile lookup. It rejects a null exception through the parameter check
 * and maps any other exception to UserType.UNKNOWN.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UnknownUserTypeOnError extends Lambda implements Function1 {
    public static final UnknownUserTypeOnError INSTANCE = new UnknownUserTypeOnError();

    UnknownUserTypeOnError() {
        super(1);
    }

    @Override
    public final Object invoke(Object desired) {
        Exception exception = (Exception) desired;
        Intrinsics.checkNotNullParameter(exception, "");
        return UserType.UNKNOWN;
    }
}
