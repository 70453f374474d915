package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A subscriber to the privacy connection status that the privacy facade hands each status to.
 */
public interface StatusListener extends Observer<AsyncResult<ConnectionStatus>> {

    /** Hands every call on to the observer it wraps. */
    final class Forwarder implements StatusListener {
        private final Observer<AsyncResult<ConnectionStatus>> observer;

        @SuppressWarnings("unchecked")
        public Forwarder(Observer<?> observer) {
            this.observer = (Observer<AsyncResult<ConnectionStatus>>) observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            observer.onSubscribe(d);
        }

        @Override
        public void onNext(AsyncResult<ConnectionStatus> status) {
            observer.onNext(status);
        }

        @Override
        public void onError(Throwable e) {
            observer.onError(e);
        }

        @Override
        public void onComplete() {
            observer.onComplete();
        }
    }
}
