package app.core

import androidx.fragment.app.Fragment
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
        return androidx.appcompat.R.if_.read(
            fragment,
            ActivationViewModel::class,
            qualifier,
            ownerProducer,
            parameters
        )
    }
}
