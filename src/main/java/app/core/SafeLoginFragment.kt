/*
 * Runs a WebView login screen whose visible widgets follow the step published by
 * SafeLoginViewModel. onCreateView hands the layout's views to the base class, starts the view
 * model's task with the LoginType from the arguments, and observes stepLiveData. The INIT_READY
 * step calls loadWithFallback with SetWebClientAction and ViewReadyAction, and ViewReadyAction
 * calls loadLoginWebView. For UPGRADE that method first tries a loginless load on a background
 * coroutine; otherwise it posts provisioning data. A Handler bound to this fragment delays the
 * retry reload and the switch to the web login by one second each.
 */
package app.core

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.core.SafeLoginState.LoginlessParams

/**
 * Implements Handler.Callback so that the delayed MSG_REFRESH and MSG_DISMISS_LOADING messages
 * come back to handleMessage.
 */
internal class SafeLoginFragment : BaseWebFragment(), View.OnClickListener, Handler.Callback {

    /**
     * Assigned in onCreateView, so the companion helpers and both actions may only run after that,
     * or reading it throws UninitializedPropertyAccessException.
     */
    internal lateinit var safeLoginViewModel: SafeLoginViewModel
    /**
     * Last step passed to showStep, and null until the first call; SetWebClientAction reads it to
     * ignore page callbacks while the screen shows ERROR.
     */
    internal var currentStep: SafeLoginState.Step? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.safe_login_fragment, container, false)
        // The handler is stored with setHandler at the end of this method, so handler() returns it
        // in onClick, showStep and handleMessage.
        val handler = Handler(this)

        // Clicks first go to onClick; the PROVISIONING_ERROR branch below replaces this listener.
        view.findViewById<View>(R.id.loginRetryBtn).setOnClickListener(this)
        setWebContainer(view.findViewById(R.id.wvPlaceHolder))
        setProgressLayout(view.findViewById<View>(R.id.progresslayout))
        setLoadingView(view.findViewById<View>(R.id.loadingSafeLoginPrg))
        setFailedText(view.findViewById(R.id.failedText))
        setRetryButton(view.findViewById(R.id.loginRetryBtn))

        safeLoginViewModel = getViewModel()
        // Reads a stored ordinal and defaults to LOGIN when there are no arguments or no key; for
        // example a stored 0 gives LoginType.values()[0], and an ordinal outside the enum's range
        // throws.
        val loginType = arguments?.let {
            LoginType.values()[it.getInt("LoginType", LoginType.LOGIN.ordinal)]
        } ?: LoginType.LOGIN

        safeLoginViewModel.apply {
            this.loginType = loginType
            // SWITCH_USER also sets switchUserFlag before the task starts.
            if (loginType == LoginType.SWITCH_USER) {
                switchUserFlag.value = true
            }
            task.start(loginType)
        }

        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        safeLoginViewModel.stepLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                SafeLoginState.Step.INIT_READY -> loadWithFallback(
                    true,
                    SetWebClientAction(this),
                    ViewReadyAction(this)
                )
                SafeLoginState.Step.PROVISIONING_ERROR -> {
                    // After a provisioning error, Retry resends the last parsed urlResponse as
                    // RETRY_PROVISIONING instead of reloading; if no URL was parsed yet, the click
                    // does nothing.
                    retryButton().setOnClickListener {
                        safeLoginViewModel.urlResponse?.let { response ->
                            safeLoginViewModel.loginHandler.send(
                                LoginType.RETRY_PROVISIONING,
                                response,
                                safeLoginViewModel.resultLiveData
                            )
                        }
                    }
                }
                else -> {
                }
            }
            // Runs after the branch above for every step, including steps that have no case there.
            showStep(it)
        })

        setHandler(handler)
        return view
    }

    override fun onClick(view: View) {
        // Shows the progress layout at once; the reload itself runs one second later when
        // handleMessage receives MSG_REFRESH.
        showStep(SafeLoginState.Step.LOADING_PAGE)
        handler().sendEmptyMessageDelayed(MSG_REFRESH, 1_000L)
    }

    /**
     * Records the step first, then toggles visibility; a null step is only recorded, and steps
     * without a case, such as START_ACTIVATION, leave every view as it is.
     */
    internal fun showStep(step: SafeLoginState.Step?) {
        currentStep = step
        step?.let {
            when (it) {
                SafeLoginState.Step.IDLE -> {
                    progressLayout().visibility = View.GONE
                    loadingView().visibility = View.VISIBLE
                    webContainer().visibility = View.VISIBLE
                    failedText().visibility = View.GONE
                    retryButton().visibility = View.GONE
                }
                SafeLoginState.Step.INIT_START -> {
                    progressLayout().visibility = View.GONE
                    loadingView().visibility = View.VISIBLE
                    webContainer().visibility = View.VISIBLE
                    failedText().visibility = View.GONE
                    retryButton().visibility = View.GONE
                }
                SafeLoginState.Step.INIT_READY -> {
                    progressLayout().visibility = View.GONE
                    loadingView().visibility = View.VISIBLE
                    webContainer().visibility = View.VISIBLE
                    failedText().visibility = View.GONE
                    retryButton().visibility = View.GONE
                    webView()?.stopLoading()

                    // After one second handleMessage calls showWebLogin for this message.
                    handler().sendEmptyMessageDelayed(MSG_DISMISS_LOADING, 1_000L)
                }
                // Changes only the progress and loading views and leaves the web container,
                // failure text and retry button as they were.
                SafeLoginState.Step.LOADING_PAGE -> {
                    progressLayout().visibility = View.VISIBLE
                    loadingView().visibility = View.GONE
                }
                SafeLoginState.Step.SHOW_PAGE -> {
                    progressLayout().visibility = View.GONE
                    loadingView().visibility = View.GONE
                    webContainer().visibility = View.VISIBLE
                    failedText().visibility = View.GONE
                    retryButton().visibility = View.GONE
                    webView()?.stopLoading()
                }
                // Both error steps share one layout that hides the web container and shows the
                // failure text and the retry button.
                SafeLoginState.Step.ERROR,
                SafeLoginState.Step.PROVISIONING_ERROR -> {
                    progressLayout().visibility = View.GONE
                    loadingView().visibility = View.VISIBLE
                    webContainer().visibility = View.GONE
                    failedText().visibility = View.VISIBLE
                    retryButton().visibility = View.VISIBLE
                    webView()?.stopLoading()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Returns true for the two known message codes; any other code returns false, which lets the
     * Handler process the message itself.
     */
    override fun handleMessage(msg: Message): Boolean {
        msg.what
        when (msg.what) {
            // Repeats the same load that INIT_READY starts.
            MSG_REFRESH ->
                loadWithFallback(true, SetWebClientAction(this), ViewReadyAction(this))
            MSG_DISMISS_LOADING -> {
                showWebLogin()
            }
            else -> return false
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun screenName() = "safe_login_view"

    override fun allowsBack() = true

    companion object {

        private const val MSG_REFRESH = 100
        private const val MSG_DISMISS_LOADING = 101

        /**
         * Loads the loginless URL with a bearer token from the view model and the params' cookie
         * header; nothing is loaded when there is no WebView.
         */
        private fun loadLoginlessPage(
            fragment: SafeLoginFragment,
            loginlessUpgradeParams: LoginlessParams
        ) {
            val headers: MutableMap<String, String> = HashMap()
            headers["Authorization"] = "Bearer ${fragment.safeLoginViewModel.accessToken}"
            headers["Cookie"] = loginlessUpgradeParams.setCookiesHeader
            fragment.webView()?.loadUrl(loginlessUpgradeParams.url, headers)
        }

        internal fun loadLoginWebView(fragment: SafeLoginFragment) {
            fragment.webView()?.let {
                // Registered before either load below, so the page loaded afterwards can call the
                // view model's interface under the name SafeAppInfoProvider.
                it.addJavascriptInterface(
                    fragment.safeLoginViewModel.javaScriptInterface,
                    "SafeAppInfoProvider"
                )
            }

            if (fragment.safeLoginViewModel.loginType == LoginType.UPGRADE) {
                // Written on the IO coroutine and read after it completes; null means tryLoginless
                // gave no params and triggers the manual fallback.
                var result: LoginlessParams? = null
                GlobalScope.launch(Dispatchers.IO) {
                    result = async {
                        fragment.safeLoginViewModel.tryLoginless()
                    }.await()
                }.invokeOnCompletion {
                    // The completion handler switches to Main because WebView methods must be
                    // called on the UI thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        result?.let {
                            loadLoginlessPage(fragment, it)
                        } ?: run {
                            FileLogger.log(
                                "",
                                "safe_login_view",
                                "Loginless failed, fall back to upgrade login view (user login manually)",
                                true
                            )
                            fragment.webView()?.let {
                                with(fragment.safeLoginViewModel) {
                                    it.postUrl(
                                        ProvisioningUrls.buildProvisionUrl(
                                            loginType,
                                            provisionParams!!,
                                            urlPatterns
                                        ),
                                        postData()
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                // Every type other than UPGRADE posts the provisioning data directly.
                FileLogger.log("", "safe_login_view", "Loading WebView to login manually", true)
                fragment.webView()?.let {
                    with(fragment.safeLoginViewModel) {
                        it.postUrl(
                            ProvisioningUrls.buildProvisionUrl(
                                loginType,
                                provisionParams!!,
                                urlPatterns
                            ),
                            postData()
                        )
                    }
                }
            }

            fragment.safeLoginViewModel.packageInfoLiveData.observe(
                fragment.viewLifecycleOwner,
                Observer {
                    if (it != null) {
                        val packageId = it.packageId
                        val callback = it.callBackMethod
                        val iconBase64 = it.icon
                        // The page callback runs only when all three fields are non-empty; for
                        // example callback f, packageId p and icon x load javascript:f("p", "x").
                        if (packageId.isNotEmpty() && callback.isNotEmpty() && iconBase64.isNotEmpty()) {
                            // Posting queues the JavaScript call on the WebView's thread.
                            fragment.webView()?.post(object : Runnable {
                                override fun run() {
                                    fragment.webView()?.loadUrl("javascript:$callback(\"$packageId\", \"$iconBase64\")")
                                }
                            })
                        }
                    }
                }
            )
        }
    }
}
