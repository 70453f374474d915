/*
 * Shows a subscription's license status, account manager, upsell button and, for some license
 * states, browsing, people and scan statistics cards, and reports in-app purchase progress.
 * onCreateView binds every view, wires the click and pull-to-refresh listeners, and registers
 * observers on the fragment's SubscriptionViewModel and the activity-shared
 * InAppPurchaseViewModel. Almost every observer ignores its payload and calls updateUi, which
 * rebuilds the whole screen from the current LiveData values, so the order in which values arrive
 * does not matter. purchaseState records the purchase flow. Verification moves it from NONE to
 * VERIFYING_PURCHASE, onPurchaseSucceeded sets ITEM_PURCHASED, and updateUi reads it to decide
 * whether the advertisement is shown.
 */
package app.core

import com.telteno.ucf.interfaces.Tracking

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telteno.ms.elisa.yritystietoturva.R
import com.telteno.ucf.interfaces.frea.FreaGroupData.Subscription
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import java.text.NumberFormat
import com.telteno.ucf.domain.util.LoadImageUseCase
import com.telteno.ui.subscription.SubscriptionViewModel
import java.text.DateFormat
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements UrlClickListener so that links rendered into subscriptionExtraMessage with
 * setFormattedText(..., this) report their clicks back to onUrlClick.
 */
class SubscriptionFragment : BaseFragment(), UrlClickListener {
    /**
     * updateUi switches this toolbar's scroll flags; the non-collapsing toolbar's visibility
     * follows the action button through setActionButtonVisibility.
     */
    private lateinit var collapsingToolBar: CollapsingToolbarLayout
    private lateinit var nonCollapsingToolBar: CollapsingToolbarLayout
    private lateinit var actionButton: ExtendedFloatingActionButton
    private lateinit var subscriptionStatusLabel: TextView
    private lateinit var subscriptionStatusIcon: ImageView
    private lateinit var licensesRemainingLabel: TextView
    private lateinit var accountManagerLabel: TextView
    /**
     * Shown only for non-owners whose account email is known.
     */
    private lateinit var accountManagerGroup: ConstraintHelperView
    /**
     * Visible only for owners of non-trial subscriptions; its text and bottom margin depend on
     * whether the action button is visible.
     */
    private lateinit var subscriptionExtraMessage: TextView
    private lateinit var infoCard: ViewGroup
    private lateinit var infoIcon: ImageView
    private lateinit var infoColorBar: View
    private lateinit var infoMessageLabel: TextView
    private lateinit var browsingCard: ViewGroup
    private lateinit var trafficLabel: TextView
    private lateinit var trackingTitleLabel: TextView
    private lateinit var trackingLabel: TextView
    /**
     * Made visible when the action button is pressed for an EXPIRING or EXPIRED subscription, and
     * hidden again only by a successful refresh.
     */
    private lateinit var swipeDownToRefreshCard: ViewGroup
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Updated only from non-null linkEnabled values. It decides whether updateUi replaces the
     * extra message with the linked text.
     */
    private var linkEnabled: Boolean = false
    /**
     * Assigned only from non-blank safeHome values, so a blank value keeps the last URL.
     * onUrlClick checks isInitialized before comparing against it.
     */
    private lateinit var safeHomeUrl: String

    // People card.
    private lateinit var peopleCard: ViewGroup
    private lateinit var peopleCardTitle: TextView
    /**
     * At most three people are shown; bindPerson hides any slot that has no person.
     */
    private lateinit var person1Layout: ConstraintLayout
    private lateinit var person2Layout: ConstraintLayout
    private lateinit var person3Layout: ConstraintLayout

    // Blocking statistics card.
    private lateinit var avCard: ViewGroup
    private lateinit var filesCountLabel: TextView
    private lateinit var filesTitleLabel: TextView
    private lateinit var appsCountLabel: TextView
    private lateinit var appsTitleLabel: TextView

    // Thank you card.
    private lateinit var thankYouCard: ViewGroup
    private lateinit var thankYouLabel: TextView

    // Error layout.
    private lateinit var errorLayout: ViewGroup
    private lateinit var reconnectButton: Button
    private lateinit var errorDescription: TextView

    // New feature advertisement.
    private lateinit var newFeatureAdvertisementLayout: ConstraintLayout

    // In-app purchase state.
    private lateinit var iapStateLayout: ConstraintLayout
    private lateinit var iapStateFinalizingProgressBar: ProgressBar
    private lateinit var iapStateDescriptionTextView: TextView
    private lateinit var iapStateTapToRefreshTextView: TextView

    private val tracking: Tracking by inject()
    /**
     * Scoped to this fragment, while iapViewModel and groupViewModel come from sharedViewModel and
     * so are shared with the hosting activity.
     */
    private val viewModel: SubscriptionViewModel by viewModel()

