package com.telteno.billing

import app.core.IabStatus as Plan
import com.android.billingclient.api.Purchase as Product
import com.android.billingclient.api.BillingResult as Purchase
import java.io.IOException
import kotlinx.coroutines.runBlocking

internal class BatchLoader(
    val manager: IabManager,
    private val items: List<Product>?,
    private val purchase: Purchase
) {
    suspend fun load() {
        try {
            // State 0: the purchase went through, 1: the user canceled it
            if (purchase.responseCode == 0 && items != null) {
                // Each item is processed one after another, blocking until it is done
                val results = items.map { item ->
                    runBlocking {
                        ItemLoader(item, this@BatchLoader).load()
                    }
                }

                // True if at least one item came back PENDING; an empty list sets it to false.
                manager.pendingLiveData.value = results.any { it == IabManager.PurchaseResult.PENDING }

                if (results.any { it == IabManager.PurchaseResult.ERROR })
                    manager.stateLiveData.value = Plan.Error.Purchase
                else
                    manager.stateLiveData.value = Plan.Idle

                // The handled flag is only ever set to true here, never cleared.
                if (results.any { it == IabManager.PurchaseResult.HANDLED })
                    manager.handledLiveData.value = true

                // Runs after every LiveData update; if it throws IOException or IabException, the
                // state is overwritten with Plan.Error.Purchase.
                manager.repository.consume(items)
            } else if (purchase.responseCode == 1) {
                manager.pendingLiveData.value = false
                manager.stateLiveData.value = Plan.Idle
            } else {
                // Also reached when state is 0 but items is null.
                manager.stateLiveData.value = Plan.fromResponseCode(purchase.responseCode)
                manager.pendingLiveData.value = false
            }
        } catch (e: IOException) {
            manager.stateLiveData.value = Plan.Error.Purchase
        } catch (e: IabException) {
            manager.stateLiveData.value = Plan.Error.Purchase
        }
    }
}
