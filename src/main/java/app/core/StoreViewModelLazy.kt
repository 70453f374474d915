package app.core

import androidx.appcompat.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import app.core.GroupViewModel3
import androidx.lifecycle.LifecycleOwner
import org.koin.core.qualifier.Qualifier as CreationExtras

/**
 * Resolves the [GroupViewModel3] for the given [owner].
 */
class StoreViewModelLazy(

    private val owner: LifecycleOwner,

    private val extras: CreationExtras?,

    private val factory: Function0<*>?

) : Function0<GroupViewModel3>
{ override operator fun invoke(): GroupViewModel3 = owner.getViewModel(GroupViewModel3::class, extras, factory as ParametersDefinition?) }
