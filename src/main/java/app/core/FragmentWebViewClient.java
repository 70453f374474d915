/*
 * Maps WebView load callbacks onto LoadState values in the fragment's WebLinkViewModel. Page start
 * sets LOADING and page finish sets ACTIVE, but both do nothing while the fragment's own load
 * state is ERROR, so a failure stays on screen until something else changes the state. Both error
 * overloads pass the failing URL to the view model's onLoadError, and an SSL error cancels the
 * request and sets ERROR directly. Every callback reaches the fragment through the WebClientSetup
 * given at construction.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.WebLinkViewModel.LoadState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Custom WebViewClient to handle page loading and errors.
 */
public final class FragmentWebViewClient extends WebViewClient {
    /**
     * Static, so every instance shares it with branchSeed; the % 128 updates keep both in 0..127.
     */
    private static int branchState = 1;
    private static int branchSeed;
    private static char[] cipherData = {};
    /**
     * decode multiplies this by the character position; the final char cast keeps only the low 16
     * bits of the XOR.
     */
    private static long cipherMultiplier = 1194446304343308709L;

    /**
     * Callbacks read clientSetup.fragment to get the fragment's load state and view model.
     */
    private WebClientSetup clientSetup;

    /**
     * Built by WebClientSetup.invoke, which passes itself.
     */
    FragmentWebViewClient(WebClientSetup webClientSetup) {
        this.clientSetup = webClientSetup;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        int i = branchSeed + 75;
        branchState = i % 128;
        Intrinsics.checkNotNullParameter(webView, "pWebView");
        Intrinsics.checkNotNullParameter(url, "pUrl");
        decode((char) Color.blue(0), TextUtils.indexOf("", '0', 0, 0) + 1,
                Color.rgb(0, 0, 0) + 16777238).intern();
        // After an error, a new page start is ignored, so the error views stay until the state is
        // changed elsewhere, such as by the fragment's retry button setting LOADING.
        if (WebViewFragment.getLoadState(clientSetup.fragment) == LoadState.ERROR) {
            int i2 = branchState + 109;
            branchSeed = i2 % 128;
            return;
        }
        WebLinkViewModel viewModel = WebViewFragment.getViewModel(clientSetup.fragment);
        Intrinsics.checkNotNullParameter(url, "url");
        // The fragment observes this value and updates its views through updateState.
        viewModel.state.setValue(LoadState.LOADING);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        int i = branchState + 81;
        branchSeed = i % 128;
        Intrinsics.checkNotNullParameter(webView, "pWebView");
        Intrinsics.checkNotNullParameter(url, "pUrl");
        decode((char) View.MeasureSpec.getSize(0),
                ViewConfiguration.getMinimumFlingVelocity() >> 16, -16777194 - Color.rgb(0, 0, 0)).intern();
        // Same guard as onPageStarted: a page that finishes after an error must not mark the
        // fragment ACTIVE.
        if (WebViewFragment.getLoadState(clientSetup.fragment) == LoadState.ERROR) {
            return;
        }
        WebLinkViewModel viewModel = WebViewFragment.getViewModel(clientSetup.fragment);
        Intrinsics.checkNotNullParameter(url, "url");
        viewModel.state.setValue(LoadState.ACTIVE);
        int i2 = branchState + 21;
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            ((FragmentWebViewClient) null).superHashCode();
        }
    }

    /**
     * Older overload with a numeric code and strings; only failingUrl reaches the view model.
     */
    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        int i1 = branchState + 69;
        branchSeed = i1 % 128;
        Intrinsics.checkNotNullParameter(webView, "pWebView");
        Intrinsics.checkNotNullParameter(description, "pDescription");
        Intrinsics.checkNotNullParameter(failingUrl, "pFailingUrl");
        decode((char) (ViewConfiguration.getLongPressTimeout() >> 16),
                android.os.Process.myTid() >> 22, 22 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
        WebViewFragment.getViewModel(clientSetup.fragment).onLoadError(failingUrl);
        int i3 = branchSeed + 57;
        branchState = i3 % 128;
        if (i3 % 2 == 0) {
            int i6 = 2 / 0;
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        Uri url;
        // A null request leaves url null, which later becomes a null failingUrl for onLoadError.
        if (webResourceRequest == null) {
            int i = branchState + 29;
            branchSeed = i % 128;
            url = null;
        } else {
            url = webResourceRequest.getUrl();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onReceivedError: ");
        sb.append(url);
        sb.append("\nMessage: ");
        CharSequence description;
        if (webResourceError != null) {
            int i = branchSeed + 33;
            branchState = i % 128;
            description = webResourceError.getDescription();
            if (i % 2 == 0) {
                ((FragmentWebViewClient) null).superHashCode();
            }
            // Replaces a null description with "" so append adds nothing, rather than the text
            // "null".
            if (description == null) {
                description = "";
            }
        } else {
            description = "";
        }
        sb.append(description);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        decode((char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                View.getDefaultSize(0, 0), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 22).intern();
        WebLinkViewModel viewModel = WebViewFragment.getViewModel(clientSetup.fragment);
        String failingUrl = null;
        // The failing URL stays null when the request has no URL.
        if (url != null) {
            int i = branchSeed + 111;
            branchState = i % 128;
            failingUrl = url.toString();
        }
        viewModel.onLoadError(failingUrl);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        int i = branchSeed + 27;
        branchState = i % 128;
        Intrinsics.checkNotNullParameter(webView, "pWebView");
        Intrinsics.checkNotNullParameter(sslErrorHandler, "pHandler");
        Intrinsics.checkNotNullParameter(sslError, "pError");
        sslError.getUrl();
        sslError.getPrimaryError();
        decode((char) View.MeasureSpec.getSize(0), -1 - TextUtils.lastIndexOf("", '0'),
                (ViewConfiguration.getTouchSlop() >> 8) + 22).intern();
        WebLinkViewModel viewModel = WebViewFragment.getViewModel(clientSetup.fragment);
        Intrinsics.checkNotNullParameter(sslErrorHandler, "handler");
        // cancel() refuses the load over the failed certificate, so the page does not continue.
        sslErrorHandler.cancel();
        // Sets ERROR directly instead of going through onLoadError; once the fragment sees ERROR,
        // later page start and finish callbacks are ignored.
        viewModel.state.setValue(LoadState.ERROR);
        int i2 = branchState + 19;
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 50 / 0;
        }
    }

    // Decodes a string by XOR-ing the cipher data with a position-dependent key
    private static String decode(char key, int offset, int length) {
        char[] cArr = new char[length];
        int i2 = branchState + 37;
        branchSeed = i2 % 128;
        // Reads cipherData[offset] through cipherData[offset + length - 1]; that range must lie
        // inside the array, or the read throws ArrayIndexOutOfBoundsException.
        for (int index = 0; index < length; index++) {
            // The long product is XORed with cipherData and key, then cut to a char; at index 0
            // the product is zero, so the result is just cipherData[offset] ^ key.
            cArr[index] = (char) (int) (cipherData[offset + index] ^ index * cipherMultiplier ^ key);
        }
        String result = new String(cArr);
        int i5 = branchSeed + 61;
        branchState = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 56 / 0;
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
