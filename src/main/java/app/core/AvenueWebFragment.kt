/*
 * Hosts a full-screen WebView page whose URL comes from the fragment arguments and whose requests
 * carry a bearer token. The fragment reacts to view model LiveData: viewState loads the page and
 * switches visible views, loading and canGoBack notify the host, resultMessage supplies the token,
 * and lastReplyId flushes queued messages. Back presses are posted to the page as messages, and a
 * delayed ReloadTask is scheduled with the same reply id. WebViewClient callbacks turn page start,
 * finish and errors into view states. ERROR opens an error screen whose retry sets INIT_READY,
 * which loads the page again.
 */
package app.core

import com.telteno.ucf.interfaces.Tracking

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.telteno.ui.peopleview.PeopleViewErrorDialogParams
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.UUID

class AvenueWebFragment : BaseWebFragment() {

    /**
     * Set in onCreateView; being lateinit, any method or runnable that touches it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: AuthWebViewModel

    /**
     * Mirrors the last value of viewModel.loading and, together with currentState, decides
     * isContentReady.
     */
    private var pageLoaded = false
    /**
     * Holds the latest resultMessage value; authHeaders reads it when the URL is loaded.
     */
    private var authToken: String? = null
    /**
     * Changed only by setViewState; the WebViewClient callbacks check it so that page events after
     * ERROR are ignored.
     */
    private var currentState = AuthWebViewModel.ViewState.WAIT_INIT

    private val tracking: Tracking by inject()

    companion object {
        enum class WebViewType {
            PERSON_VIEW,
            ADD_DEVICE
        }

        // The returned Bundle carries the type ("view_type_key"), which getTrackingProperties
        // reads; viewType, the latest newArguments call's type, stands in only without it.
        private lateinit var viewType: WebViewType

        /** [newArguments] under the name the people screen calls. */
        fun createBundle(url: String, webViewType: WebViewType): Bundle = newArguments(url, webViewType)

        // Also stores the type in the companion's viewType, which all instances share, so the most
        // recent call decides the fallback.
        fun newArguments(url: String, webViewType: WebViewType): Bundle = Bundle().apply {
            viewType = webViewType
            putString("url_key", url)
            putString("view_type_key", webViewType.name)
        }
    }

    override fun screenName(): String {
        return "avenue_web_ui_view"
    }

    override fun needsTracking(): Boolean {
        return true
    }

    override fun getTrackingProperties(): JSONObject? {
        // An argument string that is not an enum name makes valueOf throw
        // IllegalArgumentException. With no argument, the fallback throws if newArguments never
        // ran. For example, "ADD_DEVICE" yields the add_device_view property.
        return when (arguments?.getString("view_type_key")?.let { WebViewType.valueOf(it) } ?: viewType) {
            WebViewType.PERSON_VIEW -> tracking.createProperties("web_ui_name", "person_view")
            WebViewType.ADD_DEVICE -> tracking.createProperties("web_ui_name", "add_device_view")
        }
    }

    override fun isFullscreen() = true

    override fun navigateBackInWebView(): Boolean {
        return when {
            // Back is offered to the page only after it has reported canGoBack true; the page gets
            // {"name":"navigateBack","replyId":<uuid>}.
            viewModel.canGoBack.value == true -> {
                val messageId = UUID.randomUUID().toString()
                postMessageToWeb(JSONObject().apply {
                    put("name", "navigateBack")
                    put("replyId", messageId)
                })
                AuthWebViewModel.decodeString(
                    Drawable.resolveOpacity(0, 0) + 18,
                    intArrayOf(-671505469, -2133469797, 1145237780, -1705717598, -1862682094, -980203046, -737512852,
                        643830831, 442408873, -728325615)
                ).intern()
                // The id is recorded and pageNavigated is cleared before ReloadTask is posted 2000
                // ms later with the same id; returning true marks the back press as handled.
                viewModel.replyIds.add(messageId)
                viewModel.pageNavigated = false
                viewModel.handler.postDelayed(ReloadTask(viewModel, messageId), 2000L)
                true
            }
            else -> false
        }
    }

    override fun canGoBackInWebView(): Boolean {
        // Both the page's own flag and the WebView history must allow going back; a missing
        // WebView counts as false.
        return viewModel.canGoBack.value == true && (webView()?.canGoBack() ?: false)
    }

    override fun isNestedScreen() = true

    override fun isContentReady(): Boolean {
        // Only true when the page is ACTIVE and loading last reported true.
        return currentState == AuthWebViewModel.ViewState.ACTIVE && pageLoaded
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.avenue_web_ui_view, container, false)
        // Handler(this) uses the fragment as its Callback on the current thread's looper, so
        // handleMessage below receives what 100.
        val handler = Handler(this)

