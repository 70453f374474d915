/*
 * Resolves the privacy status view model through Koin against the hosting activity's store, so it
 * outlives this fragment's view and is shared across that activity; requires an attached fragment.
 */
package app.core

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import app.core.PrivacyViewModel3 as PrivacyStatusViewModel

/**
 * Resolves the [PrivacyStatusViewModel] shared with the hosting activity.
 */
class PrivacyViewModelFactory(private val fragment: Fragment) {

    fun viewModel(): PrivacyStatusViewModel {
        return fragment.getSharedViewModel(PrivacyStatusViewModel::class, null,
                { PrivacyOwnerProvider(fragment).owner() }, null)
    }
}
