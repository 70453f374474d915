/*
 * Zero-argument Kotlin function that puts a new FragmentWebViewClient on the fragment's WebView
 * and returns Unit.
 */
package app.core;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Sets up the WebViewClient for the web page.
 */
final class WebClientSetup extends Lambda implements Function0 {
    /**
     * FragmentWebViewClient reads this to reach the fragment's state and view model.
     */
    final WebViewFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        WebView access$getWebView = WebViewFragment.getWebView(fragment);
        if (access$getWebView != null) {
            access$getWebView.setWebViewClient(new FragmentWebViewClient(this));
        }
        return Unit.INSTANCE;
    }

    WebClientSetup(WebViewFragment webViewFragment) {
        super(0);
        fragment = webViewFragment;
    }
}
