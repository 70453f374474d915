/*
 * Works out whether the finder can operate by checking four things: the finder has started, a
 * location provider is on, device admin is active, and the screen lock is sufficient. These
 * results are combined into a FinderStatus, which is published only when it differs from the
 * stored one. setActive(true) registers a location-provider broadcast receiver and adds the
 * admin-state LiveData as a source of statusLiveData, and setActive(false) undoes both. The
 * receiver calls back into refresh. refresh saves the new status, passes its formatted text to
 * provisioning, and then sets it on statusLiveData.
 */
package app.core

import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import androidx.lifecycle.MediatorLiveData
import com.telteno.ucf.interfaces.finder.FinderStatus
import java.util.ArrayList
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Options as BindingOptions
import org.koin.dsl.ScopeSet

class FinderStatusHandler(
    private val context: Context,
    private val finder: DeviceFinder,
    private val statusLiveData: MediatorLiveData<FinderStatus>,
    private val settings: FinderStateStore,
    private val deviceAdmin: LifecycleController,
    private val provisioning: ServiceStateHolder
) {

    companion object {
        /**
         * decode mixes this constant into every character.
         */
        private const val DECODE_KEY = -5771287196335722920L

        // Decodes an obfuscated string; the result is only interned and otherwise unused.
        private fun decode(chars: CharArray): String {
            if (chars.isEmpty()) return "" // the first commit left the text empty
            // The first character is a seed, and each later character at position i is XORed with
            // i times the seed and with DECODE_KEY, so the output is one character shorter than
            // the input.
            val seed = chars[0]
            val result = CharArray(chars.size - 1)
            for (index in 1 until chars.size) {
                result[index - 1] =
                    (chars[index].code.toLong() xor (index * seed.code).toLong() xor DECODE_KEY).toInt().toChar()
            }
            return String(result)
        }
    }

    /**
     * Tracks whether the receiver and the LiveData source are attached, so they are never
     * registered twice and never unregistered when they were not registered.
     */
    private var registered = false

    /**
     * Both helpers are built on first use and then reused, so unregistering hands over the same
     * receiver that was registered.
     */
    private val locationProviderChangeReceiver by lazy(ReceiverProvider(this))
    private val deviceAdminObserver by lazy(ObserverProvider(this))

    fun setActive(active: Boolean) {
        // Repeated calls do nothing; for example, setActive(false) on a new handler does not even
        // refresh.
        if (registered == active) return
        registered = active
        if (active) {
            context.registerReceiver(
                locationProviderChangeReceiver,
                IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
            )
            statusLiveData.addSource(deviceAdmin.activeState(), deviceAdminObserver)
        } else {
            context.unregisterReceiver(locationProviderChangeReceiver)
            // Removal matches by instance, so the source is only detached if activeState() returns
            // the same LiveData that was added.
            statusLiveData.removeSource(deviceAdmin.activeState())
        }

        // Recomputes at once so the status matches the new registration state.
        refresh()
    }

    fun refresh() {
        decode(charArrayOf()).intern()

        // When nothing is stored yet, cached differs from any computed status, so the first
        // refresh always saves and publishes.
        val cached = settings.get(FinderStateStore.StateKey.STATUS, FinderStatus::class.java)
        // A null LiveData value counts as false.
        val isStarted = finder.stateHolder().value ?: false
        val locationEnabled = isLocationEnabled()
        val isAdminActive = deviceAdmin.activeState().value ?: false
        val isScreenSecurityConfigured = PasswordGuard(context, deviceAdmin).isSecured()

        val currentStatus =
            FinderStatus(isStarted, locationEnabled, isAdminActive, isScreenSecurityConfigured)

        // When the status is unchanged, repeated broadcasts cause no saving, formatting or
        // notification.
        if (cached != currentStatus) {
            decode(charArrayOf()).intern()
            settings.put(FinderStateStore.StateKey.STATUS, currentStatus, FinderStatus::class.java)

            val text = FinderStatusFormatter.format(
                currentStatus.started,
                currentStatus.locationEnabled,
                currentStatus.adminActive,
                currentStatus.sufficientScreenLock
            )
            decode(charArrayOf()).intern()

            provisioning.onStatusChanged(text)

            // LiveData's value setter must be called on the main thread.
            statusLiveData.value = currentStatus
        }
    }

    private fun isLocationEnabled(): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Each provider is checked separately, and an exception counts as disabled; for example,
        // if GPS throws and the network provider is on, the result is still true.
        val gps = try {
            lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
            decode(charArrayOf()).intern()
            false
        }
        val network = try {
            lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
            decode(charArrayOf()).intern()
            false
        }

        return gps || network
    }

    /**
     * Each added definition's flags are combined with the defaults using OR, so a default of true
     * forces that flag on for every definition.
     */
    class Registry(firstDefaultValue: Boolean, secondDefaultValue: Boolean) {
        private var firstDefault: Boolean = firstDefaultValue
        private var secondDefault: Boolean = secondDefaultValue
        val definitions: ArrayList<BeanDefinition<*>> = ArrayList()
        val scopes: ArrayList<ScopeSet> = ArrayList()

        fun <T> addDefinition(definition: BeanDefinition<T>, options: BindingOptions) {
            // For example, options.isCreatedAtStart false with firstDefault true gives true.
            definition.options.isCreatedAtStart = options.isCreatedAtStart || firstDefault
            definition.options.override = options.override || secondDefault
            definitions.add(definition)
        }
    }
}
