package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the activity hosting the [fragment] as its [ViewModelStoreOwner].
 */
class ActivityStoreOwner(

    private val fragment: Fragment

) : Function0<ViewModelStoreOwner>
{
    /**
     * Throws when the fragment has no activity or the activity isn't a ViewModelStoreOwner.
     */
    override operator fun invoke() = fragment.getActivity() as ViewModelStoreOwner
}
