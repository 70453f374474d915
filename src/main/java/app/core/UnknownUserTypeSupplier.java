/*
 * A zero-argument function with one shared instance that returns UserType.UNKNOWN;
 * ProfileTypeResolver passes it as its last handler.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UnknownUserTypeSupplier extends Lambda implements Function0 {
    public static final UnknownUserTypeSupplier INSTANCE = new UnknownUserTypeSupplier();

    @Override
    public final Object invoke() {
        return UserType.UNKNOWN;
    }

    UnknownUserTypeSupplier() {
        super(0);
    }
}
