package app.core

import android.content.ComponentCallbacks
import androidx.appcompat.R
import app.core.AnalyticsTracker
import app.core.CreationExtras

/**
 * Resolves the [AnalyticsTracker] for the given [callbacks].
 */
class ComponentCallbacksLazy(

    private val callbacks: ComponentCallbacks,

    private val extras: CreationExtras?,

    private val factory: Function0<*>?

) : Function0<AnalyticsTracker>
{
    /**
     * Each call queries the scope again; extras and factory pass through as given, null included.
     */
    override operator fun invoke(): AnalyticsTracker =
        R.if_.`MediaBrowserCompat$CustomActionResultReceiver`(callbacks).scope.get(AnalyticsTracker::class, extras, factory)
}
