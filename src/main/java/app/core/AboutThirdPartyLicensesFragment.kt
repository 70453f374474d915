/*
 * Shows a licenses page in a WebView, with the page built locally from asset files and string
 * resources. onCreateView hands the inflated views to the base class, observes the load state held
 * by WebLinkViewModel, and then calls load on it. When the state becomes INIT_READY, loadHtml
 * installs a WebViewClient and loads the page that buildHtml assembles. The client's callbacks
 * write LOADING, ACTIVE or ERROR back to the view model, and every state change goes through
 * renderState, which stores it in loadState and switches which views are visible. A handler
 * message whose what is 100 runs the same loading steps as loadHtml.
 */
package app.core

import android.annotation.TargetApi
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import com.telteno.ucf.utils.FileUtility
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.io.IOException
import java.io.InputStream
import java.util.Scanner

class AboutThirdPartyLicensesFragment : BaseWebFragment() {

    override fun isTopLevel(): Boolean
        = true

    /**
     * Returns an empty title when the fragment is not attached and context is null.
     */
    override fun getTitle(): CharSequence =
        context?.getString(R.string.third_party_licenses_view_title) ?: ""

    override fun getScreenName(): String
        = "about_third_party_licenses_view"

    /**
     * Assigned in onCreateView before the observer is registered; the WebViewClient callbacks read
     * it later.
     */
    private lateinit var viewModel: WebLinkViewModel
    /**
     * Mirrors the last state passed to renderState. The client callbacks check it so that, once
     * ERROR is set, a later onPageStarted or onPageFinished cannot replace it with LOADING or
     * ACTIVE. WAIT_INIT falls into renderState's empty else branch, so no views change for it.
     */
    private var loadState: LoadState = LoadState.WAIT_INIT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_web_link, container, false)
        // The fragment is the Handler's callback, so messages sent to this handler arrive in
        // handleMessage.
        val handler = Handler(this)

        // These setters store the view references in the base class. renderState reads them back
        // through the getters, so they must be set before the observer below can fire.
        setErrorButton(view.findViewById(R.id.error_button))
        setWebViewHolder(view.findViewById(R.id.web_view_holder))
        setProgressLayout(view.findViewById(R.id.progress_layout))
        setLoadingProgressView(view.findViewById(R.id.loading_progress_view))
        setFailedLabel(view.findViewById(R.id.failed_label))

        viewModel = getViewModel<WebLinkViewModel>()

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. For
        // INIT_READY the page load starts first, and then the progress views are shown.
        viewModel.state.observe(viewLifecycleOwner, Observer<LoadState> { state ->
            if (state == LoadState.INIT_READY) {
                loadHtml()
            }
            renderState(state)
        })

        attachHandler(handler)
        // The page content comes from buildHtml through loadData, not from this address.
        viewModel.load("https://localhost")
        return view
    }

    override fun handleMessage(msg: Message): Boolean {
        // Only what == 100 is handled here. Returning false for any other message lets the Handler
        // run its own handleMessage.
        when (msg.what) {
            100 -> {
                // The first block sets up the WebViewClient, and the second block builds the page
                // and loads it.
                loadContent(false, {
                    getWebView()?.webViewClient = object : WebViewClient() {
                        override fun onPageStarted(
                            pWebView: WebView, pUrl: String, pFavicon: Bitmap?
                        ) {
                            // Once ERROR is set, the page stays on the failure screen.
                            if (loadState == LoadState.ERROR) return
                            viewModel.state.value = LoadState.LOADING
                        }

                        override fun onPageFinished(pWebView: WebView, pUrl: String) {
                            if (loadState == LoadState.ERROR) return
                            viewModel.state.value = LoadState.ACTIVE
                        }

                        override fun onReceivedError(
                            pWebView: WebView,
                            pErrorCode: Int,
                            pDescription: String,
                            pFailingUrl: String
                        ) {
                            // Older callback: it passes the failing URL to the view model, which
                            // decides the next state.
                            viewModel.onError(pFailingUrl)
                        }

                        @TargetApi(android.os.Build.VERSION_CODES.M)
                        override fun onReceivedError(
                            pWebView: WebView?,
                            pRequest: WebResourceRequest?,
                            pError: WebResourceError?
                        ) {
                            // Newer callback: the request can be null, and then null is passed to
                            // onError.
                            val lUrl = pRequest?.url
                            val lDescription = pError?.description?.toString() ?: ""
                            viewModel.onError(lUrl?.toString())
                        }

                        override fun onReceivedSslError(
                            pWebView: WebView, pHandler: SslErrorHandler, pError: SslError
                        ) {
                            pError.url
                            pError.primaryError
                            // cancel() refuses to continue past the certificate error. The state
                            // is set to ERROR directly rather than through onError.
                            pHandler.cancel()
                            viewModel.state.value = LoadState.ERROR
                        }

                        @TargetApi(android.os.Build.VERSION_CODES.N)
                        override fun shouldOverrideUrlLoading(
                            view: WebView?, request: WebResourceRequest?
                        ): Boolean {
                            // Returning true stops the WebView from navigating. The tapped link
                            // goes to urlSink instead.
                            request?.url?.let { url ->
                                viewModel.urlSink.setUrl(url.toString())
                            }
                            return true
                        }
                    }
                }, {
                    // Base64 is used so that loadData does not read '#' or '%' in the page as URL
                    // syntax. toByteArray encodes the text as UTF-8.
                    val lData = buildHtml()
                    val lDataInBytes = lData.toByteArray()
                    val lBase64 = Base64.encodeToString(lDataInBytes, Base64.NO_PADDING)
                    getWebView()?.loadData(lBase64, "text/html", "base64")
                })
                return true
            }
        }
        return false
    }

    /**
     * Installs the same WebViewClient and page loading as message 100 in handleMessage. The
     * observer calls it when the state becomes INIT_READY.
     */
    private fun loadHtml() {
        loadContent(false, {
            getWebView()?.webViewClient = object : WebViewClient() {
                override fun onPageStarted(
                    pWebView: WebView, pUrl: String, pFavicon: Bitmap?
                ) {
                    if (loadState == LoadState.ERROR) return
                    viewModel.state.value = LoadState.LOADING
                }

                override fun onPageFinished(pWebView: WebView, pUrl: String) {
                    if (loadState == LoadState.ERROR) return
                    viewModel.state.value = LoadState.ACTIVE
                }

                override fun onReceivedError(
                    pWebView: WebView,
                    pErrorCode: Int,
                    pDescription: String,
                    pFailingUrl: String
                ) {
                    viewModel.onError(pFailingUrl)
                }

                @TargetApi(android.os.Build.VERSION_CODES.M)
                override fun onReceivedError(
                    pWebView: WebView?,
                    pRequest: WebResourceRequest?,
                    pError: WebResourceError?
                ) {
                    val lUrl = pRequest?.url
                    val lDescription = pError?.description?.toString() ?: ""
                    viewModel.onError(lUrl?.toString())
                }

                override fun onReceivedSslError(
                    pWebView: WebView, pHandler: SslErrorHandler, pError: SslError
                ) {
                    pError.url
                    pError.primaryError
                    pHandler.cancel()
                    viewModel.state.value = LoadState.ERROR
                }

                @TargetApi(android.os.Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest?
                ): Boolean {
                    request?.url?.let { url ->
                        viewModel.urlSink.setUrl(url.toString())
                    }
                    return true
                }
            }
        }, {
            val lData = buildHtml()
            val lDataInBytes = lData.toByteArray()
            val lBase64 = Base64.encodeToString(lDataInBytes, Base64.NO_PADDING)
            getWebView()?.loadData(lBase64, "text/html", "base64")
        })
    }

    // Builds the licenses page from the bundled assets, filling in its placeholders.
    private fun buildHtml(): String {
        // Stays empty if reading fails, so the caller then loads an empty page.
        var lFinalHtml = ""
        var lStream: InputStream? = null
        try {
            var lCSS = ""
            // A Scanner with the \A delimiter returns the whole stream as one token. An empty file
            // makes hasNext false, and the CSS is then "".
            lStream = activity?.assets?.open("inline/inline_style.css")
            lStream!!.apply {
                val lScanner = Scanner(this, "UTF-8").useDelimiter("\\A")
                lCSS = if (lScanner.hasNext()) lScanner.next() else ""
            }
            // The CSS stream is closed here because lStream is about to be reused, which leaves
            // the finally block to close only the HTML stream.
            FileUtility.closeQuietly(lStream)
            var lHtml = ""
            lStream = activity?.assets?.open("inline/inline_third_party_licenses.html")
            lStream!!.apply {
                val lScanner = Scanner(this, "UTF-8").useDelimiter("\\A")
                if (lScanner.hasNext()) {
                    lHtml = lScanner.next()
                }
            }

            lFinalHtml = lHtml
            // String.replace with ignoreCase false replaces every exact, case-sensitive occurrence
            // of the placeholder.
            lFinalHtml = lFinalHtml.replace("/*style*/", lCSS, false)

            // The values go inside single-quoted JavaScript strings. htmlEncode turns an
            // apostrophe in a translated string into &#39;, so it cannot end the string early.
            val lStringResources = StringBuffer()
                .append("var StringResources = {")
                .append("ABOUT_THIRD_PARTY_SOFTWARE_TITLE:'")
                .append(
                    TextUtils.htmlEncode(
                        resources.getString(R.string.third_party_licenses_view_title)
                    )
                )
                .append("',INFO_THIRD_PARTY_PARAGRAPH_1:'")
                .append(
                    TextUtils.htmlEncode(
                        resources.getString(
                            R.string.third_party_licenses_description_1,
                            "Example Protect Suite"
                        )
                    )
                )
                .append("',INFO_THIRD_PARTY_PARAGRAPH_2:'")
                .append(
                    TextUtils.htmlEncode(
                        resources.getString(R.string.third_party_licenses_description_2)
                    )
                )
                .append("',INFO_THIRD_PARTY_PARAGRAPH_3:'")
                .append(
                    TextUtils.htmlEncode(
                        resources.getString(R.string.about_third_party_software_description)
                    )
                )
                .append("'}")
                .toString()

            lFinalHtml =
                lFinalHtml.replace("/*StringResources*/", lStringResources, false)
            // viewId comes from the base class and is put into the page as plain text.
            lFinalHtml =
                lFinalHtml.replace("/*viewId*/", viewId, false)
            // The template token is spelled "initialBodyOrientaion", and that exact spelling is
            // what must match. It becomes "l" in landscape and "p" otherwise, including when
            // activity is null.
            lFinalHtml = lFinalHtml.replace(
                "initialBodyOrientaion",
                if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) "l" else "p",
                false
            )
            // requireActivity throws if the fragment is detached. That is an
            // IllegalStateException, which the IOException handler does not catch.
            val lColor = ColorResolver.resolveColor(
                requireActivity(), R.color.colorPrimary
            )
            // Masking drops the alpha byte, and %06X pads the result to six hex digits. For
            // example, 0xFF00A0C8 becomes "#00A0C8".
            lFinalHtml = lFinalHtml.replace(
                "/*color_primary*/", String.format(
                    "#%06X", lColor and 0xFFFFFF
                ),
                false
            )
        } catch (e: IOException) {
            // A failed asset read gives an empty page. The finally block still closes whichever
            // stream is open.
            return ""
        } finally {
            FileUtility.closeQuietly(lStream)
        }
        return lFinalHtml
    }

    /**
     * Called for every state the view model emits, and it is the only place that changes these
     * views.
     */
    private fun renderState(aState: LoadState) {
        // Saved before the views change, so the client callbacks see the newest state.
        loadState = aState
        when (aState) {
            LoadState.INIT_READY, LoadState.LOADING -> {
                getWebViewHolder().visibility = View.GONE
                getProgressLayout().visibility = View.VISIBLE
                getLoadingProgressView().visibility = View.VISIBLE
                getFailedLabel().visibility = View.GONE
                getErrorButton().visibility = View.GONE
            }

            // Only the holder and the parent progress layout change. The progress children keep
            // their old visibility while the layout is hidden.
            LoadState.ACTIVE -> {
                getWebViewHolder().visibility = View.VISIBLE
                getProgressLayout().visibility = View.GONE
            }

            LoadState.ERROR -> {
                getWebViewHolder().visibility = View.GONE
                getProgressLayout().visibility = View.VISIBLE
                getLoadingProgressView().visibility = View.GONE
                getFailedLabel().visibility = View.VISIBLE
                getErrorButton().visibility = View.VISIBLE
                // Stops any load still running after an error.
                getWebView()?.stopLoading()
            }

            else -> {}
        }

        (context as? NavigationCallbacks)?.apply {
            // The host is notified after every state change, including WAIT_INIT, but only if its
            // context implements NavigationCallbacks.
            onFragmentReady(this@AboutThirdPartyLicensesFragment)
        }
    }
}
