package app.core

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.core.StatusSelectionViewModel

/**
 * Resolves the [StatusSelectionViewModel] scoped to the given lifecycle owner.
 */
class StatusViewModelFactory(private val owner: LifecycleOwner) {

    fun viewModel(): StatusSelectionViewModel {
        return owner.getViewModel(StatusSelectionViewModel::class, null, null)
    }
}
