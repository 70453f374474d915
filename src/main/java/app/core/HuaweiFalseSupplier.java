package app.core;

final class HuaweiFalseSupplier extends Lambda implements Function0 {
    public static final HuaweiFalseSupplier INSTANCE = new HuaweiFalseSupplier();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    HuaweiFalseSupplier() {
        super(0);
    }
}
