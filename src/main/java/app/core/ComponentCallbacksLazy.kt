/*
 * Wraps a deferred Koin root-scope lookup in a Function0, so the caller decides when the
 * dependency is first needed.
 */
package app.core

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import androidx.appcompat.R
import app.core.AnalyticsTracker
import org.koin.core.qualifier.Qualifier as CreationExtras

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
     * Nothing is cached here: each invoke calls the root scope again. A null factory means the
     * definition gets no parameters.
     */
    override operator fun invoke(): AnalyticsTracker =
        callbacks.getKoin().rootScope.get(AnalyticsTracker::class, extras, factory as ParametersDefinition?)
}
