/*
 * Factory for WebView instances; the flag asks for an incognito one.
 */
package app.core;

import android.webkit.WebView;

public interface WebViewProvider {
    WebView createWebView(boolean incognito);
}
