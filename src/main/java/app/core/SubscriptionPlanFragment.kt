/*
 * Shows the in-app purchase products as a single-choice list and starts a purchase for the chosen
 * one. Products come from a view model shared with the activity and go into an adapter that tracks
 * the selected row and product id. Once the view exists, the first item is preselected. The buy
 * button hands that id to the view model's purchaser and logs an analytics event. Observers of the
 * purchase state and the pending-purchase flag clear the flag and navigate to the subscription
 * screen, or show an error message for network, purchase-flow and verification errors.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SubscriptionPlanFragment : BaseFragment() {
    /**
     * Koin's sharedViewModel returns the activity-scoped instance, so products, state and the
     * pending flag are shared with other fragments of the same activity.
     */
    private val viewModel: InAppPurchaseViewModel by sharedViewModel()
    private lateinit var purchaseItemsRecyclerView: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Assigned in onCreateView only when the view model already holds a product list; the buy
     * button and onViewCreated both read it.
     */
    private lateinit var purchaseItemsAdapter: PurchaseItemsAdapter
    /**
     * Previous state seen by the state observer, kept so a return to READY can be told apart by
     * what came before it.
     */
    private var state: IapState = IapState.INACTIVE

    override fun getTitle(): CharSequence
        = resources.getString(R.string.subscription_plan_title)

    override fun getScreenName(): String
        = "subscription_plan_view"

    /*
      Inflates the layout, wires the buy button, observes the purchase state and
      pending purchases, and fills the purchase item list.
  */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.subscription_plan_view, container, false)

        val inAppPurchaseActionButton: ExtendedFloatingActionButton = view.findViewById(R.id.in_app_purchase_action_button)

        inAppPurchaseActionButton.setOnClickListener {
            // Start the purchase flow for the selected product.
            val productId = purchaseItemsAdapter.selectedProductId
            // The id is null until onViewCreated preselects a product or a row is tapped; with
            // null, nothing is purchased or logged.
            if (productId != null) {
                FileLogger.log("I", screenName, "IAP Buy button pressed", true)
                val inAppPurchaseProduct = InAppPurchaseProduct(null, null, productId, activity)
                viewModel.purchaser.startPurchase(inAppPurchaseProduct)
                val eventParams = viewModel.analytics.createJson(
                    "product_id",
                    inAppPurchaseProduct.productId
                )
                viewModel.analytics.logEvent(screenName, "buy_action", eventParams)
            }
        }

        viewModel.state.observe(viewLifecycleOwner, Observer<IapState> { newState ->
            if (newState != null) {
                when (newState) {
                    IapState.READY -> {
                        if (this.state == IapState.PURCHASING) {
                            viewModel.analytics.logEvent(screenName, "cancel_buy_options_action")
                        }
                    }
                    IapState.VERIFYING_PURCHASE -> {
                        // Clears the pending flag before navigating, the same two steps the
                        // pendingPurchase observer takes.
                        viewModel.pendingPurchaseMutable.value = false
                        viewModel.navigator.navigate(NavigationParams(Screen.SUBSCRIPTION_VIEW))
                    }
                    IapState.ERROR_NETWORK -> {
                        viewModel.showError("iaps_network_failure")
                    }
                    IapState.ERROR_PURCHASE_FLOW_FAILURE -> viewModel.showError("google_play_purchase_flow_failure")
                    IapState.ERROR_IAPS_PURCHASE_VERIFICATION_FAILED -> viewModel.showError("iaps_verification_failure")
                    else -> {
                        // Otherwise do nothing
                    }
                }
            }
            // Stored after the when, so the READY branch above compares against the prior state,
            // not the new one.
            this.state = newState
        })

        viewModel.pendingPurchase.observe(viewLifecycleOwner, Observer<Boolean> { hasPendingPurchase ->
            if (hasPendingPurchase) {
                viewModel.pendingPurchaseMutable.value = false
                viewModel.navigator.navigate(NavigationParams(Screen.SUBSCRIPTION_VIEW))
            }
        })

        purchaseItemsRecyclerView = view.findViewById(R.id.purchase_items_container)
        purchaseItemsRecyclerView.setHasFixedSize(true)

        // The product list is read once, when the view is built. Later changes to products do not
        // rebuild the adapter here.
        viewModel.products.value?.let { products ->
            layoutManager = LinearLayoutManager(context)
            purchaseItemsAdapter = PurchaseItemsAdapter(products)
            purchaseItemsRecyclerView.layoutManager = layoutManager
            purchaseItemsRecyclerView.adapter = purchaseItemsAdapter
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Preselects the first product, matching selectedPosition's default of 0, so the buy
        // button works without a tap. It indexes element 0, so the list needs at least one item.
        purchaseItemsAdapter.selectedProductId = purchaseItemsAdapter.purchaseItems[0].productId
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Inner Classes
    /**
     * A view adapter to manage a radio button list.
     * @param purchaseItems the collection of purchase item
     * @param selectedPosition position of the selected item
     * @param selectedProductId current productId
     */
    private inner class PurchaseItemsAdapter(
            val purchaseItems: List<InAppPurchaseProduct>,
            var selectedPosition: Int = 0,
            var selectedProductId: String? = null
    ) : RecyclerView.Adapter<PurchaseItemsAdapter.PurchaseItemViewHolder>() {

        /**
         * The view holder inner class for purchase item adapter.
         * @param view the item view
         */
        inner class PurchaseItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val radioButton: RadioButton = view.findViewById(R.id.in_app_purchase_item_radio_button)
            val priceText: TextView = view.findViewById(R.id.in_app_purchase_item_price)
        }

        /* Called by the RecyclerView to display the data at the given position: */
        override fun onBindViewHolder(holder: PurchaseItemViewHolder, position: Int) {
            val item = purchaseItems[position]

            holder.radioButton.text = item.title
            // The checked state comes only from selectedPosition, so after each rebind exactly one
            // row with that position shows as checked.
            holder.radioButton.isChecked = position == selectedPosition
            // The radio button ignores taps, so the row's click listener below decides the
            // selection instead of the button toggling itself.
            holder.radioButton.isClickable = false
            holder.priceText.text = item.price

            holder.itemView.setOnClickListener {
                // Takes the tapped view's current adapter position rather than the captured
                // position argument. For example, tapping the third row sets selectedPosition to
                // 2. notifyDataSetChanged then rebinds every row, unchecking row 0 and checking
                // row 2.
                selectedPosition = purchaseItemsRecyclerView.getChildAdapterPosition(it)
                selectedProductId = item.productId
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseItemViewHolder {
            // Inflated with attachToRoot false because RecyclerView attaches item views itself.
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.purchase_item_layout, parent, false)
            return PurchaseItemViewHolder(view)
        }

        override fun getItemCount(): Int {
            return purchaseItems.size
        }
    }
}
