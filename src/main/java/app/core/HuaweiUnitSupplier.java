package app.core;

final class HuaweiUnitSupplier extends Lambda implements Function0 {
    public static final HuaweiUnitSupplier INSTANCE = new HuaweiUnitSupplier();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    HuaweiUnitSupplier() {
        super(0);
    }
}