    private val iapViewModel: InAppPurchaseViewModel by sharedViewModel()

    /** The upsell banner: the new-feature advertisement layout. */
    internal val upsellBanner: View get() = newFeatureAdvertisementLayout

    /** The in-app purchase view model, under the name the purchase observers use. */
    internal val purchaseViewModel: InAppPurchaseViewModel get() = iapViewModel

    /** The in-app purchase state row's progress bar, message and the action button, for the observers. */
    internal val progressBar: ProgressBar get() = iapStateFinalizingProgressBar
    internal val messageView: TextView get() = iapStateDescriptionTextView
    internal val purchaseButton: View get() = actionButton

    /** The activity's group view model; the upsell listeners report to it. */
    internal val groupViewModel: GroupViewModel by sharedViewModel()
    private val loadImageUseCase: LoadImageUseCase by inject()

    /**
     * Starts at NONE. It is written by the verification observer and by onPurchaseSucceeded, and
     * read in updateUi's advertisement check. It is internal so code outside the class can move it
     * too.
     */
    internal val purchaseState = MutableLiveData(PurchaseState.NONE)
    /**
     * Uses the default locale's grouping, so in an English locale 12345 scanned files display as
     * "12,345".
     */
    private val numberFormat = NumberFormat.getNumberInstance()

    override fun getTitle(): CharSequence {
        return resources.getString(2131886285)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The superclass result is discarded; this fragment returns its own inflated layout.
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the layout for this fragment.
        val layout = inflater.inflate(R.layout.browsing_recycler, container, false)
        collapsingToolBar = layout.findViewById(R.id.collapsing_top_bar)
        nonCollapsingToolBar = layout.findViewById(R.id.non_collapsing_top_bar)
        val bottomContainer: View = layout.findViewById(R.id.bottom_container)
        actionButton = layout.findViewById(R.id.floating_action_button)
        subscriptionStatusLabel = layout.findViewById(2131296661)
        subscriptionStatusIcon = layout.findViewById(R.id.subscription_status_icon)
        licensesRemainingLabel = layout.findViewById(R.id.licences_remaining_label)
        accountManagerGroup = layout.findViewById(R.id.account_manager_group)
        accountManagerLabel = layout.findViewById(R.id.account_manager_label)
        subscriptionExtraMessage = layout.findViewById(2131297209)
        swipeDownToRefreshCard = layout.findViewById(2131297217)

        // Browsing card.
        browsingCard = layout.findViewById(R.id.browsing_statistics_card)
        trafficLabel = layout.findViewById(R.id.traffic_count_label)
        trackingLabel = layout.findViewById(R.id.tracking_count_label)
        trackingTitleLabel = layout.findViewById(R.id.tracking_count_title)

        // Info card.
        infoCard = layout.findViewById(R.id.info_card)
        infoIcon = layout.findViewById(R.id.info_card_icon)
        infoMessageLabel = layout.findViewById(R.id.info_title)
        infoColorBar = layout.findViewById(R.id.info_card_color_bar)

        // People card.
        peopleCard = layout.findViewById(R.id.people_card)
        peopleCardTitle = layout.findViewById(R.id.people_title)
        person1Layout = layout.findViewById(R.id.person_1_container)
        person2Layout = layout.findViewById(R.id.person_2_container)
        person3Layout = layout.findViewById(R.id.person_3_container)

        // Blocking statistics card.
        avCard = layout.findViewById(R.id.blocking_statistics_card)
        filesCountLabel = layout.findViewById(R.id.files_count_label)
        filesTitleLabel = layout.findViewById(R.id.apps_count_title)
        appsCountLabel = layout.findViewById(R.id.apps_count_label)
        appsTitleLabel = layout.findViewById(R.id.sites_count_title)

        // Thank you card.
        thankYouCard = layout.findViewById(R.id.thank_you_card)
        thankYouLabel = layout.findViewById(2131297218)

        // Error layout.
        errorLayout = layout.findViewById(R.id.connection_error_layout)
        reconnectButton = layout.findViewById(R.id.reconnect_button)
        errorDescription = layout.findViewById(R.id.data_not_synced_label)

        // New feature advertisement.
        newFeatureAdvertisementLayout = layout.findViewById(R.id.new_feature_advertisement)

        // In-app purchase state.
        iapStateLayout = layout.findViewById(R.id.iap_purchase_state_layout)
        iapStateFinalizingProgressBar = layout.findViewById(2131296759)
        iapStateDescriptionTextView = layout.findViewById(2131296764)
        iapStateTapToRefreshTextView = layout.findViewById(R.id.iap_state_retry_textview)

        val topContent: ConstraintHostLayout = layout.findViewById(2131297288)
        val params = topContent.layoutParams as CollapsingToolbarLayout.LayoutParams
        // A parallax multiplier of 0.5 makes the top content move at half the collapse speed while
        // the toolbar scrolls away.
        params.parallaxMultiplier = 0.5f

        // Gives an AppBarOffsetListener built around topContent the app bar's vertical offset
        // whenever it changes.
        layout.findViewById<AppBarLayout>(R.id.appbar)
            .addOnOffsetChangedListener(AppBarOffsetListener<AppBarLayout>(topContent))

        swipeRefreshLayout = layout.findViewById(R.id.swipe_refresh_layout)
        // A pull always forces a refresh. The spinner is stopped by the refreshState observer, not
        // here.
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh(force = true)
            tracking.trackEvent(
                "subscription_view",
                "pull_to_refresh_action",
                null,
                null,
                false
            )
        }
        // The row only receives taps while setIapStateVisible(true) has made it clickable. A tap
        // signals retryVerification, records the action and writes a log line.
        iapStateLayout.setOnClickListener {
            iapViewModel.retryVerification.value = Unit
            iapViewModel.analytics.trackEvent(
                "subscription_view",
                "retry_in_app_purchase_verification_action",
                null,
                null,
                false
            )
            FileLogger.log(
                "I",
                "subscription_view",
                "Retry IAP verification pressed",
                true
            )
        }