        // The views are bound before the observers are attached, because setViewState reads them
        // through these accessors.
        bindErrorButton(view.findViewById(R.id.error_button))
        bindWebViewHolder(view.findViewById(R.id.web_view_holder))
        bindProgressLayout(view.findViewById(R.id.progress_layout))
        bindLoadingProgressView(view.findViewById(R.id.loading_progress_view))
        bindFailedLabel(view.findViewById(R.id.failed_label))

        viewModel = getViewModel()
        viewModel.viewState.observe(viewLifecycleOwner) { newState ->
            if (newState == AuthWebViewModel.ViewState.INIT_READY) {
                // loadPage runs before setViewState, so the progress views are shown while the
                // page starts loading.
                loadPage()
            }
            setViewState(newState)
        }
        viewModel.lastReplyId.observe(viewLifecycleOwner) {
            // flushPendingMessages resets lastReplyId to null itself, and this null check keeps
            // that reset from flushing again.
            if (it != null) flushPendingMessages()
        }
        viewModel.resultMessage.observe(viewLifecycleOwner) { authToken = it }
        viewModel.loading.observe(viewLifecycleOwner) { loaded ->
            val changed = pageLoaded != loaded
            pageLoaded = loaded
            // Only real changes notify the host; a true followed by true makes no call.
            if (changed) notifyHost()
        }
        viewModel.canGoBack.observe(viewLifecycleOwner) { notifyHost() }

        bindHandler(handler)

        // Retry shows the loading views at once and reopens the page 1000 ms later through message
        // 100.
        errorButton().setOnClickListener {
            setViewState(AuthWebViewModel.ViewState.LOADING)
            handler.sendEmptyMessageDelayed(100, 1000)
        }

