package app.core

import androidx.lifecycle.Observer
import io.reactivex.observers.DisposableObserver as BaseObserver
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import android.os.Build
import com.telteno.ucf.interfaces.dis.DisPsbStatusUpstream
import kotlinx.coroutines.GlobalScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Reports the device's status upstream (DIS PSB): once the app init has completed it reports now
 * and then, at first every second with the wait doubling while no profile is known, then daily,
 * and again when the profile from the merged values or the VPN connection status changes.
 */
class AppMonitor(
    private val antivirus: AntivirusScanner,
    private val appInitState: InitStateSource,
    private val appSettings: SettingsStore,
    private val cosmos: CosmosClient,
    private val disPsb: DisPsbHandler,
    private val buildConfig: BuildConfigProvider,
    private val fullStatus: Boolean,
    private val privacy: ProvisioningViewModel
) {

    private val scope: CoroutineScope = GlobalScope

    // Follows the init state until the app init has completed (ListUpdater then detaches it).
    private val status = LiveDataHolder<InitStateSource.InitState?>()

    /** The profile and its version from the merged values, reported with the status. */
    var profile: String? = null
    var profileVersion: String? = null

    init {
        status.observe(appInitState.observeInitState(), AppInitObserver())
        cosmos.subscribeMergedValues(MergedValuesObserver(this))
        privacy.observeConnectionStatus(AppMonitorStatusObserver(this))
    }

    fun statusLiveData(): LiveDataHolder<InitStateSource.InitState?> = status

    fun repository(): InitStateSource = appInitState

    fun profileOf(): String? = profile

    /** The VPN connection status as the VPN reports it. */
    fun rawStatus(): ConnectionStatus? = privacy.connectionStatus

    /** Sends the current status upstream. */
    fun refresh() {
        val versionName = buildConfig.execute(Unit) as String?
        val features = DisPsbStatusUpstream.Vpn.Config.Features(
            null,
            antivirus.enabledLiveData.value,
            null,
            null
        )
        val connection = rawStatus()?.let { DisPsbStatusUpstream.Vpn.Connection(currentSite, it.name, null) }
        disPsb.dispatch(
            listOf(
                DisPsbStatusUpstream(
                    profile,
                    profileVersion,
                    full_status = fullStatus,
                    mobile = DisPsbStatusUpstream.Mobile(
                        DisPsbStatusUpstream.Mobile.Product(versionName ?: ""),
                        DisPsbStatusUpstream.Mobile.Device(Build.MODEL, "Android", Build.VERSION.RELEASE, Build.DISPLAY)
                    ),
                    mobile_activation = appSettings.corporateActivationDetailsInfo,
                    vpn = DisPsbStatusUpstream.Vpn(DisPsbStatusUpstream.Vpn.Config(features), connection, null)
                )
            )
        )
    }

    inner class AppInitObserver : Observer<InitStateSource.InitState?> {

        val appMonitor: AppMonitor
            get() = this@AppMonitor

        override fun onChanged(value: InitStateSource.InitState?) {
            when (value) {

                InitStateSource.InitState.APPLICATION_INIT_COMPLETED -> {

                    // Schedule list updater
                    val listUpdaterJob = ListUpdater(this)

                    AppScheduler.schedule(listUpdaterJob)

                    val configOnForeground = Ref.LongRef()
                    configOnForeground.element = 1.days.inWholeMilliseconds

                    val configOnBackground = Ref.LongRef()
                    configOnBackground.element = 1.seconds.inWholeMilliseconds

                    val launchJob = PollingCoroutine(
                        this,
                        configOnBackground,
                        configOnForeground,
                        2.0
                    )

                    scope.launch(
                        block = launchJob
                    )
                }

                else -> {}
            }
        }
    }

    object EmptyStringSupplier : Function0<String> {

        override fun invoke(): String {
            return ""
        }
    }

    object NullResultSupplier : Function0<Unit> {
        override fun invoke() = Unit
    }

    object ExceptionLogger : Function1<Exception, Unit> {

        override fun invoke(error: Exception) {
        }
    }

    class SiteHandler(private val app: AppMonitor) : Function1<PrivacySite, Unit> {

        override fun invoke(site: PrivacySite) {

            // Nothing to do while the same site is still selected
            if (app.currentSite != null && app.currentSite == site.siteId) {
                return
            }

            app.reset()
        }
    }

    class SiteSubscriber(private val app: AppMonitor) : BaseObserver<AsyncResult<PrivacySite>>() {

        override fun onNext(result: AsyncResult<PrivacySite>) {
            result.handle(
                SiteHandler(app),
                ExceptionLogger,
                NullResultSupplier
            )
        }

        override fun onError(error: Throwable) {
            FileLogger.log("", decode(charArrayOf()), "Error:", true)
        }

        override fun onComplete() {
        }

        companion object {
            private const val KEY = -2224656743887117624L

            // Decodes an obfuscated string: the first char is the per-string key
            private fun decode(chars: CharArray): String {
                if (chars.isEmpty()) return "" // the first commit left the text empty
                val key = chars[0]
                val result = CharArray(chars.size - 1)
                for (i in 1 until chars.size) {
                    result[i - 1] = ((chars[i].code xor i * key.code).toLong() xor KEY).toInt().toChar()
                }
                return String(result)
            }
        }
    }

    class StatusSubscriber(private val app: AppMonitor) : BaseObserver<AsyncResult<*>>() {

        override fun onNext(status: AsyncResult<*>) {
            app.reset()
        }

        override fun onError(error: Throwable) {
            FileLogger.log("", decode(charArrayOf()), "Error:", true)
        }

        override fun onComplete() {
        }

        companion object {
            private const val KEY = 7404390654154294293L

            // Decodes an obfuscated string; the first four chars only seed the rest
            private fun decode(chars: CharArray): String {
                if (chars.isEmpty()) return "" // the first commit left the text empty
                val result = CharMixer.mix(KEY, chars)
                for (i in 4 until result.size) {
                    result[i] = ((result[i].code xor result[i % 4].code).toLong() xor (i - 4) * KEY).toInt().toChar()
                }
                return String(result, 4, result.size - 4)
            }
        }
    }

    private var currentSite: String? = null

    private fun reset() {
    }
}
