/*
 * Observes AsyncResult values and hands each one to a dispatcher with three callbacks. The first
 * is a new ExpiryObserver$3 that updates viewModel's expired flag. The other two are shared
 * functions that do nothing: one takes an exception, the other takes no argument.
 */
package app.core;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

final class ExpiryObserver implements Observer {
    final StatusSelectionViewModel viewModel;

    ExpiryObserver(StatusSelectionViewModel statusSelectionViewModel) {
        this.viewModel = statusSelectionViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        AsyncResult asyncResult = (AsyncResult) obj;
        Intrinsics.checkNotNullExpressionValue(asyncResult, "result");
        // Built for each change because it keeps this observer, through which it reaches
        // viewModel.
        Function1 onSuccess = new ExpiryObserver$3(this);
        Function0 noValueHandler = ExpiryObserver$1.INSTANCE;
        R.if_.IconCompatParcelizer(asyncResult, onSuccess, ExpiryObserver$4.INSTANCE, noValueHandler);
    }
}
