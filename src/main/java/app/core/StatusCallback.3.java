package app.core;

final class StatusCallback extends LambdaBase implements Function1 {
    
    private StatusObserver observer;

    @Override
    public final Object invoke(Object t) {
        IapState it = (IapState) t;
        Intrinsics.checkNotNullParameter(it, "it");
        // Publishes every non-null state, including a repeat of the current one.
        observer.viewModel.status.setValue(it);
        return Unit.INSTANCE;
    }

    StatusCallback(StatusObserver observer) {
        super(1);
        this.observer = observer;
    }
}
