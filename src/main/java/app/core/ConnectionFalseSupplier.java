package app.core;

final class ConnectionFalseSupplier extends Lambda implements Function0 {
    public static final ConnectionFalseSupplier INSTANCE = new ConnectionFalseSupplier();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    ConnectionFalseSupplier() {
        super(0);
    }
}
