package app.core;

final class AlwaysFalseSupplierAlt extends Lambda implements Function0 {
    public static final AlwaysFalseSupplierAlt INSTANCE = new AlwaysFalseSupplierAlt();
    AlwaysFalseSupplierAlt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return false;
    }
}
