package app.core

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import com.telteno.ui.statusview.StatusSecureBrowsingViewModel

/**
 * Resolves the [StatusSecureBrowsingViewModel] shared with the hosting activity.
 */
class SecureBrowsingViewModelFactory(private val fragment: Fragment) {

    fun viewModel(): StatusSecureBrowsingViewModel {
        return fragment.getSharedViewModel(StatusSecureBrowsingViewModel::class, null,
                { SecureBrowsingOwnerProvider(fragment).owner() }, null)
    }
}
