/*
 * Drives a login screen through its steps by merging the results of several use cases into
 * statusLiveData. A successful init result supplies the provisioning parameters, the access token
 * and a bridge object. After that, the screen loads a page or calls requestLoginless. Setting
 * activationResult starts provisioning and token refresh together, and their results move the
 * state to FINISH_UI or to an error. The random sessionId is the redirect host that validateUrl
 * checks, switchUserFlag pauses a CCR session, and onCleared shuts down the bridge's executor,
 * cancels use cases and unpauses that session.
 */
package app.core

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import java.io.OutputStreamWriter
import java.net.URL
import java.util.Locale
import java.util.UUID

class SafeLoginViewModel(
  application: Application,
  private val initSafeLoginUseCase: LoginPresenter,
  private val finishSafeLoginUseCase: FinishSafeLoginUseCase,
  private val provisioningFinishUseCase: ActivationUseCase2,
  private val tokenSetUseCase: TokenRefresher,
  private val advanceToNextLaunchTargetUseCase: OnboardingFlowResolver,
  private val setCcrPausedUseCase: SetCcrPausedUseCase,
  private val userAgentUtil: UserAgentBuilder
) :
  AndroidViewModel(application) {

  private val appContext = application.applicationContext
  val statusLiveData = MediatorLiveData<SafeLoginState.Step>()
  internal val packageInfoLiveData = MutableLiveData<PackageInfo2>()
  val activationResult = MutableLiveData<AsyncResult<Unit>>()
  /**
   * A fresh random UUID for each view model, so the expected redirect host differs for every login
   * attempt.
   */
  val sessionId = UUID.randomUUID().toString()
  var loginType: LoginType? = null
  internal var provisionParams: SafeLoginUrlInitParams? = null

  private var appInfoBridge: AppInfoBridge? = null
  internal var accessToken: String? = null

  /** The login's response from the page's redirect, kept for a retry of the provisioning. */
  var urlResponse: SafeLoginUrlResponse? = null

  /** True while the login switches to another user: the CCR session stays paused meanwhile. */
  val switchUserFlag = object : MutableLiveData<Boolean>() {
    // Every assignment forwards to the pause use case, including one arriving later through
    // postValue, with null treated as false.
    override fun setValue(value: Boolean?) {
      super.setValue(value)
      setCcrPausedUseCase.start(value == true)
    }
  }

  // The members above under the names the screen and its web client use.
  val stepLiveData get() = statusLiveData
  val task get() = initSafeLoginUseCase
  val loginHandler get() = finishSafeLoginUseCase
  val resultLiveData get() = activationResult
  /**
   * Throws until the init result has succeeded, because the bridge is only created in that
   * callback.
   */
  val javaScriptInterface get() = appInfoBridge!!

  /** The host the login page redirects to when it is done. */
  val urlPatterns get() = sessionId

  fun tryLoginless() = requestLoginless()

  fun postData() = postBytes()

  /** A page that failed to load is an error unless it is the redirect that ends the login. */
  fun reportError(url: String?) = validateUrl(url)

  init {
    statusLiveData.addSource(initSafeLoginUseCase.result) {
      // The first block runs with the provisioning parameters and stores them; the second sets
      // ERROR; the third posts LOADING_PAGE.
      it.handle({ provisionParams ->
        this.provisionParams = provisionParams
        appInfoBridge =
          AppInfoBridge(packageInfoLiveData, provisionParams.allAppList, appContext)
        accessToken = provisionParams.ccrAccessToken
        statusLiveData.value = SafeLoginState.Step.INIT_READY
      }, {
        statusLiveData.value = SafeLoginState.Step.ERROR
      }) {
        statusLiveData.postValue(SafeLoginState.Step.LOADING_PAGE)
      }
    }

    statusLiveData.addSource(activationResult){
      it.handle({
        statusLiveData.value = SafeLoginState.Step.START_ACTIVATION
        // Provisioning and token refresh start at the same moment, and the result of either one
        // can set FINISH_UI.
        provisioningFinishUseCase.start(Unit)
        tokenSetUseCase.refresh(Unit)
      },{
        statusLiveData.value = SafeLoginState.Step.ERROR
      }){}
    }

    statusLiveData.addSource(provisioningFinishUseCase.result) {
      it.handle({
        statusLiveData.value = SafeLoginState.Step.FINISH_UI
        advanceToNextLaunchTargetUseCase.start(true)
      }, {
        statusLiveData.value = SafeLoginState.Step.PROVISIONING_ERROR
      }) {
        statusLiveData.postValue(SafeLoginState.Step.START_ACTIVATION)
      }
    }

    statusLiveData.addSource(tokenSetUseCase.result) {
      it.handle<ActivationResult, Unit>({
        // Any token result other than SUCCESS is treated the same as a failure.
        if(it == ActivationResult.SUCCESS) {
          statusLiveData.value = SafeLoginState.Step.FINISH_UI
        }else{
          statusLiveData.value = SafeLoginState.Step.ERROR
        }
      }, {
        statusLiveData.value = SafeLoginState.Step.ERROR
      }) {}
    }

  }

  fun postBytes(): ByteArray {
    return buildPostData().toByteArray(charset("UTF-8"))
  }

  private fun buildPostData(): String {
    // Requires a successful init result; before it, provisionParams is null and this throws.
    return ProvisioningUrls.buildFeatureParams(loginType, provisionParams!!.vpnSupported)
  }

  public override fun onCleared() {
    appInfoBridge?.let {
      // Stops the bridge's pending work and drops its references to the executor and the LiveData.
      it.executor.shutdownNow()
      it.executor = null
      it.liveData = null
    }
    initSafeLoginUseCase.cancel()
    provisioningFinishUseCase.cancel()
    tokenSetUseCase.cancel()
    // Unpauses the CCR session in case switchUserFlag left it paused.
    setCcrPausedUseCase.start(false)
  }

  fun validateUrl(url: String?) {
    if(url == null || !url.lowercase(Locale.ENGLISH).startsWith("https://" + sessionId.lowercase(Locale.ENGLISH) + "/")) {
      statusLiveData.value = SafeLoginState.Step.ERROR
    }
  }

  fun requestLoginless(): SafeLoginState.LoginlessParams? {
    try {
      FileLogger.log("", decode(charArrayOf(
        '\u3396', '\uf4c4', '\ub6cb', '\u33c5', '\ue7c9', '\u2692', '\u12c3', '\u9109',
        '\u7b06', '\uefb8', '\u5be6', '\u5821', '\ua240', '\u977d', '\u8084', '\ueff1',
        '\ue975', '\u5842', '\uc9a6', '\ub694', '\u1083', '\u010f'
      )).intern(), "Starting loginless", true)
      HttpConnections.initialize()

      val url = URL(ProvisioningUrls.buildProvisionUrl(loginType, provisionParams!!, sessionId))
      val conn = HttpConnections.open(url, userAgentUtil.build())
      conn.setRequestProperty("Authorization", "Bearer "+accessToken)
      conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
      conn.setRequestProperty("Accept", "application/x-www-form-urlencoded")
      conn.requestMethod = "POST"
      conn.doOutput = true
      // Redirects are not followed, so the Location header of the first response can be read.
      conn.instanceFollowRedirects = false
      val stream = conn.outputStream
      val writer = OutputStreamWriter(stream, "UTF-8")
      writer.write(buildPostData())
      writer.flush()

      // Reading the response code sends the request and waits for the response before the headers
      // are read.
      conn.responseCode
      val headers = conn.headerFields

      // A missing Location header or a missing Set-Cookie header ends with null.
      val location = conn.getHeaderField("Location") ?: return null
      var cookie = ""
      val setCookie = headers["Set-Cookie"] ?: return null

      if(setCookie.isNotEmpty()) {
        // Each cookie is followed by "; ", so [a=1, b=2] becomes "a=1; b=2; ".
        for (i in setCookie) cookie += "$i; "
      }

      // An empty Location also ends with null, so a result always carries a non-empty location.
      return if (location.isNotEmpty())
        SafeLoginState.LoginlessParams(location, cookie)
      else null

    } catch ( e: Exception ) {
      // Any failure, such as a malformed URL or a network error, gives null, just like a missing
      // header.
      return null
    }
  }

  // Decodes an encrypted string literal
  private fun decode(chars: CharArray): String {
    val decoded = Decoder.decode(DECODE_KEY, chars)
    // From index 4 on, each character is XORed with one of the first four characters, cycling by
    // index % 4, and with (index - 4) times the key; the first four characters are then left out
    // of the string.
    for (index in 4 until decoded.size) {
      decoded[index] = (decoded[index].toLong() xor decoded[index % 4].toLong() xor (index - 4L) * DECODE_KEY).toInt().toChar()
    }
    return String(decoded, 4, decoded.size - 4)
  }

  companion object {
    private const val DECODE_KEY = 2068477213062189623L
  }
}
