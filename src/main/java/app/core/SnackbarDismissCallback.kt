/*
 * When the upsell snackbar times out, this sets the upsell to not dismissed. Swipes, actions and
 * manual dismissals leave it unchanged.
 */
package app.core

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import app.core.SubscriptionFragment

/**
 * The callback for the upsell [Snackbar].
 */
class SnackbarDismissCallback internal constructor(

    private val fragment: SubscriptionFragment

) : BaseTransientBottomBar.BaseCallback<Snackbar>() {

    override fun onDismissed(view: Snackbar?, event: Int) {

        if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT) {

            fragment.groupViewModel.setUpsellDismissed(false)
        }

        // The base callback still runs for every event, after the timeout check.
        super.onDismissed(view, event)
    }
}
