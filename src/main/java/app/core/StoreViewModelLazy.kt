package app.core

import androidx.appcompat.R
import app.core.GroupViewModel3
import app.core.LifecycleOwner
import app.core.CreationExtras

/**
 * Resolves the [GroupViewModel3] for the given [owner].
 */
class StoreViewModelLazy(

    private val owner: LifecycleOwner,

    private val extras: CreationExtras?,

    private val factory: Function0<*>?

) : Function0<GroupViewModel3>
{ override operator fun invoke(): GroupViewModel3 = R.if_.RemoteActionCompatParcelizer(owner, GroupViewModel3::class, extras, factory) }
