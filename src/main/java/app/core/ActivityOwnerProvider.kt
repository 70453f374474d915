/*
 * Resolves the fragment's host activity as a ViewModelStoreOwner on each call; the cast throws
 * while the fragment is detached.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ActivityOwnerProvider(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragment.activity as ViewModelStoreOwner
    }
}
