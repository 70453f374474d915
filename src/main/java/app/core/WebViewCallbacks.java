/*
 * Callback contract between browser tabs and their owner. Tabs report page, tab-lifecycle, key,
 * download, SSL, authentication, custom-view, file-chooser and permission events through it, and
 * read shared state such as the activity, application context, tab list, and fullscreen and
 * loading flags. newTab and findTab let a tab create or locate other tabs. Most calls carry the
 * originating BrowserTab, so one implementation can serve every tab.
 */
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

public interface WebViewCallbacks {
    BrowserTab newTab(String url, boolean isBackground, boolean isIncognito, boolean isDefaultState);

    void onTabOpened(BrowserTab tab);

    void onTabViewAttached(BrowserTab tab, WebView view);

    void onPageStarted(BrowserTab tab, WebView view, Bitmap favicon);

    void onDownloadStart(BrowserTab tab, String url, String userAgent,
                         String contentDisposition, String mimeType, String referrer);

    boolean onKeyDown(KeyEvent event);

    void onPause();

    Bitmap defaultIcon();

    void onReceivedSslError(SslError error);

    /**
     * Parameters match those of WebViewClient.onReceivedSslError, so a client can forward that
     * call unchanged.
     */
    void onSslError(WebView view, SslErrorHandler handler, SslError error);

    void onTabFocused(BrowserTab tab);

    boolean shouldOverrideUrl(BrowserTab tab, WebView view, String url);

    void onTabClosed(BrowserTab tab);

    void onTabUpdated(BrowserTab tab);

    void onTabAdded(BrowserTab tab);

    void onTabActivated(BrowserTab tab);

    void onTabHidden(BrowserTab tab);

    void onTabSelected(BrowserTab tab);

    void onTabRestored(BrowserTab tab);

    Activity activity();

    boolean isBackAllowed(BrowserTab tab);

    SslError sslErrorFor(String url);

    BrowserTab findTab(String url, BrowserTab backgroundTab, boolean refreshBackground);

    /**
     * The callback is typed to receive the chosen URIs, matching
     * WebChromeClient.onShowFileChooser.
     */
    void onShowFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params);

    void onTabMoved(BrowserTab tab);

    /**
     * The view and callback come from WebChromeClient.onShowCustomView; onHideCustomView and
     * customView cover the rest of that custom-view flow.
     */
    void onShowCustomView(BrowserTab tab, View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback);

    void onReceivedIcon(BrowserTab tab, WebView view, Bitmap icon);

    /**
     * host and realm identify the challenge that the handler answers, as in
     * WebViewClient.onReceivedHttpAuthRequest.
     */
    void onHttpAuthRequest(BrowserTab tab, WebView view, HttpAuthHandler handler, String host, String realm);

    boolean onKeyUp(KeyEvent event);

    void onTabDestroyed(BrowserTab tab);

    void onTabUrlChanged(BrowserTab tab, String url);

    TabList tabList();

    void onHideCustomView();

    View customView();

    boolean isFullscreen();

    boolean isLoading();

    void onPermissionRequest(ValueCallback<String[]> callback);

    void resetHistory(BrowserTab tab);

    Context appContext();
}
