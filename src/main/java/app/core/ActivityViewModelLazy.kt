package app.core

import android.content.ComponentCallbacks
import androidx.appcompat.R
import app.core.CreationExtras
import app.core.DeviceRepositoryViewModel

/**
 * Resolves the [DeviceRepositoryViewModel] for the given [callbacks].
 */
class ActivityViewModelLazy(

    private val callbacks: ComponentCallbacks,

    private val extras: CreationExtras?,

    private val factory: Function0<*>?

) : Function0<DeviceRepositoryViewModel> {
    /**
     * Looked up from the callbacks' scope on every invoke; null extras and factory are forwarded
     * unchanged.
     */
    override operator fun invoke(): DeviceRepositoryViewModel =
        R.if_.`MediaBrowserCompat$CustomActionResultReceiver`(callbacks).scope.get(DeviceRepositoryViewModel::class, extras, factory)
}
