/*
 * Shows a progress screen while in-app purchase products load, then navigates to the purchase
 * options, an error screen or a no-products screen. Observers on the shared view model's iapState
 * and products turn results into a local LoadingState. Two coroutines on a main-thread scope
 * provide a 1.5-second minimum display and a 20-second timeout. Navigation happens only when
 * timeoutFired becomes true, and the scope is then cancelled so no other timer can navigate again.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PlanLoadingFragment : BaseFragment() {
    /**
     * Uses the main dispatcher so both timers can set LiveData values directly; it is cancelled
     * after navigating or in onDestroy.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private val iapViewModel: InAppPurchaseViewModel by sharedViewModel()
    private val timeoutFired = MutableLiveData<Boolean>()
    private val loadingState = MutableLiveData<LoadingState>()
    /**
     * Stays false for the first 1.5 seconds, so state changes in that window are recorded but do
     * not navigate yet.
     */
    private var delayElapsed = false

    override fun getTitle(): CharSequence {
        return resources.getString(R.string.purchase_progress_view_title)
    }

    override fun hasToolbar(): Boolean {
        return true
    }

    override fun getAnalyticsName(): String {
        return "subscription_plan_loading_view"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_indeterminate, container, false)
        view.findViewById<TextView>(R.id.progress_description).text = getString(R.string.timeline_pro_selection_pro_plan_loading_text)
        loadingState.value = LoadingState.WAITING
        // Chooses the destination and analytics event from the loading state at the moment the
        // flag turns true; WAITING falls into else and does nothing.
        timeoutFired.observe(viewLifecycleOwner, Observer { timeoutFired ->
            if (timeoutFired == true) {
                when (loadingState.value) {
                    LoadingState.PRODUCTS_LOADED -> iapViewModel.navigation.value =
                        NavigationEvent(Screen.IN_APP_PURCHASE_OPTIONS)
                    LoadingState.PRODUCT_LOADING_FROM_GOOGLE_PLAY_FAILED -> {
                        iapViewModel.navigation.value = NavigationEvent(Screen.SUBSCRIPTION_VIEW_FROM_IN_APP_PURCHASE_SHOW_ERROR)
                        iapViewModel.logEvent("google_play_purchase_flow_failure")
                    }
                    LoadingState.PRODUCT_LOADING_FROM_IAPS_FAILED -> {
                        iapViewModel.navigation.value = NavigationEvent(Screen.SUBSCRIPTION_VIEW_FROM_IN_APP_PURCHASE_SHOW_ERROR)
                        iapViewModel.logEvent("iaps_product_query_failure")
                    }
                    LoadingState.EMPTY_PRODUCT_LIST_RECEIVED -> {
                        iapViewModel.navigation.value = NavigationEvent(Screen.SUBSCRIPTION_VIEW_FROM_IN_APP_PURCHASE_NO_PRODUCTS)
                        iapViewModel.logEvent("empty_product_list_received")
                    }
                    LoadingState.TIME_OUT_TRIGGERED -> {
                        iapViewModel.navigation.value = NavigationEvent(Screen.SUBSCRIPTION_VIEW_FROM_IN_APP_PURCHASE_SHOW_ERROR)
                        iapViewModel.logEvent("product_loading_time_out_triggered")
                    }
                    LoadingState.NETWORK_FAILURE -> {
                        iapViewModel.navigation.value = NavigationEvent(Screen.SUBSCRIPTION_VIEW_FROM_IN_APP_PURCHASE_SHOW_ERROR)
                        iapViewModel.logEvent("iaps_network_failure")
                    }
                    else -> {}
                }
                // Stops whichever timer is still pending. For example, if products loaded at 3
                // seconds, this cancels the 20-second timeout.
                if (scope.isActive) {
                    scope.cancel()
                }
            }
        })
        // For example, if products arrive at 2 seconds, the delay has already elapsed and
        // navigation fires at once. If they arrive at 0.5 seconds, this observer ignores them and
        // the delay coroutine navigates instead.
        loadingState.observe(viewLifecycleOwner) { loadingState ->
            if (delayElapsed) {
                when (loadingState) {
                    LoadingState.WAITING -> {}
                    else -> timeoutFired.value = true
                }
            }
        }
        // Only network, product-query and purchase-flow errors change the loading state. Null and
        // all other states are ignored.
        iapViewModel.iapState.observe(viewLifecycleOwner) { iapState ->
            iapState?.let {
                when (iapState) {
                    IapState.ERROR_NETWORK -> loadingState.value = LoadingState.NETWORK_FAILURE
                    IapState.ERROR_IAPS_PRODUCT_QUERY_FAILED -> {
                        loadingState.value = LoadingState.PRODUCT_LOADING_FROM_IAPS_FAILED
                        return@observe
                    }
                    IapState.ERROR_PURCHASE_FLOW_FAILURE -> {
                        loadingState.value = LoadingState.PRODUCT_LOADING_FROM_GOOGLE_PLAY_FAILED
                        return@observe
                    }
                    else -> {}
                }
            }
        }
        // An empty list is a separate outcome that routes to the no-products screen rather than
        // the generic error screen.
        iapViewModel.products.observe(viewLifecycleOwner) {
            when {
                it.isNotEmpty() -> {
                    loadingState.value = LoadingState.PRODUCTS_LOADED
                    return@observe
                }
                else -> {
                    loadingState.value = LoadingState.EMPTY_PRODUCT_LIST_RECEIVED
                }
            }
        }
        // Requests a load by emitting on the view model's loadProducts. The results come back
        // through the iapState and products observers registered above.
        iapViewModel.loadProducts.value = Unit
        scope.launch {
            delay(1500L)
            delayElapsed = true
            // Catches any result that arrived during the delay, which the loading-state observer
            // skipped while delayElapsed was false.
            if (loadingState.value != LoadingState.WAITING) {
                timeoutFired.value = true
            }
        }
        scope.launch {
            val defaultTimeout: Long = 20_000 // 20 seconds
            delay(defaultTimeout)
            // Overwrites whatever state is current, so reaching this point always reports a
            // timeout. It runs only if no earlier navigation cancelled the scope.
            loadingState.value = LoadingState.TIME_OUT_TRIGGERED
            timeoutFired.value = true
        }
        return view
    }

    /**
     * Cancels any pending timers if the fragment is destroyed before a result arrives, so neither
     * timer fires afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (scope.isActive) {
            scope.cancel()
        }
    }

    internal enum class LoadingState {
        WAITING, PRODUCTS_LOADED, PRODUCT_LOADING_FROM_GOOGLE_PLAY_FAILED,
        PRODUCT_LOADING_FROM_IAPS_FAILED, EMPTY_PRODUCT_LIST_RECEIVED,
        TIME_OUT_TRIGGERED, NETWORK_FAILURE
    }
}
