/*
 * Ignores the emitted value and reads the fragment's state instead: success is reported only while
 * verifying or pending.
 */
package app.core

import androidx.lifecycle.Observer
import app.core.SubscriptionFragment

internal class PurchaseStateObserver<T>(

    private val fragment: SubscriptionFragment

) : Observer<T> {

    override fun onChanged(it: T) {

        // Process this with the current state.
        if (fragment.purchaseState.value == SubscriptionFragment.PurchaseState.VERIFYING_PURCHASE ||
            fragment.purchaseState.value == SubscriptionFragment.PurchaseState.PENDING_PURCHASE) {

            // A null or false pendingPurchase counts as unfinished, because the comparison is with
            // true.
            if (fragment.purchaseViewModel.pendingPurchase.value == true) {

                fragment.onPurchaseSucceeded()
            }
        }
    }
}
