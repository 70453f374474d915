/*
 * Returns the fragment's host activity, cast to a view-model store owner, on each call.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ActivityOwnerProvider(private val fragment: Fragment) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = fragment.activity as ViewModelStoreOwner
}
