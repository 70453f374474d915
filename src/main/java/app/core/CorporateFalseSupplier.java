package app.core;

final class CorporateFalseSupplier extends Lambda implements Function0 {
    public static final CorporateFalseSupplier INSTANCE = new CorporateFalseSupplier();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    CorporateFalseSupplier() {
        super(0);
    }
}