        // Without a "url_key" argument, the token use case is never attached as a source of
        // viewState.
        arguments?.getString("url_key")?.let { url ->
            viewModel.lastMessage = url
            AuthWebViewModel.decodeString(
                18 - TextUtils.indexOf("", ""),
                intArrayOf(-671505469, -2133469797, 1145237780, -1705717598, -1862682094, -980203046, -737512852,
                    643830831, 442408873, -728325615)
            ).intern()
            // addSource means viewState is a MediatorLiveData; CcrTokenObserver receives each
            // value from the token use case.
            viewModel.viewState.addSource(
                viewModel.getCcrAccessTokenUseCase.asLiveData(Unit),
                CcrTokenObserver(viewModel)
            )
        }
        return view
    }

    override fun handleMessage(message: Message): Boolean {
        return when (message.what) {
            // Message 100 is only sent by the error button; it opens the page the same way
            // loadPage does.
            100 -> run {
                openPage(true, SetWebClientAction(this@AvenueWebFragment), LoadUrlAction(this@AvenueWebFragment))
                true
            }

            else -> false
        }
    }

    /**
     * The backNavigated flag makes the back navigation run at most once, however often this
     * runnable is invoked.
     */
    class NavigateBackRunnable(private val fragment: AvenueWebFragment) : Runnable {
        override fun run() = with(fragment.viewModel) {
            if (!backNavigated) {
                backNavigated = true
                navigateManuallyUseCase.execute(NavigationParams(Screen.ACTION_BACK, null))
            }
        }
    }

    class ReloadRunnable(private val fragment: AvenueWebFragment) : Runnable {
        override fun run() {
            // Setting INIT_READY makes the viewState observer call loadPage; setting value
            // requires the main thread.
            fragment.viewModel.viewState.value = AuthWebViewModel.ViewState.INIT_READY
        }
    }

    class LoadUrlAction(private val fragment: AvenueWebFragment) : () -> Unit {
        override fun invoke() {
            with(fragment) {
                // The bridge is registered as "embed" before loadUrl, so scripts on the loaded
                // page can reach it.
                webView()?.addJavascriptInterface(viewModel.jsBridge, "embed")
                // The URL is homeUrl, a slash, then the argument URL: "base" and "people" give
                // "base/people".
                webView()?.loadUrl("${viewModel.homeUrl}/${viewModel.lastMessage}", authHeaders())
            }
        }
    }

    class SetWebClientAction(private val fragment: AvenueWebFragment) : () -> Unit {
        override fun invoke() = with(fragment) {
            // Replaces any earlier client each time the page is opened.
            webView()?.webViewClient = object : WebViewClient() {
                override fun onPageStarted(pWebView: WebView, pUrl: String, favicon: Bitmap?) {
                    // Once ERROR is shown, a late start or finish must not replace the error
                    // screen.
                    if (currentState == AuthWebViewModel.ViewState.ERROR) return
                    // Each new page starts with canGoBack false until the view model is told
                    // otherwise.
                    viewModel.canGoBack.value = false
                    viewModel.viewState.value = AuthWebViewModel.ViewState.LOADING
                }

                override fun onPageFinished(pWebView: WebView, pUrl: String) {
                    if (currentState == AuthWebViewModel.ViewState.ERROR) return
                    viewModel.viewState.value = AuthWebViewModel.ViewState.ACTIVE
                }

                // Older callback form; every error reported through it sets the error state.
                override fun onReceivedError(pWebView: WebView, errorCode: Int, pDescription: String, pFailingUrl: String) {
                    AuthWebViewModel.decodeString(
                        TextUtils.indexOf("", '0', 0, 0) + 19,
                        intArrayOf(-671505469, -2133469797, 1145237780, -1705717598, -1862682094, -980203046,
                            -737512852, 643830831, 442408873, -728325615)
                    ).intern()
                    viewModel.setErrorState()
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    "onReceivedError: ${request?.url}\nMessage: ${error?.description ?: ""}"
                    // Failed subresources such as images are ignored; only a failed main document
                    // shows the error.
                    if (request?.isForMainFrame != true) return
                    AuthWebViewModel.decodeString(
                        TextUtils.indexOf("", '0', 0, 0) + 19,
                        intArrayOf(-671505469, -2133469797, 1145237780, -1705717598, -1862682094, -980203046,
                            -737512852, 643830831, 442408873, -728325615)
                    ).intern()
                    viewModel.setErrorState()
                }

                override fun onReceivedSslError(pWebView: WebView, pHandler: SslErrorHandler, pError: SslError) {
                    pError.url
                    pError.primaryError
                    // Any SSL error cancels the load rather than proceeding, then sets the error
                    // state.
                    pHandler.cancel()
                    viewModel.setErrorState()
                }
            }
        }
    }

    /**
     * Records the state first, so the WebViewClient checks and isContentReady see it, then adjusts
     * visibility and notifies the host.
     */
    private fun setViewState(state: AuthWebViewModel.ViewState) {
        currentState = state
        when (state) {
            AuthWebViewModel.ViewState.LOADING, AuthWebViewModel.ViewState.INIT_READY -> {
                webViewHolder().visibility = View.GONE
                progressLayout().visibility = View.VISIBLE
                loadingProgressView().visibility = View.VISIBLE
                failedLabel().visibility = View.GONE
                errorButton().visibility = View.GONE
            }
            AuthWebViewModel.ViewState.ACTIVE -> {
                webViewHolder().visibility = View.VISIBLE
                // ACTIVE only swaps the holder and progress layout; the failed label and error
                // button keep their earlier visibility.
                progressLayout().visibility = View.GONE
            }
            AuthWebViewModel.ViewState.ERROR -> {
                loadingProgressView().visibility = View.GONE
                // The error screen gets NavigateBackRunnable and ReloadRunnable to run from its
                // actions; the final false is passed as given.
                val content = PeopleViewErrorDialogParams(
                    resources.getString(R.string.could_not_connect_alert_title),
                    resources.getString(R.string.could_not_connect_description),
                    R.drawable.avenue_failure_acknowledge,
                    resources.getString(R.string.retry_button_text),
                    NavigateBackRunnable(this),
                    ReloadRunnable(this),
                    false
                )
                viewModel.navigateManuallyUseCase.execute(
                    NavigationParams(
                        Screen.ERROR_PEOPLE_VIEW,
                        Bundle().apply {
                            putParcelable(
                                "params",
                                content
                            )
                        })
                )
                // Stops the current load so that no further page callbacks arrive behind the error
                // screen.
                webView()?.stopLoading()
            }
            else -> {}
        }
        (context as? NavigationCallbacks)?.onNavigationChanged(this)
    }

    /**
     * Only a host context that implements NavigationCallbacks is told; any other context is
     * skipped.
     */
    private fun notifyHost() {
        (context as? NavigationCallbacks)?.onNavigationChanged(this)
    }

    private fun loadPage() {
        openPage(true, SetWebClientAction(this), LoadUrlAction(this))
    }

    private fun postMessageToWeb(message: JSONObject) {
        // The JSONObject's toString becomes the script's object literal, and the target origin is
        // the WebView's originalUrl.
        val script = "window.postMessage($message, \"${webView()?.originalUrl}\");"
        webView()?.evaluateJavascript(script, null)
    }

    private fun authHeaders() = HashMap<String, String>().apply {
        // Sent as request headers with loadUrl, so the token is attached to the first page
        // request.
        put("Authorization", "Bearer $authToken")
    }

    private fun flushPendingMessages() = with(viewModel) {
        // The queue is copied and cleared before posting, so messages added while posting are kept
        // for the next flush.
        val messages = ArrayList(pendingReplies)
        pendingReplies.clear()
        lastReplyId.value = null
        messages.forEach { postMessageToWeb(it) }
    }
}
