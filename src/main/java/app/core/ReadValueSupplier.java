package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReadValueSupplier extends Lambda implements Function0 {
    public static final ReadValueSupplier INSTANCE = new ReadValueSupplier();

    ReadValueSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
