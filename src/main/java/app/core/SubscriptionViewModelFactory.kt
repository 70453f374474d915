package app.core

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import app.core.SubscriptionViewModel2 as SubscriptionExpirationViewModel

/**
 * Resolves the [SubscriptionExpirationViewModel] shared with the hosting activity.
 */
class SubscriptionViewModelFactory(private val fragment: Fragment) {

    fun viewModel(): SubscriptionExpirationViewModel {
        return fragment.getSharedViewModel(SubscriptionExpirationViewModel::class, null,
                { SubscriptionOwnerProvider(fragment).owner() }, null)
    }
}
