package app.core;

final class NoopAction extends Lambda implements Function0 {
    public static final NoopAction INSTANCE = new NoopAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
    NoopAction() {
        super(0);
    }
}
