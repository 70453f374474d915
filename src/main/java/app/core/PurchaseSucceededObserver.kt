/*
 * Each emission clears the view model's in-progress flag, then logs a purchase-succeeded event
 * through its tracker.
 */
package app.core

import androidx.lifecycle.Observer
import app.core.SubscriptionFragment

internal class PurchaseSucceededObserver<T>(

    private val fragment: SubscriptionFragment

) : Observer<T> {

    override fun onChanged(it: T) {

        val viewModel = fragment.purchaseViewModel

        viewModel.purchaseInProgress.value = false

        viewModel.tracker.logEvent("inapp_purchase_succeeded_event", null, null, true)
    }
}
