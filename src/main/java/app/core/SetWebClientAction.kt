/*
 * Installs a WebViewClient that turns navigation on the login page into view model actions. A
 * started URL that matches urlPatterns is checked first for an error description, then for an
 * abort, and otherwise is parsed into login params, stored as urlResponse and sent to
 * loginHandler. Finished pages show the page, load errors report the URL, and SSL errors proceed
 * or cancel according to provisionParams. Page callbacks do nothing while the fragment's
 * currentStep is ERROR.
 */
package app.core

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Is a plain function type, so the fragment can pass it as an action to loadWithFallback.
 */
internal class SetWebClientAction(private val fragment: SafeLoginFragment) : () -> Unit {

    override fun invoke() {
        // Without a WebView no client is installed.
        fragment.webView()?.let {
            it.webViewClient = object : WebViewClient() {
                override fun onPageStarted(
                    view: WebView,
                    url: String,
                    favicon: Bitmap?
                ) {
                    // Leaves an error screen in place; currentStep changes only through showStep.
                    if (fragment.currentStep == SafeLoginState.Step.ERROR) {
                        return
                    }

                    with(fragment.safeLoginViewModel) {
                        // URLs that do not match urlPatterns load normally and reach no handler.
                        if (ProvisioningUrls.hostMatches(url, urlPatterns)) {
                            // An error description wins over the abort check and is passed as the
                            // last argument of the error result.
                            ProvisioningUrls.getErrorDescription(url)?.let {
                                ProvisioningUrls.getErrorCode(url)
                                loginHandler.handle(
                                    FinishSafeLoginParams(
                                        loginType!!,
                                        WebLoginResult.ERROR_RECEIVED,
                                        null,
                                        it
                                    ),
                                    resultLiveData
                                )
                            } ?: run {
                                if (ProvisioningUrls.isAborted(url)) {
                                    loginHandler.handle(
                                        FinishSafeLoginParams(
                                            loginType!!,
                                            WebLoginResult.ABORTED_BY_USER
                                        ),
                                        resultLiveData
                                    )
                                } else {
                                    // The step changes before sending; urlResponse is kept so the
                                    // Retry button set for PROVISIONING_ERROR can resend the same
                                    // response.
                                    stepLiveData.value = SafeLoginState.Step.START_ACTIVATION
                                    val response = ProvisioningUrls.parseLoginParams(url)
                                    urlResponse = response
                                    loginHandler.send(
                                        loginType!!,
                                        response,
                                        resultLiveData
                                    )
                                }
                            }
                        }
                    }
                }

                override fun onPageFinished(view: WebView, url: String) {
                    if (fragment.currentStep == SafeLoginState.Step.ERROR) {
                        return
                    }

                    // Every finished page outside the ERROR step switches to SHOW_PAGE, which
                    // stops loading and hides the progress views.
                    fragment.showStep(SafeLoginState.Step.SHOW_PAGE)
                }

                // This older overload and the request-based one below both report only the failing
                // URL.
                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {
                    fragment.safeLoginViewModel.reportError(failingUrl)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    val url = request?.url
                    "onReceivedError: $url\nMessage: ${error?.description ?: ""}"
                    // A null request reports null.
                    fragment.safeLoginViewModel.reportError(url?.toString())
                }

                override fun onReceivedSslError(
                    webView: WebView,
                    sslErrorHandler: SslErrorHandler,
                    sslError: SslError
                ) {
                    sslError.url
                    sslError.primaryError
                    val safeLoginViewModel = fragment.safeLoginViewModel
                    // The provisioning parameters decide whether SSL errors may be ignored
                    if (safeLoginViewModel.provisionParams!!.allowSslFailures) {
                        sslErrorHandler.proceed()
                        return
                    }

                    // After cancelling, the ERROR step shows the failure layout through the
                    // fragment's observer and makes later page callbacks return early.
                    sslErrorHandler.cancel()
                    safeLoginViewModel.stepLiveData.value = SafeLoginState.Step.ERROR
                }
            }
        }
    }
}
