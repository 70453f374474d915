package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the hosting activity as the view model store owner.
 *
 * @see PrivacyViewModelFactory
 */
class PrivacyOwnerProvider(private val fragment: Fragment) {

    fun owner(): ViewModelStoreOwner {
        return fragment.activity as ViewModelStoreOwner
    }
}
