package app.core

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier as ViewModelQualifier
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Lazy factory for ActivationViewModel; it passes the fragment, qualifier, owner producer and
 * parameters through unchanged.
 */
class ActivationViewModelInitializer(
    private val fragment: Fragment,
    private val qualifier: ViewModelQualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val parameters: (() -> Any)?
) : () -> ActivationViewModel {
    override fun invoke(): ActivationViewModel {
        return fragment.getSharedViewModel(
            ActivationViewModel::class,
            qualifier,
            ownerProducer,
            parameters as ParametersDefinition?
        )
    }
}
