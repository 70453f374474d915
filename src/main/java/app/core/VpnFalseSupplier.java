package app.core;

final class VpnFalseSupplier extends Lambda implements Function0 {
    public static final VpnFalseSupplier INSTANCE = new VpnFalseSupplier();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    VpnFalseSupplier() {
        super(0);
    }
}
