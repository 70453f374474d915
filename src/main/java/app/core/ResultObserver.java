/*
 * An Observer that holds an AppInit.Callback. Each non-null AsyncResult goes to
 * R.if_.IconCompatParcelizer, with a new ResultSuccessHandler and InitResultErrorHandler bound to
 * this observer, plus NoopSupplier.INSTANCE.
 */
package app.core;

import androidx.appcompat.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

final class ResultObserver<T> implements Observer {
    final AppInit.Callback callback;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AsyncResult result = (AsyncResult) obj;
        Intrinsics.checkNotNullExpressionValue(result, "result");
        R.if_.IconCompatParcelizer(result, new ResultSuccessHandler(this), new InitResultErrorHandler(this), NoopSupplier.INSTANCE);
    }

    ResultObserver(AppInit.Callback callback) {
        this.callback = callback;
    }
}
