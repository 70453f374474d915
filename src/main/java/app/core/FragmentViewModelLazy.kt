/*
 * Defers fetching a view model from Koin until invoked, with the ViewModelStore owner supplied by
 * a function such as ActivityStoreOwner.
 */
package app.core

import androidx.appcompat.R
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import androidx.fragment.app.Fragment
import org.koin.core.qualifier.Qualifier as CreationExtras
import app.core.IapPurchaseViewModel

/**
 * Resolves the [IapPurchaseViewModel] for the given [fragment].
 */
class FragmentViewModelLazy(

    private val fragment: Fragment,

    private val extras: CreationExtras?,

    private val factory: Function0<*>?,

    private val parameters: Function0<*>?

) : Function0<IapPurchaseViewModel> {
    /**
     * The factory is cast to the owner provider, so fragments that resolve against the same owner
     * share one instance; parameters go to the definition.
     */
    override operator fun invoke(): IapPurchaseViewModel

            = fragment.getSharedViewModel(IapPurchaseViewModel::class, extras, factory as () -> ViewModelStoreOwner, parameters as ParametersDefinition?)
}
