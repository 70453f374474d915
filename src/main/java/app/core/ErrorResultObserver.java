/*
 * Receives AsyncResult values and passes each one to AsyncResults.handle with three callbacks: a
 * new ErrorResultHandler bound to this observer, plus the shared exception and no-argument
 * callbacks, which do nothing.
 */
package app.core;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

final class ErrorResultObserver<T> implements Observer {
    final PrivacyViewModel3 viewModel;

    @Override
    public final void onChanged(Object p1) {
        AsyncResult errorResult = (AsyncResult) p1;
        Intrinsics.checkNotNullExpressionValue((Object) errorResult, (String) "errorResult");
        R.AsyncResults.handle(errorResult, (Function1) new ErrorResultHandler(this), (Function1) ErrorResultExceptionIgnorer.INSTANCE, (Function0) ErrorResultEmptyAction.INSTANCE);
    }

    ErrorResultObserver(PrivacyViewModel3 viewModel) {
        this.viewModel = viewModel;
    }
}
