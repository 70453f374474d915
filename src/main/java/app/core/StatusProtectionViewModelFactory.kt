/*
 * Resolves the combined protection state view model through Koin, keyed to the hosting activity's
 * store so it is shared activity-wide; the fragment must be attached when viewModel is first
 * called.
 */
package app.core

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import com.telteno.ui.statusview.StatusProtectionStateCombinedViewModel

/**
 * Resolves the [StatusProtectionStateCombinedViewModel] shared with the hosting activity.
 */
class StatusProtectionViewModelFactory(private val fragment: Fragment) {

    fun viewModel(): StatusProtectionStateCombinedViewModel {
        return fragment.getSharedViewModel(StatusProtectionStateCombinedViewModel::class, null,
                { StatusProtectionOwnerProvider(fragment).owner() }, null)
    }
}
