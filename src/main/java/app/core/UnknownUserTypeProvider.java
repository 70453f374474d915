/*
 * Zero-argument function that always returns UserType.UNKNOWN, passed as the fold fallback in the
 * sub-user check.
 */
package app.core;

import kotlin.jvm.functions.Function0;

final class UnknownUserTypeProvider extends LambdaBase implements Function0 {
    public static final UnknownUserTypeProvider INSTANCE = new UnknownUserTypeProvider();

    UnknownUserTypeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UserType.UNKNOWN;
    }
}
