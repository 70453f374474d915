package app.core

import androidx.lifecycle.Observer
import io.reactivex.observers.DisposableObserver as BaseObserver
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class AppMonitor(private val scope: CoroutineScope) {

    private inner class AppInitObserver : Observer<InitStateSource.InitState?> {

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

    class SiteSubscriber(private val app: AppMonitor) : BaseObserver<AsyncResult<*>>() {

        override fun onNext(result: AsyncResult<*>) {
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
