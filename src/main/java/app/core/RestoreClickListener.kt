/*
 * A click starts the group view model's LoadingProgressCoroutine through the launcher call below.
 */
package app.core

import android.view.View
import androidx.appcompat.R
import app.core.SubscriptionFragment
import app.core.LoadingProgressCoroutine
import app.core.eiw

internal class RestoreClickListener(

    private val fragment: SubscriptionFragment

) : View.OnClickListener {

    override fun onClick(view: View) {

        // The view model is read at click time, not captured when the listener is built, so it is
        // the fragment's current one.
        val viewModel = fragment.groupViewModel

        // Launch the view model's coroutine on a new scope.
        R.aux.write(R.if_.RemoteActionCompatParcelizer(eiw.`MediaBrowserCompat$CustomActionResultReceiver`()), null,
                null, LoadingProgressCoroutine(viewModel, null), 3)
    }
}
