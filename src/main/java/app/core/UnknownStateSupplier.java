package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UnknownStateSupplier extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return UserType.UNKNOWN;
    }

    public static final UnknownStateSupplier INSTANCE = new UnknownStateSupplier();

    UnknownStateSupplier() {
        super(0);
    }
}
