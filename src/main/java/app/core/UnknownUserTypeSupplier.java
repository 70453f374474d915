package app.core;

final class UnknownUserTypeSupplier extends Lambda implements Function0 {
    public static final UnknownUserTypeSupplier INSTANCE = new UnknownUserTypeSupplier();

    @Override
    public final Object invoke() {
        return UserType.UNKNOWN;
    }

    UnknownUserTypeSupplier() {
        super(0);
    }
}
