package app.core;

/**
 * A completion callback that does nothing. One shared instance serves every caller.
 */
final class NoOpCompletion extends LambdaBase implements Function0<Unit> {
    public static final NoOpCompletion INSTANCE = new NoOpCompletion();

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

    NoOpCompletion() {
        super(0);
    }
}
