package app.core;

import com.telteno.ucf.interfaces.browser.RequestResponse;

import org.koin.java.KoinJavaComponent;

import io.reactivex.observers.DisposableObserver;

/**
 * The binder that WebReputationService hands to its clients. Each URL it is asked about goes to
 * browsing protection (the Koin single bound as TimerSource), whose engine looks it up through the
 * reputation service; the answer goes back to the caller's callback under the URL it asked about.
 * While the service is not active every request is answered at once with an error.
 */
public final class WebReputationService2 extends IWebReputation.Stub {

    public boolean active;

    public WebReputationService2() {
        super();
    }

    @Override
    public void check(final BrowserRequestCallback callback, final String url, String normalizedUrl) {
        boolean isActive;
        synchronized (this) {
            isActive = active;
        }
        if (!isActive || url == null) {
            respond(callback, new RequestResponse(1, -1, url, null));
            return;
        }
        BrowserProtectionController controller =
                (BrowserProtectionController) KoinJavaComponent.get(TimerSource.class, null, null);
        BrowserProtectionController.fetchUrl(controller, new DisposableObserver<AsyncResult<RequestResponse>>() {
            private RequestResponse answer;

            @Override
            public void onNext(AsyncResult<RequestResponse> result) {
                if (result instanceof AsyncResult.SuccessResult && ((AsyncResult.SuccessResult<RequestResponse>) result).data != null) {
                    RequestResponse response = ((AsyncResult.SuccessResult<RequestResponse>) result).data;
                    answer = new RequestResponse(response.requestId, response.statusCode, url, response.contentType);
                }
            }

            @Override
            public void onError(Throwable e) {
                respond(callback, new RequestResponse(1, -1, url, null));
                dispose();
            }

            @Override
            public void onComplete() {
                respond(callback, answer != null ? answer : new RequestResponse(1, -1, url, null));
                dispose();
            }
        }, normalizedUrl != null ? normalizedUrl : url, false);
    }

    private static void respond(BrowserRequestCallback callback, RequestResponse response) {
        if (callback != null) {
            callback.onResponse(response);
        }
    }
}
