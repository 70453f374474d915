package app.core;

final class BooleanIdentity extends Lambda implements Function1 {
    public static final BooleanIdentity INSTANCE = new BooleanIdentity();
    BooleanIdentity() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return ((Boolean)value).booleanValue();
    }
}
