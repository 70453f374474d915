/*
 * Zero-argument Kotlin function that loads the view model's current URL into the fragment's
 * WebView and returns Unit.
 */
package app.core;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Loads the view model's URL into the WebView.
 */
final class LoadUrlAction extends Lambda implements Function0 {
    private WebViewFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        WebView access$getWebView = WebViewFragment.getWebView(fragment);
        // When the fragment has no WebView, nothing is loaded.
        if (access$getWebView != null) {
            access$getWebView.loadUrl(WebViewFragment.getViewModel(fragment).url);
        }
        return Unit.INSTANCE;
    }

    LoadUrlAction(WebViewFragment webViewFragment) {
        super(0);
        fragment = webViewFragment;
    }
}
