package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.webkit.WebView;

import java.util.Map;

/**
 * One tab of the secure browser: its web view and the callbacks that the web view reports to.
 */
public class BrowserTab {
    private static int nextTabId;

    public final WebViewCallbacks client;
    public final WebView webView;
    public final WebView webTab;
    public final int tabId;
    public String applicationId;
    public boolean pinned;
    private boolean marked;

    public BrowserTab(WebViewCallbacks client, WebView webView) {
        this.client = client;
        this.webView = webView;
        this.webTab = webView;
        this.tabId = nextTabId++;
    }

    public String getTitle() {
        return webView == null ? null : webView.getTitle();
    }

    public String getUrl() {
        return webView == null ? null : webView.getUrl();
    }

    public String currentUrl() {
        return getUrl();
    }

    public Bitmap getFavicon() {
        return webView == null ? null : webView.getFavicon();
    }

    /** The site's /favicon.ico, or null while the tab has no http(s) page. */
    public String getFaviconUrl() {
        String url = getUrl();
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.getHost() == null || !("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) {
            return null;
        }
        return uri.getScheme() + "://" + uri.getHost() + "/favicon.ico";
    }

    /** A picture of the web view as it is shown now, or null before it has been laid out. */
    public Bitmap getPreview() {
        if (webView == null || webView.getWidth() <= 0 || webView.getHeight() <= 0) {
            return null;
        }
        Bitmap preview = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.RGB_565);
        webView.draw(new Canvas(preview));
        return preview;
    }

    public boolean isMarked() {
        return marked;
    }

    /** A pinned tab can't be closed. */
    public boolean isClosable() {
        return !pinned;
    }

    public void updateLayout() {
        if (webView != null) {
            webView.requestLayout();
        }
    }

    public void loadUrl(String url, Map<String, String> additionalHeaders) {
        webView.loadUrl(url, additionalHeaders);
    }

    public void destroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
    }
}
