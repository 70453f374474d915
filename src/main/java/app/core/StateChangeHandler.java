package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StateChangeHandler extends Lambda implements Function1 {
    private ConnectionObserver watcher;

    @Override
    public final Object invoke(Object it) {
        ConnectionStatus state = (ConnectionStatus) it;
        Intrinsics.checkNotNullParameter(state, "");
        watcher.this$0.viewModel.getConnectionState(state);
        ConnectionObserver.access$updateState(watcher.this$0);
        switch (WhenMappings.$EnumSwitchMapping$0[state.ordinal()]) {
            case 1:
            case 2:
                watcher.val$callback.onComplete(Unit.INSTANCE,
                        ConnectionObserver.access$getStateLiveData(watcher.this$0));
                break;
            default:
                ConnectionObserver.access$getStateLiveData(watcher.this$0)
                        .setValue(new AsyncResult.SuccessResult<>(Boolean.FALSE));
                break;
        }
        return Unit.INSTANCE;
    }

    StateChangeHandler(ConnectionObserver watcher) {
        super(1);
        this.watcher = watcher;
    }
}
