package app.core

import android.view.View
import androidx.lifecycle.Observer
import app.core.R
import app.core.SubscriptionFragment

internal class SubscriptionPendingPurchaseObserver<T>(

    private val fragment: SubscriptionFragment

) : Observer<T> {

    override fun onChanged(it: T) {

        // Throws if the value isn't a Boolean; false leaves the state and views untouched.
        if (it as Boolean) {

            // Change the state.
            fragment.purchaseState.value = SubscriptionFragment.PurchaseState.PENDING_PURCHASE

            // Runs before the explicit settings below, so they take precedence over whatever the
            // reset applies.
            fragment.resetPurchaseViews()

            // Show the progress bar
            fragment.progressBar.visibility = View.VISIBLE

            // Hide the purchase button and upsell banner
            fragment.purchaseButton.visibility = View.GONE
            fragment.upsellBanner.visibility = View.GONE

            // Only show the progress bar.
            fragment.setRetryVisible(false)

            // Set the message to pending
            fragment.messageView.text = fragment.getString(R.string.pending_iap)
        }
    }
}
