package app.core

import android.view.View
import androidx.lifecycle.Observer
import app.core.IapState
import app.core.R
import app.core.SubscriptionFragment

internal class VerificationStateObserver<T>(

    private val fragment: SubscriptionFragment

) : Observer<T?> {

    override fun onChanged(it: T?) {

        // A null or any other state falls through to the empty branch and changes nothing.
        when(it as IapState?) {

            // While verifying, the purchase button stays visible and retry is hidden; on failure
            // the button hides and retry shows.
            IapState.VERIFYING_PURCHASE -> {

                // Change the state.
                fragment.purchaseState.value = SubscriptionFragment.PurchaseState.VERIFYING_PURCHASE

                // Reset precedes the visibility settings so these explicit values are the ones
                // left in place.
                fragment.resetPurchaseViews()

                // Show the progress bar
                fragment.progressBar.visibility = View.VISIBLE

                // Show the purchase button and hide the upsell banner
                fragment.purchaseButton.visibility = View.VISIBLE

                fragment.upsellBanner.visibility = View.GONE

                // Only show the progress bar.
                fragment.setRetryVisible(false)

                // Set the message to verifying
                fragment.messageView.text = fragment.getString(R.string.purchase_verification_verifying)
            }

            // The failure event is tracked on every emission of this state, so repeated emissions
            // log repeatedly.
            IapState.ERROR_IAPS_PURCHASE_VERIFICATION_FAILED -> {

                // Change the state.
                fragment.purchaseState.value = SubscriptionFragment.PurchaseState.PURCHASE_VERIFICATION_FAILED

                fragment.resetPurchaseViews()

                // Show the progress bar
                fragment.progressBar.visibility = View.VISIBLE

                // Hide the purchase button and upsell banner
                fragment.purchaseButton.visibility = View.GONE

                fragment.upsellBanner.visibility = View.GONE

                // Show the retry option.
                fragment.setRetryVisible(true)

                // Set the message to failure.
                fragment.messageView.text = fragment.getString(R.string.purchase_verification_failed)

                // Log the failure
                fragment.purchaseViewModel.trackEvent("iaps_verification_failure")
            }

            else -> {}
        }
    }
}
