/*
 * Keeps a Play Billing connection tied to a lifecycle owner, verifies purchases with the IAPs
 * backend and publishes every stage through LiveData, with plan as the main status. onCreate
 * stores the coroutine scope and connects. A successful setup makes queryPurchases load in-app and
 * subscription purchases under a mutex and hand them to handlePurchase. It then calls
 * isPlanActive, which rebuilds the product list from the backend catalog and the Play SKU details.
 * Purchases started by launchPurchaseFlow come back through the update listener and go down the
 * same deliverPurchaseResult path, which acknowledges subscriptions and consumes the rest. Every
 * listener launches in coroutineScope, so onCreate must run before any callback arrives.
 */
package com.telteno.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import app.core.BillingApi
import app.core.BillingClient as BillingApiClient
import app.core.IabStatus as Plan
import app.core.PurchaseStatus
import app.core.Product
import app.core.ProductJson as ProductInfo
import app.core.SubscriptionType
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException
import java.util.Collections
import java.util.TreeMap
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Handles all the interactions with Play Store (via Billing library), maintains connection to
 * it through BillingClient and caches temporary states/data if needed
 */
class IabManager private constructor(
        private val context: Context,
        val iapsConnector: BillingApi,
        private val billingClientProvider: (Context, PurchasesUpdatedListener, BillingClientStateListener) -> BillingClient
) : LifecycleObserver {
    /**
     * Held only inside loadPurchases, so two purchase reloads never interleave their Play queries.
     */
    private val billingMutex = Mutex()
    /**
     * Assigned in onCreate; any launch before that throws UninitializedPropertyAccessException.
     */
    lateinit var coroutineScope: CoroutineScope

    /**
     * Builds a real client with pending purchases enabled; the state-listener argument is ignored
     * because connectionListener is passed to startConnection instead.
     */
    constructor(context: Context) : this(context, BillingApiClient(), { appContext, listener, _ ->
        BillingClient.newBuilder(appContext).setListener(listener).enablePendingPurchases().build()
    })

    /**
     * PENDING means Play has not yet moved the purchase to PURCHASED; ERROR is returned only when
     * backend verification throws IAPsException.
     */
    enum class PurchaseResult {
        HANDLED, PENDING, ERROR
    }

    /**
     * Written by deliverPurchaseResult and PurchaseRepository.consume; subscriptionsLive is
     * written by queryPurchases with the combined in-app and subscription list.
     */
    private val purchasesLive = MutableLiveData<List<Purchase>>()
    private val subscriptionsLive = MutableLiveData<List<Purchase>>()
    /**
     * Starts as Free; every stage posts a new value with postValue, so the last value posted from
     * any thread wins.
     */
    val plan = MutableLiveData<Plan>(Plan.Free)
    val products = MutableLiveData<List<Product>>()
    val loading = MutableLiveData<Boolean>()
    val ready = MutableLiveData<Boolean>()

    // The names PurchaseViewModel reads these under.
    @JvmField
    val planLiveData = plan
    /**
     * The same LiveData instance as ready, so observers of either name see identical updates.
     */
    @JvmField
    val connectionStatus = ready
    @JvmField
    val productStatus = products
    // True once a purchase has been verified with the IAPs backend.
    @JvmField
    val purchaseResult = MutableLiveData<Boolean>()
    // The purchase whose verification failed last, for retryVerification.
    @JvmField
    val status = PurchaseStatus()
    /**
     * Has no state of its own; every read and write goes straight to iapsConnector.
     */
    @JvmField
    val credentials = Credentials()

    // The names BatchLoader reads these under: the plan, whether a delivered purchase is still
    // pending, and whether one was handled.
    val stateLiveData = plan
    val pendingLiveData = MutableLiveData<Boolean>()
    /**
     * The same instance as purchaseResult, so it becomes true once handlePurchase finishes
     * verification plus acknowledge or consume.
     */
    val handledLiveData = purchaseResult

    /** Keeps the purchases of a delivered result, as BatchLoader hands them over. */
    val repository = PurchaseRepository()

    inner class PurchaseRepository {
        // Only publishes the list; nothing is consumed with Play here.
        fun consume(purchases: List<Purchase>) {
            purchasesLive.postValue(purchases)
        }
    }

    /** handlePurchase under the name ItemLoader calls. */
    suspend fun processItem(purchase: Purchase): PurchaseResult = handlePurchase(purchase)

    /**
     * The IAPs backend account: keyId is the client id, secret the API base, token the user's uuid.
     */
    inner class Credentials {
        // Setting keyId writes iapsConnector.clientId, so a change takes effect on the next
        // backend call.
        var keyId: String
            get() = iapsConnector.clientId
            set(value) { iapsConnector.clientId = value }
        var secret: String
            get() = iapsConnector.apiBase
            set(value) { iapsConnector.apiBase = value }
        var token: String?
            get() = iapsConnector.uuid
            set(value) { iapsConnector.uuid = value }
    }

    /**
     * Play may pass a null list, for example on cancellation; orEmpty lets deliverPurchaseResult
     * still run and simply skip the list.
     */
    private val purchaseListenerImpl = PurchasesUpdatedListener { billingResult, purchases ->
        deliverPurchaseResult(billingResult, purchases.orEmpty())
    }

    /**
     * Must be declared above billingClient, because its initializer passes this object and a later
     * declaration would still be null at that point.
     */
    private val connectionListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Success restores the attempt budget to connectionRetries, but connectionState
                // keeps its current delay, so a later run of disconnects starts from the last
                // doubled value.
                billingStatus = connectionRetries
                coroutineScope.launch(Dispatchers.IO) {
                    queryPurchases()
                }
            } else {
                // A failed setup is only reported through plan; no retry is scheduled from here.
                plan.postValue(Plan.fromResponseCode(billingResult.responseCode))
            }
        }

        override fun onBillingServiceDisconnected() {
            // With 3 attempts and a 1000 ms start, reconnects wait 1000, 2000 and 4000 ms, then
            // billingStatus reaches 0 and disconnects are ignored.
            if (billingStatus > 0) {
                billingStatus--
                coroutineScope.launch {
                    // Launched without a dispatcher, so this runs on lifecycleScope's default main
                    // dispatcher.
                    delay(connectionState.toLong())
                    connectionState *= 2
                    fetchPlans()
                }
            }
        }
    }

    /**
     * Created during construction; the retry counters declared below are only read later, from the
     * listener callbacks.
     */
    var billingClient: BillingClient = billingClientProvider(context, purchaseListenerImpl, connectionListener)

    // Delay in ms before the next reconnect attempt
    private var connectionState = 1000
    // Maximum number of reconnect attempts
    private var connectionRetries = 3
    // Reconnect attempts left
    private var billingStatus = 3

    /**
     * Reloads the products when the client is ready and no other operation is in progress.
     */
    fun isPlanActive(): Boolean {
        // Reloads only from idle, connecting or error states; for example, while plan is
        // Purchasing or Verifying it returns false and launches nothing.
        if (billingClient.isReady && plan.value in listOf(Plan.Idle, Plan.Connecting, Plan.Error.Iaps, Plan.Error.Network, Plan.Error.Purchase)) {
            coroutineScope.launch(Dispatchers.IO) {
                // loadProducts then posts Idle or an error itself, and products receives its
                // result even when that list is empty.
                plan.postValue(Plan.LoadingProducts)
                products.postValue(loadProducts())
            }
            return true
        }
        return false
    }

    /** isPlanActive under the name PurchaseViewModel calls. */
    fun reload(): Boolean = isPlanActive()

    /**
     * Verifies again the purchase whose verification failed last.
     */
    fun retryVerification(scope: CoroutineScope) {
        // Returns without work when no failed verification has been recorded.
        val purchase = status.purchase ?: return
        scope.launch(Dispatchers.IO) {
            // Clears the failure marker first; handlePurchase sets it again if verification fails
            // once more.
            status.value = PurchaseStatus.NONE
            handlePurchase(purchase)
        }
    }

    companion object {
        @JvmStatic
        fun purchase(manager: IabManager, activity: Activity, product: Product) {
            // Static entry point for Java callers; it only delegates.
            manager.launchPurchaseFlow(activity, product)
        }
    }

    /**
     * Starts the billing flow for [product]; failures are reported through [plan].
     */
    fun launchPurchaseFlow(activity: Activity, product: Product) {
        // The SkuDetails that loadProducts paired with this product from the Play query.
        val skuDetails: SkuDetails = product.details

        val bfpBuilder = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
        val bfp = bfpBuilder.build()

        try {
            // Purchasing is posted before the flow opens; the outcome arrives later through
            // purchaseListenerImpl.
            plan.postValue(Plan.Purchasing)
            val result = billingClient.launchBillingFlow(activity, bfp)
            // A non-OK launch result becomes an IabBillingClientException, and the catch below
            // turns any IabException into Error.Purchase.
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                throw IabBillingClientException(
                        result.responseCode,
                        result.debugMessage
                )
            }
        } catch (e: IabException) {
            plan.postValue(Plan.Error.Purchase)
        }
    }

    /**
     * Verifies an unacknowledged purchase with the IAPs backend and then acknowledges or consumes it.
     */
    private suspend fun handlePurchase(purchase: Purchase): PurchaseResult {
        // Pending purchases are left untouched; Play delivers them again once they reach
        // PURCHASED.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            // just ignore, it's not yet fulfiled by Google Play
            return PurchaseResult.PENDING
        }

        try {
            // Already-acknowledged purchases return HANDLED without posting purchaseResult.
            if (purchase.isAcknowledged) {
                // just ignore, it's acknowledged already
                return PurchaseResult.HANDLED
            }

            val userId = purchase.accountIdentifiers?.obfuscatedAccountId

            plan.postValue(Plan.Verifying)

            // Sends the first SKU, package name, raw JSON and signature; an IAPsException here
            // skips the acknowledge or consume step.
            iapsConnector.purchase(
                    purchase.skus.first(),
                    context.packageName,
                    purchase.originalJson,
                    purchase.signature
            )

            // Requires products to be loaded and to contain this SKU; otherwise !! or first
            // throws, and the catch below does not handle that.
            val product = products.value!!.first { it.productId == purchase.skus.first() }

            // If it's subscription, we shall aknowledge it explicitly (only subs are acknowledged)
            if (product.details.type == BillingClient.SkuType.SUBS) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                // Suspends until Play calls back; any callback resumes it, whatever response code
                // it carries.
                suspendCoroutine<Unit> { continuation ->
                    billingClient.acknowledgePurchase(
                            acknowledgePurchaseParams,
                            AcknowledgePurchaseResponseListener { continuation.resume(Unit) }
                    )
                }
            } else {
                // otherwise, just consume it
                consumePurchase(purchase)
            }
        } catch (e: IAPsException) {
            // Records the failed purchase so retryVerification can verify it again later.
            status.token = purchase.purchaseToken
            status.purchase = purchase
            status.value = PurchaseStatus.VERIFICATION_FAILED
            plan.postValue(Plan.Error.VerificationFailed)
            return PurchaseResult.ERROR
        }
        // Reached only after verification succeeds and the acknowledge or consume call returns.
        purchaseResult.postValue(true)
        return PurchaseResult.HANDLED
    }

    /**
     * Starts the billing client connection.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        // Must be set before startConnection, because the setup callback launches in this scope.
        coroutineScope = owner.lifecycleScope
        plan.postValue(Plan.Connecting)
        billingClient.startConnection(connectionListener)
    }

    /**
     * When destroying close the connection to the billing client
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Ending the connection does not touch plan; observers keep the last posted status.
        billingClient.endConnection()
    }

    /**
     * Reconnects to the billing service.
     */
    private fun fetchPlans() {
        // Same connection start as onCreate, but keeps the existing scope.
        plan.postValue(Plan.Connecting)
        billingClient.startConnection(connectionListener)
    }

    /**
     * Reloads the purchases into [subscriptionsLive] and then refreshes the products.
     */
    private suspend fun queryPurchases() {
        try {
            // The Play failures thrown by loadPurchases map to a plan status; querySkus handles
            // its own errors and never throws them here.
            subscriptionsLive.postValue(loadPurchases())
        } catch (e: IabBillingClientException) {
            plan.postValue(Plan.fromResponseCode(e.responseCode))
        } catch (s: IOException) {
            plan.postValue(Plan.Error.Network)
        }
        // Runs even after a failure; because the error states are allowed, for example
        // Error.Network still triggers a product reload.
        isPlanActive()
    }

    /**
     * Queries in-app and subscription purchases and hands them over for processing.
     */
    private suspend fun loadPurchases(): List<Purchase> {
        return billingMutex.withLock {
            // A failed in-app query throws out of withLock, which releases the mutex.
            val purchasesResult = billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP)
            val billingResult = purchasesResult.billingResult
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                throw IabBillingClientException(
                        billingResult.responseCode,
                        billingResult.debugMessage
                )
            }
            val purchases = purchasesResult.purchasesList ?: listOf()
            val allPurchases = purchases.toMutableList()
            // querySkus posts its own error status to plan and returns an empty list instead of
            // throwing.
            val skuDetails = querySkus(BillingClient.SkuType.INAPP, purchases.map { it.skus.first() }).toMutableList()

            // When subscriptions are unsupported, only in-app purchases are loaded and processed.
            val subscriptionsSupported = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
            if (subscriptionsSupported.responseCode == BillingClient.BillingResponseCode.OK) {
                val subscriptionsResult = billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS)
                val subscriptionsBillingResult = subscriptionsResult.billingResult
                if (subscriptionsBillingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    throw IabBillingClientException(
                            subscriptionsBillingResult.responseCode,
                            subscriptionsBillingResult.debugMessage
                    )
                }
                val subscriptions = subscriptionsResult.purchasesList ?: listOf()
                allPurchases.addAll(subscriptions)
                skuDetails.addAll(querySkus(BillingClient.SkuType.SUBS, subscriptions.map { it.skus.first() }))
            }

            if (allPurchases.isNotEmpty()) {
                // Passes the in-app query's result, which is OK by this point, so
                // deliverPurchaseResult processes the combined list.
                deliverPurchaseResult(purchasesResult.billingResult, allPurchases)
            } else {
                // Idle is posted only when neither query returned a purchase.
                plan.postValue(Plan.Idle)
            }
            allPurchases
        }
    }

    /**
     * Queries SKU details of the given type.
     */
    private suspend fun querySkus(
            type: String,
            skuList: List<String>
    ): List<SkuDetails> {
        try {
            // An empty SKU list returns at once without calling Play.
            if (skuList.isEmpty()) return emptyList()

            val params = SkuDetailsParams.newBuilder()
                    .setSkusList(ArrayList(skuList))
                    .setType(type)
                    .build()
            val skuDetailsResult = billingClient.querySkuDetails(params)
            val result = skuDetailsResult.billingResult
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                throw IabBillingClientException(
                        result.responseCode,
                        result.debugMessage
                )
            }
            // An OK result is expected to carry a list; a null list throws here.
            return skuDetailsResult.skuDetailsList!!
        } catch (e: IabBillingClientException) {
            // Failures become an empty list plus a plan status, so callers get missing details
            // rather than an exception.
            plan.postValue(Plan.fromResponseCode(e.responseCode))
            return emptyList()
        } catch (e: IAPsException) {
            plan.postValue(Plan.Error.Iaps)
            return emptyList()
        }
    }

    /**
     * Loads the product catalog from the IAPs backend and pairs it with the SKU details from Play Store.
     */
    suspend fun loadProducts(): List<Product> {
        val result = mutableListOf<Product>()
        try {
            // A null catalog is treated as empty, which yields no products and an Idle status.
            val catalog: Map<String, ProductInfo> = iapsConnector.fetchProducts() ?: emptyMap()
            // Everything that is not a continuous subscription is an in-app product
            val inappSkus = catalog.mapNotNull { (sku, info) ->
                if (SubscriptionType.from(info.type) == SubscriptionType.CONTINUOUS) null else sku
            }
            val subsSkus = (catalog.keys - inappSkus).toList()
            val inappDetails = querySkus(BillingClient.SkuType.INAPP, inappSkus)
            val details = inappDetails + querySkus(BillingClient.SkuType.SUBS, subsSkus)
            // Keeps catalog order and adds only SKUs Play returned details for; the mapped list is
            // discarded and result is filled as a side effect.
            catalog.mapNotNull { (sku, info) ->
                details.firstOrNull { it.sku == sku }?.let { result.add(Product(sku, info, it)) }
            }
            // Posted unconditionally, so it replaces any error status querySkus posted while
            // details were missing.
            plan.postValue(Plan.Idle)
        } catch (e: IabBillingClientException) {
            plan.postValue(Plan.fromResponseCode(e.responseCode))
        } catch (e: IAPsException) {
            plan.postValue(Plan.Error.Iaps)
        } catch (e: IOException) {
            plan.postValue(Plan.Error.Network)
        }
        return result
    }

    /**
     * Consumes a one-time purchase so it can be bought again.
     */
    private suspend fun consumePurchase(purchaseRecord: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseRecord.purchaseToken)
                .build()
        // handlePurchase catches only IAPsException, so a non-OK consume escapes it to the caller.
        val consumePurchase = billingClient.consumePurchase(consumeParams).billingResult
        if (consumePurchase.responseCode != BillingClient.BillingResponseCode.OK) {
            throw IabBillingClientException(
                    consumePurchase.responseCode,
                    consumePurchase.debugMessage
            )
        }
    }

    /**
     * Processes the purchases on the IO dispatcher.
     */
    private fun deliverPurchaseResult(all: BillingResult, purchases: List<Purchase>) {
        // All purchases run in one coroutine; any non-OK result, such as a cancellation, drops the
        // whole list.
        coroutineScope.launch(context = Dispatchers.IO) {
            if (all.responseCode == BillingClient.BillingResponseCode.OK) {
                purchasesLive.postValue(purchases)
                // Handled one after another; an exception from one stops the rest.
                purchases.forEach { handlePurchase(it) }
            }
        }
    }

    /**
     * Every constructor ends in this one, which the init block copies into the public fields.
     */
    internal class Response private constructor(statusCode: Int, body: ByteArray?, headers: Map<String, String>?, allHeaders: List<BillingApiClient.Header>?, successful: Boolean) {
        @JvmField
        var statusCode: Int
        @JvmField
        var body: ByteArray?
        @JvmField
        var headers: Map<String, String>?
        @JvmField
        var allHeaders: List<BillingApiClient.Header>?
        @JvmField
        var isSuccessful: Boolean

        /**
         * The unused byte only gives this constructor a distinct signature; it fixes the status at
         * 200 and isSuccessful at false.
         */
        @Deprecated("")
        private constructor(body: ByteArray?, headers: Map<String, String>?, unused: Byte) : this(200, body, headers, headersToList(headers), false)

        /**
         * Derives the case-insensitive map from the header list; contentLength is not stored.
         */
        constructor(statusCode: Int,
                    body: ByteArray?,
                    isSuccessful: Boolean,
                    contentLength: Long,
                    headers: List<BillingApiClient.Header>?) : this(statusCode, body, headersToMap(headers), headers, isSuccessful)

        /**
         * Routes the old map-based form through the private byte overload.
         */
        @Deprecated("")
        constructor(body: ByteArray?, headers: Map<String, String>?) : this(body, headers, 0.toByte())

        companion object {
            // Null stays null and empty stays empty, so those two cases remain distinguishable.
            private fun headersToList(headers: Map<String, String>?): List<BillingApiClient.Header>? {
                if (headers == null) return null
                if (headers.isEmpty()) return emptyList()
                val list = ArrayList<BillingApiClient.Header>(headers.size)
                for ((key, value) in headers) {
                    list.add(BillingApiClient.Header(key, value))
                }
                return list
            }

            private fun headersToMap(allHeaders: List<BillingApiClient.Header>?): Map<String, String>? {
                if (allHeaders == null) return null
                if (allHeaders.isEmpty()) return emptyMap()
                // Names are matched case-insensitively, so for repeated names the last value wins:
                // "Set-Cookie: a" then "set-cookie: b" leaves b.
                val map = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
                for (header in allHeaders) {
                    map[header.name] = header.value
                }
                return map
            }
        }

        init {
            this.statusCode = statusCode
            this.body = body
            this.headers = headers
            // Collections.unmodifiableList is a read-only view, not a copy, so later changes to
            // the caller's list still show through.
            this.allHeaders = if (allHeaders == null) null else Collections.unmodifiableList(allHeaders)
            this.isSuccessful = successful
        }
    }
}
