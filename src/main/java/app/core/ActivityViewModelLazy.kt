/*
 * Builds a function object that looks up a dependency from Koin's root scope only when invoked, so
 * creating it does no resolution.
 */
package app.core

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import androidx.appcompat.R
import org.koin.core.qualifier.Qualifier as CreationExtras
import app.core.DeviceRepository

/**
 * Resolves the [DeviceRepository] for the given [callbacks].
 */
class ActivityViewModelLazy(

    private val callbacks: ComponentCallbacks,

    private val extras: CreationExtras?,

    private val factory: Function0<*>?

) : Function0<DeviceRepository> {
    /**
     * Each call asks the root scope again, and the Koin definition decides whether an instance is
     * reused; extras serves as the qualifier.
     */
    override operator fun invoke(): DeviceRepository =
        callbacks.getKoin().rootScope.get(DeviceRepository::class, extras, factory as ParametersDefinition?)
}
