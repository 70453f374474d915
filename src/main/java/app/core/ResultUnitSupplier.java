package app.core;

final class ResultUnitSupplier extends Lambda implements Function0 {
    public static final ResultUnitSupplier INSTANCE = new ResultUnitSupplier();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ResultUnitSupplier() {
        super(0);
    }
}
