/*
 * Resolves the antivirus view model through Koin with the hosting activity as store owner, so
 * callers in that activity share one instance; the fragment must be attached.
 */
package app.core

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import com.telteno.ui.antivirus.AVViewModel

/**
 * Resolves the [AVViewModel] shared with the hosting activity.
 */
class AvViewModelFactory(private val fragment: Fragment) {

    fun viewModel(): AVViewModel {
        return fragment.getSharedViewModel(AVViewModel::class, null,
                { AvOwnerProvider(fragment).owner() }, null)
    }
}
