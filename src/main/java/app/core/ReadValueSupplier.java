package app.core;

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
