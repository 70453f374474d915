package app.core

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import com.telteno.ucf.interfaces.Tracking

/**
 * Resolves the [Tracking] instance from the dependency container.
 */
class TrackingViewModelFactory(private val callbacks: ComponentCallbacks) {

    fun tracker(): Tracking {
        return callbacks.getKoin().rootScope.get(Tracking::class, null, null)
    }
}
