/*
 * A callback created for each ErrorResultObserver that takes an ErrorCode and publishes it into
 * the errorCode live data of the observer's view model.
 */
package app.core;

import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ErrorResultHandler extends LambdaBase implements Function1 {
    private ErrorResultObserver owner;

    ErrorResultHandler(ErrorResultObserver p1) {
        super(1);
        this.owner = p1;
    }

    @Override
    public final Object invoke(Object p1) {
        ErrorCode errorCode = (ErrorCode) p1;
        // Null is rejected before the store, so this path only ever writes a non-null code into
        // errorCode.
        Intrinsics.checkNotNullParameter((Object) errorCode, (String) "error");
        MediatorLiveData<ErrorCode> errorPresenter = owner.viewModel.errorCode;
        errorPresenter.setValue(errorCode);
        return Unit.INSTANCE;
    }
}
