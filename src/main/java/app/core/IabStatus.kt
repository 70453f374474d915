package app.core

import com.android.billingclient.api.BillingClient

/**
 * The state of the Play Store billing connection and of the purchase in progress.
 */
sealed class IabStatus {
    object Idle : IabStatus()
    object Connecting : IabStatus()
    object LoadingProducts : IabStatus()
    object Purchasing : IabStatus()
    object VerifyingPurchase : IabStatus()
    object Ready : IabStatus()
    object NotAvailable : IabStatus()

    sealed class Error : IabStatus() {
        object VerificationFailed : Error()
        object ProductQueryFailed : Error()
        object PurchaseFlowFailure : Error()
        object Network : Error()

        companion object {
            // The IAPs backend could not give the products.
            val Iaps: Error get() = ProductQueryFailed
            val Purchase: Error get() = PurchaseFlowFailure
        }
    }

    companion object {
        // Nothing bought and nothing in progress.
        val Free: IabStatus get() = Idle
        val Verifying: IabStatus get() = VerifyingPurchase

        /**
         * Maps a Play Store response code other than OK to a state.
         */
        fun fromResponseCode(responseCode: Int): IabStatus = when (responseCode) {
            BillingClient.BillingResponseCode.OK, BillingClient.BillingResponseCode.USER_CANCELED -> Idle
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> NotAvailable
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
            BillingClient.BillingResponseCode.NETWORK_ERROR -> Error.Network
            else -> Error.PurchaseFlowFailure
        }
    }
}
