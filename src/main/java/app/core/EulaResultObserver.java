/*
 * Receives the result of a EULA version refresh for its outer EulaRefreshAction. It hands that
 * result to R.if_.IconCompatParcelizer along with a version handler, an error handler and a no-op
 * callback.
 */
package app.core;

import androidx.appcompat.R;

import io.reactivex.observers.DisposableObserver;
import app.core.edt;
import app.core.edu;
import app.core.eex;

public final class EulaResultObserver extends DisposableObserver {
    final EulaRefreshAction outer;

    EulaResultObserver(EulaRefreshAction action) {
        super();
        outer = action;
    }

    @Override
    public final void onNext(Object value) {
        AsyncResult result = (AsyncResult) value;
        eex.IconCompatParcelizer(result, "eulaResult");
        R.if_.IconCompatParcelizer(result, (edu) new EulaVersionHandler(this), (edu) new EulaErrorHandler(this),
                (edt) NoOpCallback.INSTANCE);
        // Disposes once the first result is handled, ending the subscription for this refresh.
        dispose();
    }

    @Override
    public final void onComplete() {}

    @Override
    public final void onError(Throwable e) {
        // Stream errors are neither posted to the LiveData nor tracked here.
        eex.IconCompatParcelizer((Object) e, "");
    }
}