        // Loading shows the spinner, and both Success and Error stop it. Only Success hides the
        // swipe-down hint card, so after a failed refresh the hint stays visible.
        viewModel.refreshState.observe(viewLifecycleOwner) { result ->
            when (result) {
                is LoadResult.Loading -> {
                    swipeRefreshLayout.isRefreshing = true
                }

                is LoadResult.Success -> {
                    swipeRefreshLayout.isRefreshing = false
                    swipeDownToRefreshCard.visibility = GONE
                }

                is LoadResult.Error -> {
                    swipeRefreshLayout.isRefreshing = false
                }
            }
        }

        // This observer and the similar ones below re-render everything on each emission, not just
        // the part the value affects.
        viewModel.subscription.observe(viewLifecycleOwner) {
            updateUi()
        }

        viewModel.isOwner.observe(viewLifecycleOwner) {
            updateUi()
        }

        viewModel.accountEmail.observe(viewLifecycleOwner) {
            updateUi()
        }

        viewModel.actionState.observe(viewLifecycleOwner) {
            updateUi()
        }

        viewModel.privacyStatistics.observe(viewLifecycleOwner) {
            updateUi()
        }

        viewModel.people.observe(viewLifecycleOwner) {
            updateUi()
        }

        viewModel.scannedFiles.observe(viewLifecycleOwner) {
            updateUi()
        }

        viewModel.scannedApps.observe(viewLifecycleOwner) {
            updateUi()
        }

        viewModel.showAdvertisement.observe(viewLifecycleOwner) {
            updateUi()
        }

        viewModel.isProcessing.observe(viewLifecycleOwner) {
            updateUi()
        }

        // A blank or null value leaves safeHomeUrl unchanged but still triggers a re-render.
        viewModel.safeHome.observe(viewLifecycleOwner) {
            if (!it.isNullOrBlank()) {
                safeHomeUrl = it
            }
            updateUi()
        }

        // This observer does not call updateUi, so a change only reaches the screen on the next
        // render caused by another value.
        viewModel.linkEnabled.observe(viewLifecycleOwner) { enabled ->
            enabled?.let { linkEnabled = it }
        }

        // The button is only visible to owners with an upsell action. For EXPIRING or EXPIRED
        // subscriptions it first shows the refresh hint, then navigates to the purchase start
        // screen.
        actionButton.setOnClickListener {
            val subscription = viewModel.subscription.value
            if (subscription?.status == Subscription.LicenseStatus.EXPIRING
                || subscription?.status == Subscription.LicenseStatus.EXPIRED
            ) {
                swipeDownToRefreshCard.visibility = VISIBLE
            }
            FileLogger.log(
                "I",
                "subscription_view",
                "Action button pressed",
                true
            )

            viewModel.navigation.value = Event(Screen.IN_APP_PURCHASE_INITIALIZING)

            // SUBSCRIBE and BUY_MORE map to their event names. A NONE or missing action is tracked
            // with an empty action string.
            val action = when (viewModel.actionState.value?.upsellAction) {
                UpsellAction.SUBSCRIBE -> "subscribe_action"
                UpsellAction.BUY_MORE -> "buy_more_action"
                else -> ""
            }
            viewModel.analytics.trackEvent(
                "subscription_view",
                action,
                null,
                null,
                true
            )
        }

