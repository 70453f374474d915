package app.core;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The secure browser's web view client: every page a tab loads is first checked with the web
 * reputation service (ReputationClient); a blocked page comes back as the block page in its place,
 * an allowed one (null) is loaded by the web view itself. A link the page opens goes first to
 * ReputationClient.checkUrl, which takes the block page's own links (Activate opens the
 * subscription screen). The tab's page load is the ReputationCallback that the client calls back:
 * when it is done (a page asked for before the service connected, a blocked page let through) the
 * tab's web view loads the page again, now checked.
 */
public final class ReputationWebViewClient extends WebViewClient implements ReputationCallback {
    private final ReputationClient reputationClient;
    private final WebView webView;

    public ReputationWebViewClient(Context context, WebView webView) {
        this.webView = webView;
        reputationClient = new ReputationClient(context.getApplicationContext());
        reputationClient.ensureBound();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return reputationClient.interceptResponse(this, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return reputationClient.checkUrl(this, request.getUrl().toString());
    }

    @Override
    public void onComplete() {
        webView.reload();
    }

    /** Unbinds from the reputation service when the browser window goes. */
    public void release() {
        reputationClient.release();
    }
}
