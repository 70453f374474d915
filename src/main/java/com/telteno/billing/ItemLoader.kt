/*
 * Hands one purchased item to the batch's manager and returns its processItem result.
 */
package com.telteno.billing

import com.android.billingclient.api.Purchase as Product

internal class ItemLoader(
    private val item: Product,
    private val batch: BatchLoader
) {
    suspend fun load(): IabManager.PurchaseResult {
        return batch.manager.processItem(item)
    }
}