        val newFeatureAdvertisementCloseButton: ImageView = layout.findViewById(2131296939)
        // Setting showAdvertisement to false makes its observer re-render, and updateUi then hides
        // the advertisement layout.
        newFeatureAdvertisementCloseButton.setOnClickListener { viewModel.showAdvertisement.value = false }
        // What's new upsell button onClickListener.
        val newFeatureAdvertisementActionButton: Button = layout.findViewById(2131296938)
        // Navigates to the same purchase start screen as the main action button, but without the
        // refresh hint or the analytics event.
        newFeatureAdvertisementActionButton.setOnClickListener {
            viewModel.navigation.value = Event(Screen.IN_APP_PURCHASE_INITIALIZING)
        }

        // NONE resets purchaseState. VERIFYING_PURCHASE is only accepted from NONE, so a completed
        // ITEM_PURCHASED is not overwritten by a later verifying state. Any other state leaves
        // purchaseState as it is, but the screen still re-renders.
        iapViewModel.verificationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                IapVerificationState.NONE -> {
                    purchaseState.value = PurchaseState.NONE
                }

                IapVerificationState.VERIFYING_PURCHASE -> {
                    if (purchaseState.value == PurchaseState.NONE) {
                        purchaseState.value = PurchaseState.VERIFYING_PURCHASE
                    }
                }

