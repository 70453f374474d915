package app.core;

import java.util.List;

final class EmptyListSupplier extends LambdaBase implements Function0 {
    public static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

    EmptyListSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (List) EmptyList.INSTANCE;
    }
}
