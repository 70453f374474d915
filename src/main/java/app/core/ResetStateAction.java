/*
 * No-argument handler that posts LoadingResult to the presenter's state, reaching the presenter
 * through the observer it was created with, then returns ebh.read.
 */
package app.core;

final class ResetStateAction extends eez implements edt {
    private LoginResultObserver observer;

    @Override
    public final Object invoke() {
        LoginPresenter.getStateLiveData(this.observer.presenter).postValue(AsyncResult.LoadingResult.INSTANCE);
        return ebh.read;
    }

    ResetStateAction(LoginResultObserver loginResultObserver) {
        super(0);
        this.observer = loginResultObserver;
    }
}
