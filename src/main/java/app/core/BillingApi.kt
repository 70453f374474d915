package app.core

/**
 * The IAPs backend: the product catalog and the verification of Play Store purchases.
 */
interface BillingApi {
    var uuid: String?
    var apiBase: String
    var clientId: String

    suspend fun fetchProducts(): Map<String, ProductJson>?

    suspend fun purchase(
        sku: String,
        packageName: String,
        receipt: String,
        signature: String
    ): PurchaseResponse
}
