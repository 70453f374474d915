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
  private val initSafeLoginUseCase: InitSafeLoginA,
  private val finishSafeLoginUseCase: FinishSafeLoginA,
  private val provisioningFinishUseCase: ProvisioningFinishA,
  private val tokenSetUseCase: TokenSetA,
  private val advanceToNextLaunchTargetUseCase: AdvanceToNextLaunchTargetA,
  private val setCcrPausedUseCase: SetCcrPausedUseCase,
  private val userAgentUtil: UserAgentBuilder
) :
  AndroidViewModel(application) {

  private val appContext = application.applicationContext
  val statusLiveData = MediatorLiveData<SafeLoginState.Step>()
  private val packageInfoLiveData = MutableLiveData<PackageInfo2>()
  val activationResult = MutableLiveData<Result<Unit>>()
  val sessionId = UUID.randomUUID().toString()
  var loginType: LoginType? = null
  private var provisionParams: ProvisionParams? = null

  private var appInfoBridge: AppInfoBridge? = null
  private var accessToken: String? = null

  init {
    statusLiveData.addSource(initSafeLoginUseCase.result) {
      it.handle({ provisionParams ->
        this.provisionParams = provisionParams
        appInfoBridge =
          AppInfoBridge(packageInfoLiveData, provisionParams.packages, appContext)
        accessToken = provisionParams.token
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
      it.handle<ActivationResult>({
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
    return SafeLoginUtils.buildPostData(loginType, provisionParams!!.sessionParams)
  }

  public override fun onCleared() {
    appInfoBridge?.let {
      it.executor.shutdownNow()
      it.executor = null
      it.liveData = null
    }
    initSafeLoginUseCase.cancel()
    provisioningFinishUseCase.cancel()
    tokenSetUseCase.cancel()
    setCcrPausedUseCase.start(false)
  }

  fun validateUrl(url: String?) {
    if(url == null || !url.toLowerCase(Locale.ENGLISH).startsWith("https://" + sessionId.toLowerCase(Locale.ENGLISH) + "/")) {
      statusLiveData.value = SafeLoginState.Step.ERROR
    }
  }

  fun requestLoginless(): SafeLoginState.LoginlessParams? {
    try {
      Logger2.log(decode(charArrayOf(
        '\u3396', '\uf4c4', '\ub6cb', '\u33c5', '\ue7c9', '\u2692', '\u12c3', '\u9109',
        '\u7b06', '\uefb8', '\u5be6', '\u5821', '\ua240', '\u977d', '\u8084', '\ueff1',
        '\ue975', '\u5842', '\uc9a6', '\ub694', '\u1083', '\u010f'
      )).intern(), "Starting loginless", true)
      HttpConnections.initialize()

      val url = URL(SafeLoginUtils.buildTokenUrl(loginType, provisionParams!!, sessionId))
      val conn = HttpConnections.open(url, userAgentUtil.build())
      conn.setRequestProperty("Authorization", "Bearer "+accessToken)
      conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
      conn.setRequestProperty("Accept", "application/x-www-form-urlencoded")
      conn.requestMethod = "POST"
      conn.doOutput = true
      conn.instanceFollowRedirects = false
      val stream = conn.outputStream
      val writer = OutputStreamWriter(stream, "UTF-8")
      writer.write(buildPostData())
      writer.flush()

      conn.responseCode
      val headers = conn.headerFields

      val location = conn.getHeaderField("Location") ?: return null
      var cookie = ""
      val setCookie = headers["Set-Cookie"] ?: return null

      if(setCookie.isNotEmpty()) {
        for (i in setCookie) cookie += "$i; "
      }

      return if (location.isNotEmpty())
        SafeLoginState.LoginlessParams(location, cookie)
      else null

    } catch ( e: Exception ) {
      return null
    }
  }

  // Decodes an encrypted string literal
  private fun decode(chars: CharArray): String {
    val decoded = Decoder.decode(DECODE_KEY, chars)
    for (index in 4 until decoded.size) {
      decoded[index] = (decoded[index].toLong() xor decoded[index % 4].toLong() xor (index - 4L) * DECODE_KEY).toInt().toChar()
    }
    return String(decoded, 4, decoded.size - 4)
  }

  companion object {
    private const val DECODE_KEY = 2068477213062189623L
  }
}
