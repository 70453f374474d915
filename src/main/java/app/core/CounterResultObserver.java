/*
 * Receives block-count progress results from the browser connection and hands each one to
 * R.if_.IconCompatParcelizer. The handlers passed with it are CounterUpdater for the value,
 * CounterErrorHandler and CounterCompletionHandler.
 */
package app.core;

import androidx.appcompat.R;

import io.reactivex.observers.DisposableObserver;

public final class CounterResultObserver extends DisposableObserver<AsyncResult<Integer>> {

    /**
     * Read by CounterUpdater to reach the controller's counter and settings.
     */
    final BrowserProtectionController controller;

    CounterResultObserver(BrowserProtectionController fController) {
        controller = fController;
    }

    @Override
    public final void onNext(AsyncResult<Integer> result) {
        R.if_.IconCompatParcelizer(result,
                new CounterUpdater(this),
                CounterErrorHandler.INSTANCE,
                CounterCompletionHandler.INSTANCE);
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }

}
