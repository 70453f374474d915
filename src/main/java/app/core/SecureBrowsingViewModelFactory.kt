/*
 * Resolves the secure browsing view model through Koin with the hosting activity as store owner,
 * giving one activity-scoped instance; the owner lookup needs the fragment to be attached to an
 * activity.
 */
package app.core

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import app.core.BrowserSafetyViewModel as StatusSecureBrowsingViewModel

/**
 * Resolves the [StatusSecureBrowsingViewModel] shared with the hosting activity.
 */
class SecureBrowsingViewModelFactory(private val fragment: Fragment) {

    fun viewModel(): StatusSecureBrowsingViewModel {
        return fragment.getSharedViewModel(StatusSecureBrowsingViewModel::class, null,
                { SecureBrowsingOwnerProvider(fragment).owner() }, null)
    }
}
