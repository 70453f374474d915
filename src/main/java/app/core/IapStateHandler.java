package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class IapStateHandler extends LambdaBase implements Function1 {
    
    private IapStatusObserver observer;

    @Override
    public final Object invoke(Object t) {
        IapState it = (IapState) t;
        Intrinsics.checkNotNullParameter(it, "it");
        // Publishes every non-null state, including a repeat of the current one.
        observer.viewModel.status.setValue(it);
        return Unit.INSTANCE;
    }

    IapStateHandler(IapStatusObserver observer) {
        super(1);
        this.observer = observer;
    }
}
