package app.core;

final class FalseDefault
        extends Lambda
        implements Function0 {
    public static final FalseDefault INSTANCE = new FalseDefault();


    FalseDefault() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
