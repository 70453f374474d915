package app.core;

final class PrivacyFalseSupplier extends Lambda implements Function0 {
    public static final PrivacyFalseSupplier INSTANCE = new PrivacyFalseSupplier();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    PrivacyFalseSupplier() {
        super(0);
    }
}
