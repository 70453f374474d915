/*
 * Immutable request to look up a URL's reputation, carrying the URL, whether it is a safe search
 * request, and the RxJava observer that receives the AsyncResult response.
 */
package app.core;

import com.telteno.ucf.interfaces.browser.RequestResponse;

import io.reactivex.Observer;

public final class ReputationRequest {
    public final boolean isSafeSearchRequest;
    public final Observer<AsyncResult<RequestResponse>> resultObserver;
    public final String url;

    public ReputationRequest(String url, boolean isSafeSearchRequest, Observer<AsyncResult<RequestResponse>> resultObserver) {
        // URL and observer are checked before any field is set; the flag is a primitive and needs
        // no check.
        Checks.checkNotNull(url, "url");
        Checks.checkNotNull(resultObserver, "resultObserver");
        this.url = url;
        this.isSafeSearchRequest = isSafeSearchRequest;
        this.resultObserver = resultObserver;
    }

    @Override
    public String toString() {
        return "ReputationRequestData(url=" + this.url + ", isSafeSearchRequest=" + this.isSafeSearchRequest + ", resultObserver=" + this.resultObserver + ")";
    }

    @Override
    public int hashCode() {
        String str = this.url;
        int hashCode = (str != null ? str.hashCode() : 0)*31;
        boolean isSafeSearch = this.isSafeSearchRequest;
        if (isSafeSearch) {
            isSafeSearch = true;
        }

        Observer<AsyncResult<RequestResponse>> observer = this.resultObserver;
        // Computes (url hash * 31 + flag bit) * 31 + observer hash; e.g. url hash 1, flag true and
        // observer hash 0 give (31 + 1) * 31 = 992.
        return (hashCode + (isSafeSearch?1:0))*31 + (observer != null?observer.hashCode():0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReputationRequest) {
                ReputationRequest reputationRequest = (ReputationRequest)obj;
                // The observer is compared with its own equals, so two requests for the same URL
                // and flag are equal only when their observers are equal.
                if (Checks.areEqual(this.url, reputationRequest.url) && this.isSafeSearchRequest == reputationRequest.isSafeSearchRequest && Checks.areEqual(this.resultObserver, reputationRequest.resultObserver)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }
}
