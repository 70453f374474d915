/*
 * Holds one URL query and its outcome. onResult turns the raw status bits into a final status,
 * records the category and sometimes the matching category names, then notifies the
 * CompletionListener, which RequestQueue implements; the copy constructor lets RequestQueue
 * requeue a request after marking the old one cancelled.
 */
package app.core;

import com.telteno.ucf.interfaces.browser.RequestResponse;

import java.util.HashSet;

import io.reactivex.observers.DisposableObserver;

public final class PendingRequest extends NrsQueryHandler {

    public String url;
    public int status;
    public int categoryId;
    public final boolean retryable;
    public HashSet<String> categoryNames; volatile boolean cancelled = false;
    String message;
    final DisposableObserver<AsyncResult<RequestResponse>> observer;
    private final CompletionListener listener;
    private final ScanServiceClient.RuleSet ruleSet;

    interface CompletionListener {
        void onComplete(PendingRequest request);
    }

    public PendingRequest(CompletionListener listener, DisposableObserver<AsyncResult<RequestResponse>> observer, String url, ScanServiceClient.RuleSet ruleSet, boolean retryable) {
        super();
        this.listener = listener;
        this.observer = observer;
        this.url = url;
        this.status = 0;
        this.categoryId = -1;
        this.message = null;
        this.ruleSet = ruleSet;
        this.retryable = retryable;
    }

    @Override
    public final void onResult(int statusCode, int categoryCode, SpApiConnection.CategoryInfo[] categoryInfos, String msg) {
        // Set before the cancel check, so even a cancelled request moves off 0, which RequestQueue
        // reads as not yet answered; the listener is not called for a cancelled request.
        this.status = 1;
        if (this.cancelled) {
            return;
        }

        int finalStatusCode = 3;

        this.message = msg;

        // Bits are checked in order and the last match wins: 0 gives 3; 8 alone stays 3; 40 (8|32)
        // gives 4; 48 (16|32) goes to 0, then 4, then 7.
        if (statusCode != 0) {
            if ((statusCode & 8) == 0) {
                finalStatusCode = 0;
            }
            if ((statusCode & 32) != 0) {
                finalStatusCode = 4;
            }
            if ((statusCode & 16) != 0) {
                finalStatusCode = 7;
            }
        }

        this.status = finalStatusCode;

        if (finalStatusCode == 0) {
            this.categoryId = categoryCode;
            // Only entries with value 100 are kept, and only when the category is neither 1 nor 2
            // and the rule set reports categories.
            if (categoryCode != 2 && categoryCode != 1 && ruleSet.reportsCategories() && categoryInfos != null) {
                categoryNames = new HashSet<>();
                for (int i = 0; i < categoryInfos.length; ++i) {
                    if (categoryInfos[i].value == 100) {
                        categoryNames.add(categoryInfos[i].name);
                    }
                }
            }
        }

        if (listener != null)
            listener.onComplete(this);
    }

    PendingRequest(PendingRequest r) {
        this(r.listener, r.observer, r.url, r.ruleSet, r.retryable);
    }
}
