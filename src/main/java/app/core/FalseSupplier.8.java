package app.core;

final class FalseSupplier extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    public static final FalseSupplier INSTANCE = new FalseSupplier();

    FalseSupplier() {
        super(0);
    }
}
