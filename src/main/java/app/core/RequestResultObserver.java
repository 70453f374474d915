/*
 * The controller subscribes this observer to the browser connection's request subject. Each
 * incoming result is handed, with RequestHandler, ErrorHandler and CompletionHandler, to
 * R.if_.IconCompatParcelizer, and RequestHandler is the path by which lookups reach fetchUrl.
 */
package app.core;

import androidx.appcompat.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class RequestResultObserver implements Observer<AsyncResult<ReputationRequestData>> {
    final BrowserProtectionController controller;

    RequestResultObserver(BrowserProtectionController fController) {
        controller = fController;
    }

    @Override
    public final void onNext(AsyncResult<ReputationRequestData> request) {
        R.if_.IconCompatParcelizer(request,
                new RequestHandler(this),
                ErrorHandler.INSTANCE,
                CompletionHandler.INSTANCE);
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

}
