/*
 * A shared zero-argument callback, passed by ProfileStatusMapper, that returns UserType.UNKNOWN on
 * every call.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UnknownUserTypeProvider extends Lambda implements Function0 {
    public static final UnknownUserTypeProvider INSTANCE = new UnknownUserTypeProvider();

    UnknownUserTypeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UserType.UNKNOWN;
    }
}
