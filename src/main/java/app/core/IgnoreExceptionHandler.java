package app.core;

final class IgnoreExceptionHandler extends LambdaBase implements Function1 {
    public static final IgnoreExceptionHandler INSTANCE = new IgnoreExceptionHandler();

    @Override
    public final Object invoke(Object parameters) {
        Exception it = (Exception) parameters;
        Intrinsics.checkNotNullParameter((Object) it, "");
        return Unit.INSTANCE;
    }

    IgnoreExceptionHandler() {
        super(1);
    }
}
