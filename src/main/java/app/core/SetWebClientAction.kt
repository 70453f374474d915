package app.core

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class SetWebClientAction(private val fragment: SafeLoginFragment) : () -> Unit {

    override fun invoke() {
        fragment.webView()?.let {
            it.webViewClient = object : WebViewClient() {
                override fun onPageStarted(
                    view: WebView,
                    url: String,
                    favicon: Bitmap?
                ) {
                    if (fragment.currentStep == SafeLoginState.Step.ERROR) {
                        return
                    }

                    with(fragment.safeLoginViewModel) {
                        if (SafeLoginUtils.isCompletionUrl(url, urlPatterns)) {
                            SafeLoginUtils.extractError(url)?.let {
                                SafeLoginUtils.clearSession(url)
                                loginHandler.handle(
                                    LoginResult(
                                        loginType!!,
                                        FinishType.ERROR_RECEIVED,
                                        null,
                                        it
                                    ),
                                    resultLiveData
                                )
                            } ?: run {
                                if (SafeLoginUtils.isAbortUrl(url)) {
                                    loginHandler.handle(
                                        LoginResult(
                                            loginType!!,
                                            FinishType.ABORTED_BY_USER
                                        ),
                                        resultLiveData
                                    )
                                } else {
                                    stepLiveData.value = SafeLoginState.Step.START_ACTIVATION
                                    val response = SafeLoginUtils.parseUrlResponse(url)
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

                    fragment.showStep(SafeLoginState.Step.SHOW_PAGE)
                }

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
                    if (safeLoginViewModel.provisionParams!!.ignoreSslErrors) {
                        sslErrorHandler.proceed()
                        return
                    }

                    sslErrorHandler.cancel()
                    safeLoginViewModel.stepLiveData.value = SafeLoginState.Step.ERROR
                }
            }
        }
    }
}
