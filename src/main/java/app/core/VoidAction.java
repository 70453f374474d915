package app.core;

final class VoidAction
        extends Lambda
        implements Function0 {
    public static final VoidAction INSTANCE = new VoidAction();


    VoidAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
