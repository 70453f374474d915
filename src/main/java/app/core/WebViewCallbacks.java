package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Callbacks a tab and its WebView use to reach the hosting browser UI. Methods taking a BrowserTab
 * receive the tab the event belongs to.
 */
public interface WebViewCallbacks {
    BrowserTab createTab(String url, boolean isBackground, boolean isIncognito, boolean isDefaultState);

    void onTabOpened(BrowserTab tab);

    void onPageLoaded(BrowserTab tab, WebView view);

    void onPageStarted(BrowserTab tab, WebView view, Bitmap favicon);

    void onDownloadStart(BrowserTab tab, String url, String userAgent,
                         String contentDisposition, String mimeType, String referrer);

    boolean onKeyPressed(KeyEvent event);

    void onFinish();

    Bitmap getDefaultIcon();

    void onSslError(SslError error);

    /**
     * The platform SslErrorHandler is passed on, so the implementation decides whether the load
     * proceeds or is cancelled.
     */
    void onSslErrorPage(WebView view, SslErrorHandler handler, SslError error);

    void onTabFocused(BrowserTab tab);

    boolean shouldOverrideUrl(BrowserTab tab, WebView view, String url);

    void onTabClosing(BrowserTab tab);

    void onTabUpdated(BrowserTab tab);

    void onTabAdded(BrowserTab tab);

    void onTabShown(BrowserTab tab);

    void onTabHidden(BrowserTab tab);

    void onTabSwitched(BrowserTab tab);

    void onTabIconChanged(BrowserTab tab);

    Activity getActivity();

    boolean canCloseTab(BrowserTab tab);

    SslError getSslError(String url);

    BrowserTab openTab(String url, BrowserTab backgroundTab, boolean refreshBackground);

    /**
     * The callback comes from WebChromeClient and expects a single answer: the chosen Uris, or
     * null when nothing was picked.
     */
    void showFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params);

    void onTabChanged(BrowserTab tab);

    void onShowCustomView(BrowserTab tab, View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback);

    void onFaviconReceived(BrowserTab tab, WebView view, Bitmap icon);

    /**
     * The HttpAuthHandler is passed on so the implementation can answer with credentials or cancel
     * the request.
     */
    void onHttpAuthRequest(BrowserTab tab, WebView view, HttpAuthHandler handler, String host, String realm);

    boolean onKeyUp(KeyEvent event);

    void onTabRemoved(BrowserTab tab);

    void onTabUrlChanged(BrowserTab tab, String url);

    TabList getTabList();

    void onHideCustomView();

    View getCustomView();

    boolean isFullscreen();

    boolean isIncognito();

    void onGetPermissions(ValueCallback<String[]> callback);

    void onTabEvicted(BrowserTab tab);

    Context getContext();
}
