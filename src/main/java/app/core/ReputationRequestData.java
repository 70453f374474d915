package app.core;

import com.telteno.ucf.interfaces.browser.RequestResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * A URL reputation lookup as the browser connection queues it: the URL, whether a cached answer
 * may not be used, and the observer that gets the response.
 */
public final class ReputationRequestData {
    public final String url;
    public final boolean forceRefresh;
    public final DisposableObserver<AsyncResult<RequestResponse>> observer;

    public ReputationRequestData(String url, boolean forceRefresh,
            DisposableObserver<AsyncResult<RequestResponse>> observer) {
        Checks.checkNotNull(url, "url");
        Checks.checkNotNull(observer, "observer");
        this.url = url;
        this.forceRefresh = forceRefresh;
        this.observer = observer;
    }

    @Override
    public final String toString() {
        return "ReputationRequestData(url=" + this.url + ", forceRefresh=" + this.forceRefresh + ", observer=" + this.observer + ")";
    }
}