                else -> {}
            }
            updateUi()
        }

        // Only non-null pending purchases trigger a re-render; null values are ignored.
        iapViewModel.pendingPurchase.observe(viewLifecycleOwner) { purchase ->
            purchase?.let {
                updateUi()
            }
        }

        iapViewModel.purchaseStateUpdates.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Both ACKNOWLEDGED and COMPLETED count as success. The purchaseSucceeded observer
                // below also calls onPurchaseSucceeded, and each call shows its own snackbar.
                PurchaseUpdate.ACKNOWLEDGED, PurchaseUpdate.COMPLETED -> {
                    onPurchaseSucceeded()
                }

                else -> {}
            }
        }

        // Acts only when getIfNotHandled returns a value and that value carries a non-null
        // purchase.
        iapViewModel.purchaseSucceeded.observe(viewLifecycleOwner) { purchaseSucceeded ->
            purchaseSucceeded.getIfNotHandled()?.let { finalizedPurchase ->
                if (finalizedPurchase.purchase == null) return@let

                onPurchaseSucceeded()
            }
        }

        // Renders once from whatever values the view models already hold, before any observer has
        // delivered.
        updateUi()

        // args is the same Bundle that clear() empties. If both flags are true, the first check
        // navigates and clears the bundle, so the second getBoolean returns false and only the
        // purchase-failed screen is requested.
        arguments?.let { args ->
            if (args.getBoolean("356c6297-c583-47e7-a7fb-bbcd9f53a516")) {
                viewModel.navigation.value = Event(Screen.ERROR_IN_APP_PURCHASE_FAILED)
                arguments?.clear()
            }

            if (args.getBoolean("e2c53947-48a9-40b3-bd00-327093f0849d")) {
                viewModel.navigation.value = Event(Screen.ERROR_IN_APP_PURCHASE_NO_PRODUCTS)
                arguments?.clear()
            }
        }

        return layout
    }

    /**
     * Reads the result that the VPN upsell loading view leaves in the saved state of the last back
     * stack entry, under the name of that screen as the key.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe the result from the VPN upsell loading progress view.
        val handle = findNavController().backStack
            .let { if (it.isEmpty()) null else it.last().savedStateHandle }

        val resultLiveData: LiveData<Boolean>? =
            handle?.getLiveData(Screen.VPN_UPSELL_LOADING_PROGRESS_VIEW_FROM_SUBSCRIPTION.name)
        // A false result while the advertisement is showing is reported as a verification failure.
        // The key is removed after each value so the same result is not handled again.
        resultLiveData?.observe(viewLifecycleOwner) {
            if (!it) {
                if (viewModel.showAdvertisement.value == true) {
                    showPurchaseVerificationFailed()
                }
            }
            handle?.remove<Boolean>(Screen.VPN_UPSELL_LOADING_PROGRESS_VIEW_FROM_SUBSCRIPTION.name)
        }
    }

    /**
     * Step order matters here: the action button's visibility is settled first, because the extra
     * message's text and margin below read actionButton.visibility.
     */
    private fun updateUi() {
        val res = resources

        // A missing owner flag counts as not owner, which hides the action button and shows the
        // account manager when an email exists.
        val isOwner = viewModel.isOwner.value ?: false
        val accountEmail = viewModel.accountEmail.value
        if (accountEmail != null && !isOwner) {
            accountManagerGroup.visibility = VISIBLE
            accountManagerLabel.text = accountEmail
        } else {
            accountManagerGroup.visibility = GONE
        }

        // Action button.
        val actionState = viewModel.actionState.value
        // An action other than SUBSCRIBE or BUY_MORE reaches the else branch, which hides the
        // button again and sets a null label.
        if (actionState != null && actionState.upsellAction != UpsellAction.NONE && isOwner) {
            setActionButtonVisibility(visibility = VISIBLE)
            val label = when (actionState.upsellAction) {
                UpsellAction.SUBSCRIBE -> res.getString(R.string.subscribe)
                UpsellAction.BUY_MORE -> res.getString(R.string.buy_more)
                else -> {
                    setActionButtonVisibility(visibility = GONE)
                    null
                }
            }
            actionButton.text = label
        } else {
            setActionButtonVisibility(visibility = GONE)
        }

        // These flags are filled in from the subscription and used by the card sections below.
        // With no subscription they stay at their defaults, so the statistics and people cards are
        // hidden and the thank-you card shows its non-expired text.
        var isTrial = false
        var isExpired = false
        var isExpiring = false
        var notSuspended = true
        var hideThankYouCard = false

        val subscription = viewModel.subscription.value
        if (subscription != null) {
            // A loaded subscription hides the error layout, including after a verification failure
            // had shown it.
            errorLayout.visibility = GONE

            isTrial = subscription.trial
            val expiresAt = subscription.expiryDate
            val daysLeft = subscription.daysLeft
            var needsAttention = false

            // Hide extra message by default.
            subscriptionExtraMessage.visibility = GONE

            // Hides the info card on every render; the branches below show it again when a status
            // calls for it.
            showInfoCard(null, InfoSeverity.INFO)
            when (subscription.status) {
                Subscription.LicenseStatus.VALID_CONTINUOUS -> {
                    showSubscriptionStatus(
                        getString(2131887371),
                        InfoSeverity.OK
                    )
                }

                Subscription.LicenseStatus.VALID_PREDEFINED -> {
                    // Without an expiry date, the status label and icon keep whatever the previous
                    // render set.
                    expiresAt?.let { date ->
                        showSubscriptionStatus(
                            getString(
                                R.string.valid_predefined_subscription,
                                formatDate(date)
                            ),
                            InfoSeverity.OK
                        )
                    }
                }

                Subscription.LicenseStatus.EXPIRING -> {
                    // For example, daysLeft 0 gives the midnight text, and daysLeft 3 picks the
                    // plural form for 3 and formats 3 into it. A null daysLeft leaves the label
                    // unchanged.
                    daysLeft?.let { daysLeft ->
                        if (daysLeft.toInt() == 0) {
                            showSubscriptionStatus(
                                getString(R.string.expires_at_midnight),
                                InfoSeverity.WARNING
                            )
                        } else {
                            val expiringDaysText =
                                res.getQuantityString(
                                    R.plurals.expiring_days,
                                    daysLeft.toInt()
                                )
                            showSubscriptionStatus(
                                String.format(expiringDaysText, daysLeft),
                                InfoSeverity.WARNING
                            )
                        }
                    }

                    // Non-owners get an info card pointing them to the license admin, and the
                    // thank-you card is hidden.
                    if (!isOwner) {
                        showInfoCard(
                            res.getString(R.string.contact_license_admin),
                            InfoSeverity.WARNING
                        )
                        hideThankYouCard = true
                    }
                    isExpiring = true
                    needsAttention = true
                }

                // An UNKNOWN status is shown exactly like EXPIRED, including the flags that
                // control the cards below.
                Subscription.LicenseStatus.UNKNOWN, Subscription.LicenseStatus.EXPIRED -> {
                    showSubscriptionStatus(
                        getString(R.string.subscription_status_expired),
                        InfoSeverity.ALERT
                    )

                    if (!isOwner) {
                        showInfoCard(
                            res.getString(R.string.contact_license_admin),
                            InfoSeverity.ALERT
                        )
                        hideThankYouCard = true
                    }
                    isExpired = true
                    needsAttention = true
                }

                // A suspended subscription clears notSuspended, which keeps a trial from showing
                // the statistics and people cards.
                Subscription.LicenseStatus.SUSPENDED -> {
                    showSubscriptionStatus(
                        getString(R.string.subscription_status_suspended),
                        InfoSeverity.ALERT
                    )

                    if (!isOwner) {
                        showInfoCard(
                            res.getString(
                                R.string.contact_admin_to_complete_purchase,
                                "Yritystietoturva"
                            ),
                            InfoSeverity.ALERT
                        )
                    }
                    notSuspended = false
                    hideThankYouCard = true
                    needsAttention = true
                }

                else -> {}
            }

            // Display licenses remaining.
            val remainingLicenseSize = subscription.remainingLicenseSize
            // Both counts are formatted into one string; for example, 2 remaining of 10 fills the
            // two placeholders in that order.
            val licenseSize = subscription.licenseSize
            val licensesRemainingText = res.getString(
                R.string.licenses_remaining,
                remainingLicenseSize,
                licenseSize
            )
            licensesRemainingLabel.setFormattedText(licensesRemainingText, null)

            // The text depends on the action button state set earlier in this method. When
            // linkEnabled is set, the text is replaced by a link to the current safeHome value,
            // whose clicks reach onUrlClick.
            if (isOwner && !subscription.trial) {
                subscriptionExtraMessage.visibility = VISIBLE

                if (actionButton.visibility == GONE) {
                    subscriptionExtraMessage.text =
                        res.getString(R.string.switch_to_yritystietoturva_safehome, "Yritystietoturva")
                } else {
                    subscriptionExtraMessage.text = res.getString(R.string.prompt_purchase_upgrades)
                }

                if (linkEnabled) {
                    subscriptionExtraMessage.setFormattedText(
                        getString(
                            R.string.many_links_internal,
                            viewModel.safeHome.value,
                            getString(R.string.learn_more)
                        ),
                        this
                    )
                }
            }
            // Asks non-owners to get licenses assigned only when no status message is already set.
            // For example, a VALID_CONTINUOUS subscription with 0 remaining licenses shows this
            // card for a non-owner.
            if (remainingLicenseSize <= 0 && !isOwner && !needsAttention) showInfoCard(
                res.getString(R.string.contact_admin_to_assign_licenses),
                InfoSeverity.INFO
            )
        } else {
            // With no subscription, the reconnect listener is set again on each render. This
            // replaces the restore-purchases listener that showPurchaseVerificationFailed may have
            // set.
            reconnectButton.setOnClickListener {
                errorLayout.visibility = GONE
                viewModel.refresh(force = true)
            }
            errorDescription.text = res.getString(R.string.general_error)
            errorLayout.visibility = VISIBLE
        }

        // Position subscriptionExtraMessage view based on whether actionButton is visible or not.
        if (subscriptionExtraMessage.visibility == VISIBLE) {
            val params = subscriptionExtraMessage.layoutParams as ConstraintLayout.LayoutParams
            // The margin keeps the message off the bottom edge when no button sits below it; with
            // the button visible, the margin is removed.
            if (actionButton.visibility == GONE) {
                params.bottomMargin =
                    res.getDimensionPixelSize(R.dimen.default_margin)
            } else {
                params.bottomMargin = 0
            }
        }

        // Statistics and people cards are shown for trials that are not suspended and
        // for owners of expiring or expired subscriptions.
        var showRecycler = false
        // && binds tighter than ||, so this reads (trial and not suspended) or (owner and (expired
        // or expiring)).
        if (isTrial && notSuspended || isOwner && (isExpired || isExpiring)) {

            val statistics = viewModel.privacyStatistics.value
            if (statistics != null) {
                // bytesUsed decides whether the browsing card is shown. bytesSaved is printed with
                // toString, without numberFormat grouping.
                val bytesTotal = statistics.bytesUsed
                val bandwidthSaved = statistics.bytesSaved

                // Only show browsing information card if total used bandwidth
                // is greater than zero.
                if (bytesTotal > 0) {
                    browsingCard.visibility = VISIBLE

                    val bandwidthUsed =
                        requireContext().resources.formatSize(
                            bytesTotal,
                            SizeFormat.FULL
                        )
                    trafficLabel.text = bandwidthUsed

                    // Only show tracking number & title if the tracking count
                    // is greater than zero.
                    if (bandwidthSaved > 0) {
                        trackingLabel.visibility = VISIBLE
                        trackingTitleLabel.visibility = VISIBLE
                        trackingLabel.text = bandwidthSaved.toString()
                    } else {
                        trackingLabel.visibility = GONE
                        trackingTitleLabel.visibility = GONE
                    }

                    showRecycler = true
                } else {
                    browsingCard.visibility = GONE
                }
            } else {
                // Hide card if there's no data to be shown.
                browsingCard.visibility = GONE
            }

            val people = viewModel.people.value
            // All three slots are cleared first, so a shorter list than on the last render leaves
            // no stale people visible.
            bindPerson(person1Layout, null)
            bindPerson(person2Layout, null)
            bindPerson(person3Layout, null)
            if (people != null && people.isNotEmpty()) {
                peopleCard.visibility = VISIBLE
                // Expiry takes precedence over the count. For example, 5 people on a valid trial
                // give the and_counting title and bind only the first three.
                peopleCardTitle.text = if (isExpired) res.getString(R.string.not_protected)
                else if (people.size > 3) res.getString(R.string.and_counting)
                else res.getString(R.string.you_and_plus_people)

                bindPerson(person1Layout, people[0])
                if (people.size >= 2) {
                    bindPerson(person2Layout, people[1])
                }
                if (people.size >= 3) {
                    bindPerson(person3Layout, people[2])
                }

                showRecycler = true
            } else {
                peopleCard.visibility = GONE
            }

            // Hidden first so that the card shows only when at least one count is above zero.
            avCard.visibility = GONE

            // Populate & display blocking statistics card with data only if the
            // count of scanned files or apps is greater than zero.
            val scannedFiles = viewModel.scannedFiles.value ?: 0
            // Missing counts count as 0. Each count's label and title are shown only when that
            // count is above zero.
            val scannedApps = viewModel.scannedApps.value ?: 0
            if (scannedFiles > 0 || scannedApps > 0) {
                avCard.visibility = VISIBLE

                if (scannedFiles > 0) {
                    filesTitleLabel.visibility = VISIBLE
                    filesCountLabel.visibility = VISIBLE
                    val filesCount = numberFormat.format(scannedFiles)
                    filesCountLabel.text = filesCount
                } else {
                    filesTitleLabel.visibility = GONE
                    filesCountLabel.visibility = GONE
                }

                if (scannedApps > 0) {
                    appsCountLabel.visibility = VISIBLE
                    appsTitleLabel.visibility = VISIBLE
                    val appsCount = numberFormat.format(scannedApps)
                    appsCountLabel.text = appsCount
                } else {
                    appsCountLabel.visibility = GONE
                    appsTitleLabel.visibility = GONE
                }

                showRecycler = true
            }
        } else {
            browsingCard.visibility = GONE
            peopleCard.visibility = GONE
            avCard.visibility = GONE
        }

        // Hidden for non-owners of expiring or expired subscriptions and for every suspended
        // subscription. Otherwise its text depends on isExpired.
        if (hideThankYouCard) {
            thankYouCard.visibility = GONE
        } else {
            thankYouCard.visibility = VISIBLE

            if (isExpired) {
                thankYouLabel.text = res.getString(2131887383)
            } else {
                thankYouLabel.text = res.getString(2131887384, "Yritystietoturva")
            }
        }

        // The top bar only collapses when there are cards to scroll.
        (collapsingToolBar.layoutParams as AppBarLayout.LayoutParams).run {
            if (showRecycler) {
                scrollFlags =
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            } else {
                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            }
            // Assigning the params back makes the view request a new layout, so the changed scroll
            // flags take effect.
            collapsingToolBar.layoutParams = this
        }

        // The advertisement stays hidden while purchaseState is VERIFYING_PURCHASE,
        // PENDING_PURCHASE or PURCHASE_VERIFICATION_FAILED.
        if (viewModel.showAdvertisement.value == true && (purchaseState.value == PurchaseState.NONE || purchaseState.value == PurchaseState.ITEM_PURCHASED)) {
            newFeatureAdvertisementLayout.visibility = VISIBLE
        } else {
            newFeatureAdvertisementLayout.visibility = GONE
        }
    }

    /**
     * A null person hides the slot. An empty avatar URL shows the default user icon; any other URL
     * is loaded into the avatar view by loadImageUseCase.
     */
    private fun bindPerson(layout: View, person: GroupItems.GroupItem?) {
        if (person != null) {
            layout.visibility = VISIBLE
            val nameLabel: TextView = layout.findViewById(R.id.person_name)
            nameLabel.text = person.name
            val avatarImageView: ImageView = layout.findViewById(R.id.person_avatar)
            val avatarUrl = person.avatarUrl
            if (avatarUrl.isNotEmpty()) {
                loadImageUseCase.execute(AvatarLoadRequest(avatarUrl, avatarImageView))
            } else {
                avatarImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_user_circle))
            }
        } else {
            layout.visibility = GONE
        }
    }

    /**
     * The label and icon share one severity, so their color and icon always match.
     */
    private fun showSubscriptionStatus(label: String, severity: InfoSeverity) {
        subscriptionStatusLabel.text = label
        subscriptionStatusLabel.setTextColor(severityColor(severity))
        subscriptionStatusIcon.setImageDrawable(severityIcon(severity))
    }

    /**
     * The non-collapsing toolbar is shown or hidden together with the action button.
     */
    private fun setActionButtonVisibility(visibility: Int) {
        actionButton.visibility = visibility
        nonCollapsingToolBar.visibility = visibility
    }

    /**
     * While loading, the button is dimmed to 0.2 alpha and does not respond to clicks. In this
     * class it is only called with false.
     */
    private fun setActionButtonLoading(isLoading: Boolean) {
        actionButton.isClickable = !isLoading
        actionButton.alpha = if (isLoading) 0.2f else 1.0f
    }

    /**
     * A null message hides the card; otherwise the text, icon and color bar all follow the given
     * severity.
     */
    private fun showInfoCard(message: String?, severity: InfoSeverity) {
        if (message != null) {
            infoCard.visibility = VISIBLE
            infoMessageLabel.text = message
            infoIcon.setImageDrawable(severityIcon(severity))
            infoColorBar.setBackgroundColor(severityColor(severity))
        } else {
            infoCard.visibility = GONE
        }
    }

    /**
     * The when covers all four InfoSeverity values, so adding a value makes this, and
     * severityColor, fail to compile until it is mapped.
     */
    private fun severityIcon(state: InfoSeverity): Drawable? {
        val iconResId = when (state) {
            InfoSeverity.INFO -> R.drawable.ic_license_info
            InfoSeverity.OK -> R.drawable.ic_license_ok
            InfoSeverity.WARNING -> R.drawable.ic_license_warning
            InfoSeverity.ALERT -> R.drawable.ic_license_alert
        }
        return ContextCompat.getDrawable(requireContext(), iconResId)
    }

    private fun severityColor(state: InfoSeverity): Int {
        val colorResId = when (state) {
            InfoSeverity.INFO -> R.color.info
            InfoSeverity.OK -> R.color.ok_color
            InfoSeverity.WARNING -> R.color.caution
            InfoSeverity.ALERT -> R.color.error
        }
        return ContextCompat.getColor(requireContext(), colorResId)
    }

    /**
     * Only a click on the current safe home URL is tracked and passed on through safeHomeOpened.
     * Any other link is ignored here.
     */
    override fun onUrlClick(widget: View, span: URLSpan) {
        if (this::safeHomeUrl.isInitialized && span.url == safeHomeUrl) {
            tracking.trackEvent("subscription_view", "open_safe_home", null, null, true)
            viewModel.safeHomeOpened.value = safeHomeUrl
        }
    }

    /** setIapStateVisible under the name the purchase observers call. */
    internal fun setRetryVisible(visible: Boolean) = setIapStateVisible(visible)

    /**
     * Shows the in-app purchase state row with its progress bar and retry hidden and no message;
     * the observers then set what the state needs.
     */
    internal fun resetPurchaseViews() {
        iapStateLayout.visibility = VISIBLE
        iapStateFinalizingProgressBar.visibility = GONE
        iapStateDescriptionTextView.text = null
        setIapStateVisible(false)
    }

    /** The date in the default locale's medium date format. */
    private fun formatDate(date: Date): String = DateFormat.getDateInstance().format(date)

    /**
     * Showing the tap-to-refresh text and making the row clickable always go together, so taps
     * only retry while the hint is visible.
     */
    private fun setIapStateVisible(visible: Boolean) {
        iapStateTapToRefreshTextView.visibility = if (visible) VISIBLE else GONE
        iapStateLayout.isClickable = visible
    }

    /**
     * Setting ITEM_PURCHASED lets updateUi show the advertisement again if showAdvertisement is
     * still true. The state row is hidden.
     */
    internal fun onPurchaseSucceeded() {
        purchaseState.setValue(PurchaseState.ITEM_PURCHASED)
        iapStateLayout.visibility = GONE

        // Display snackbar.
        view?.let { parentView ->
            Snackbar
                .make(parentView, R.string.purchase_complete, Snackbar.LENGTH_SHORT)
                .setBackgroundTint(ContextCompat.getColor(parentView.context, R.color.ok_color))
                .apply {
                    // The forced refresh runs only when the snackbar is dismissed. If the fragment
                    // has no view, no snackbar is shown and this refresh does not happen.
                    addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            viewModel.refresh(force = true)
                        }
                    })
                }
                .show()
        }
        setActionButtonLoading(isLoading = false)
        updateUi()
    }

    /**
     * Shows the purchase verification failure in the error layout.
     */
    private fun showPurchaseVerificationFailed() {
        // Reuses the connection error layout, and switches the reconnect button to retrying
        // verification instead of refreshing.
        reconnectButton.text = getString(R.string.restore_purchases)
        reconnectButton.setOnClickListener {
            iapViewModel.retryVerification.value = Unit
        }
        errorDescription.text = getString(R.string.verification_failed_title)
        errorLayout.visibility = VISIBLE
        // Hidden directly here, but a later updateUi can show the advertisement again when its
        // conditions hold.
        newFeatureAdvertisementLayout.visibility = GONE
    }

    /**
     * The same name is used as the category for this screen's tracking events.
     */
    override fun getScreenName(): String = "subscription_view"

    /**
     * This fragment assigns only NONE, VERIFYING_PURCHASE and ITEM_PURCHASED. updateUi treats
     * every value other than NONE and ITEM_PURCHASED as a reason to hide the advertisement.
     */
    enum class PurchaseState {
        NONE, VERIFYING_PURCHASE, PENDING_PURCHASE, ITEM_PURCHASED, PURCHASE_VERIFICATION_FAILED;
    }

    /**
     * Each severity maps to one icon in severityIcon and one color in severityColor.
     */
    enum class InfoSeverity {
        INFO, OK, WARNING, ALERT;
    }

    companion object
}
