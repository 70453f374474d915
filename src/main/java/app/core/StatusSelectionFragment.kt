/*
 * Builds a status screen with protection, antivirus and secure browsing cards beneath either a
 * subscription reminder banner or a subscription alert card. onCreateView inflates the layout,
 * links the combined protection model to the privacy and antivirus models, binds views into
 * lateinit fields and registers observers on many LiveData sources. Nearly every observer ignores
 * its emitted value and calls subscriptionNaggingBannerChanged, which recomputes the banner, alert
 * card, status label and card labels from the models' current values. Two separate observers
 * control whether the protection and browsing cards are shown. A one-shot global layout listener
 * applies insets once the card container is measured, and onDestroyView stops the promotion pulse.
 */
package app.core

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.telteno.ms.elisa.yritystietoturva.R
import com.telteno.ucf.interfaces.frea.FreaGroupData
import app.core.SubscriptionViewModel2 as SubscriptionExpirationViewModel

class StatusSelectionFragment : DetailStatusFragment() {

    /**
     * Each view model is created on first access. The shared ones live in the hosting activity's
     * store and so survive this fragment's view, while viewModel below is scoped to the fragment
     * itself.
     */
    private val subscriptionExpirationViewModel by lazy {
        SubscriptionViewModelFactory(this).viewModel()
    }
    private val privacyStatusViewModel by lazy {
        PrivacyViewModelFactory(this).viewModel()
    }
    private val avViewModel by lazy { AvViewModelFactory(this).viewModel() }
    private val secureBrowsingViewModel by lazy { SecureBrowsingViewModelFactory(this).viewModel() }
    private val statusProtectionStateCombinedViewModel by lazy {
        StatusProtectionViewModelFactory(this).viewModel()
    }
    private val viewModel by lazy { StatusViewModelFactory(this).viewModel() }

    private val tracking by lazy { TrackingViewModelFactory(this).tracker() }
    /**
     * Lets updateReminderSent log the reminder event at most once. It is never reset, including in
     * onDestroyView, so a recreated view on the same fragment instance logs nothing further.
     */
    private var subscriptionReminderSent: Boolean = false

    private lateinit var statusLabel: TextView
    private lateinit var subscriptionNaggingBanner: ConstraintLayout
    private lateinit var subscriptionNaggingBannerTitleLabel: TextView
    private lateinit var subscriptionNaggingBannerMessageLabel: TextView
    private lateinit var subscriptionNaggingBannerDismissButton: ImageButton
    private lateinit var subscriptionAlertCard: ViewGroup
    private lateinit var subscriptionAlertCardTitleLabel: TextView
    private lateinit var subscriptionAlertCardMessageLabel: TextView
    private lateinit var subscriptionAlertCardActionButton: Button
    private lateinit var protectionCard: View
    private lateinit var protectionStatusLabel: TextView
    private lateinit var protectionPromotionLabel: TextView
    private lateinit var protectionStatusIcon: ImageView
    private lateinit var avStatusLabel: TextView
    private lateinit var avStatusIcon: ImageView
    private lateinit var browsingCard: View
    private lateinit var cardContainer: LinearLayout
    /**
     * The default of 0.5 is replaced in onCreateView by the R.dimen.status_alpha value. It dims
     * the antivirus label in the idle, no-findings state.
     */
    private var dimAlpha: Float = 0.5f
    /**
     * Holds the antivirus label's original colours so the idle state can restore them after a
     * threat colour has been applied.
     */
    private lateinit var defaultTextColor: ColorStateList
    /**
     * This is non-null while the promotion pulse runs. Each refresh checks it so that only one
     * animation is ever started, and onDestroyView cancels it.
     */
    private var promotionAnimator: AnimatorSet? = null

    override fun title(): CharSequence {
        // Falls back to the screen name when the fragment has no context.
        return context?.getString(R.string.status_selection_title) ?: "status_selection_view"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_status_selection, container, false)

        // setup receives the privacy and antivirus models before any observer reads statusText
        // from the combined model.
        val selectionViewModel = statusProtectionStateCombinedViewModel
        selectionViewModel.also {
            it.setup(privacyStatusViewModel, avViewModel)
        }

        statusLabel = view.findViewById(R.id.protection_status_description) as TextView
        subscriptionNaggingBanner =
                view.findViewById(R.id.subscription_nagging_dismissable_banner) as ConstraintLayout
        subscriptionNaggingBannerTitleLabel = view.findViewById(R.id.subscription_nagging_title_label) as TextView
        subscriptionNaggingBannerMessageLabel =
                view.findViewById(R.id.subscription_nagging_message_label) as TextView
        subscriptionNaggingBannerDismissButton =
                view.findViewById(R.id.subscription_close_button) as ImageButton
        subscriptionAlertCard = view.findViewById(R.id.subscription_alert_card) as ViewGroup
        val icon = view.findViewById<ImageView>(R.id.subscription_alert_card_icon)
        // context!! relies on the fragment being attached, which holds during onCreateView.
        icon.setImageDrawable(context!!.drawable(R.drawable.ic_subscription_alert))

        view.findViewById<View>(R.id.subscription_alert_card_icon_frame)
                .setBackgroundColor(context!!.color(R.color.argaCyanOrange))

        subscriptionAlertCardTitleLabel = view.findViewById(R.id.info_title)
                as TextView
        subscriptionAlertCardMessageLabel =
                view.findViewById(R.id.info_message) as TextView
        subscriptionAlertCardActionButton =
                view.findViewById(R.id.info_action_button) as Button

        // LiveData delivers to these observers only once the view lifecycle reaches STARTED, after
        // onCreateView returns. By then the card views bound further down and defaultTextColor are
        // all initialised. Each callback re-reads every field, so the order in which updates
        // arrive does not change the result.
        subscriptionExpirationViewModel.subscriptionExpiration.observe(viewLifecycleOwner, Observer {
            subscriptionNaggingBannerChanged(this)
        })
        subscriptionExpirationViewModel.remainingDays.observe(viewLifecycleOwner, Observer {
            subscriptionNaggingBannerChanged(this)
        })
        subscriptionExpirationViewModel.expiryDate.observe(viewLifecycleOwner, Observer {
            subscriptionNaggingBannerChanged(this)
        })
        subscriptionExpirationViewModel.licenseStatus.observe(viewLifecycleOwner, Observer {
            subscriptionNaggingBannerChanged(this)
        })
        subscriptionExpirationViewModel.trialState.observe(viewLifecycleOwner, Observer {
            subscriptionNaggingBannerChanged(this)
        })
        subscriptionExpirationViewModel.owner.observe(viewLifecycleOwner, Observer {
            subscriptionNaggingBannerChanged(this)
        })
        subscriptionExpirationViewModel.child.observe(viewLifecycleOwner, Observer {
            subscriptionNaggingBannerChanged(this)
        })
        subscriptionExpirationViewModel.subscriptionUrl.observe(viewLifecycleOwner, Observer {
            subscriptionNaggingBannerChanged(this)
        })

        // Refreshes the protection card icon before the full recompute, because the recompute may
        // tint or reset that same icon again.
        viewModel.protectionState.observe(viewLifecycleOwner, Observer {
            updateProtectionCard()
            subscriptionNaggingBannerChanged(this)
        })
        viewModel.promotionState.observe(viewLifecycleOwner, Observer {
            subscriptionNaggingBannerChanged(this)
        })
        viewModel.browsingState.observe(viewLifecycleOwner, Observer {
            subscriptionNaggingBannerChanged(this)
        })
        privacyStatusViewModel.statusLabelState.observe(viewLifecycleOwner, Observer {
            subscriptionNaggingBannerChanged(this)
        })

        // Dismissal only writes true to dismissReminder. The banner is not hidden here and
        // disappears only through a later recompute triggered by an observed value.
        subscriptionNaggingBannerDismissButton.setOnClickListener {
            subscriptionExpirationViewModel.dismissReminder.value = true
            tracking.trackEvent(
                    "subscription_reminder",
                    "subscription_reminder_dismiss_action",
                    null, null, true
            )
        }
        // A tap on the banner outside the close button starts the subscription flow.
        subscriptionNaggingBanner.setOnClickListener {
            viewModel.subscribe()
            tracking.trackEvent(
                    "subscription_reminder",
                    "subscription_reminder_subscribe_action",
                    null, null, true
            )
        }

        protectionCard = view.findViewById(R.id.protection_card)
        val protectionTitleLabel = protectionCard.findViewById<TextView>(R.id.feature_title_label)
        protectionTitleLabel.text = context?.getString(R.string.protection_status_title)
        protectionStatusLabel = protectionCard.findViewById(R.id.feature_status_label) as TextView
        protectionStatusIcon = protectionCard.findViewById(R.id.feature_status_icon) as ImageView
        protectionPromotionLabel = protectionCard.findViewById(R.id.feature_promotion_label) as TextView
        // Sets the initial icon from whatever protectionState holds now, before any observer has
        // fired.
        updateProtectionCard()
        protectionCard.setOnClickListener { viewModel.onProtectionClicked() }

        val avCard = view.findViewById<View>(R.id.antivirus_status_card)
        val avTitleLabel = avCard.findViewById<TextView>(R.id.feature_title_label)
        avTitleLabel.text = context?.getString(R.string.antivirus_status_title)
        avStatusLabel = avCard.findViewById(R.id.feature_status_label) as TextView
        avStatusIcon = avCard.findViewById(R.id.feature_status_icon) as ImageView

        // setCardIcon clears any colour filter, so the card drawable shows its own colours.
        setCardIcon(avCard, R.drawable.ic_antivirus_24dp)

        avCard.setOnClickListener {
            viewModel.navigation.send(NavigationParams(Screen.STATUS_DETAIL_AV, null))
        }

        browsingCard = view.findViewById(R.id.secure_browsing_card)
        val browsingTitleLabel = browsingCard.findViewById<TextView>(R.id.feature_title_label)
        browsingTitleLabel.text = context?.getString(R.string.secure_browsing_status_title)

        setCardIcon(browsingCard, R.drawable.ic_secure_browsing)

        browsingCard.setOnClickListener {
            viewModel.navigation.send(NavigationParams(Screen.STATUS_DETAIL_SECURE_BROWSING, null))
        }

        cardContainer = view.findViewById(R.id.card_container) as LinearLayout

        // Hide the protection card when protection is not available and not offered.
        privacyStatusViewModel.statusLabelState.observe(viewLifecycleOwner, Observer {
            // A null state is ignored and leaves the card's visibility as it was. This is the
            // second observer on statusLabelState, and both run on each change.
            it ?: return@Observer

            // With NOT_AVAILABLE and protectionState null or false, the card is hidden. With
            // NOT_AVAILABLE and protectionState true, the code falls through and the card is
            // shown.
            if (it == AvState.NOT_AVAILABLE && viewModel.protectionState.value != true) {
                protectionCard.visibility = View.GONE
                return@Observer
            }

            updateProtectionCard()
            protectionCard.visibility = View.VISIBLE
        })

        // Show the secure browsing card only while the feature is enabled.
        secureBrowsingViewModel.let { model ->
            model.state.observe(viewLifecycleOwner, Observer { enabled ->
                enabled ?: return@Observer

                // A null value is ignored, so the card keeps its layout visibility until the first
                // real value arrives.
                if (enabled) {
                    browsingCard.visibility = View.VISIBLE
                } else {
                    browsingCard.visibility = View.GONE
                }
            })
        }

        privacyStatusViewModel.shouldPromote.observe(viewLifecycleOwner, Observer {
            subscriptionNaggingBannerChanged(this)
        })
        avViewModel.scanStats.observe(viewLifecycleOwner, Observer {
            subscriptionNaggingBannerChanged(this)
        })
        avViewModel.scanning.observe(viewLifecycleOwner, Observer {
            subscriptionNaggingBannerChanged(this)
        })

        statusProtectionStateCombinedViewModel.statusText.observe(viewLifecycleOwner, Observer {
            subscriptionNaggingBannerChanged(this)
        })

        // The listener removes itself after the first layout in which the container has a size.
        val listener = CardLayoutListener(cardContainer, this)

        cardContainer.viewTreeObserver.addOnGlobalLayoutListener(listener)
        val tv = TypedValue()
        // The dimension resource holds a float. resolveRefs set to true follows references, and
        // tv.float reads the raw data as a float.
        resources.getValue(R.dimen.status_alpha, tv, true)
        dimAlpha = tv.float
        // Captured after binding and before any callback can recolour the label.
        defaultTextColor = avStatusLabel.textColors
        return view
    }

    /**
     * Shows the given drawable with no tint, undoing any earlier tintCardIcon on the same card.
     */
    private fun setCardIcon(card: View, @DrawableRes icon: Int) {
        card.findViewById<ImageView>(R.id.feature_icon).also {
            it.setImageDrawable(context?.getDrawable(icon))
            it.colorFilter = null
        }
    }

    /**
     * Always shows the forward arrow whatever icon the card had, tinted with the given colour.
     */
    private fun tintCardIcon(card: View, @ColorInt color: Int) {
        card.findViewById<ImageView>(R.id.feature_icon).also {
            it.setColorFilter(color)
            it.setImageDrawable(context?.getDrawable(R.drawable.ic_arrow_forward))
        }
    }

    /**
     * Only the true branch forces the card visible. The false branch just resets the icon and
     * leaves visibility to the statusLabelState observer.
     */
    private fun updateProtectionCard() {
        if (viewModel.protectionState.value == true) {
            tintCardIcon(protectionCard, context!!.color(R.color.argaOrange))
            protectionCard.visibility = View.VISIBLE
        } else {
            setCardIcon(protectionCard, R.drawable.ic_arrow_forward)
        }
    }

    /**
     * Both subscription views start hidden, so at most one ends up visible. The alert card shows
     * for EXPIRED or SUSPENDED, otherwise the banner shows when subscriptionExpiration is true.
     * The fragment parameter is handed to the click listeners.
     */
    private fun subscriptionNaggingBannerChanged(fragment: StatusSelectionFragment) {
        subscriptionNaggingBanner.visibility = View.GONE
        subscriptionAlertCard.visibility = View.GONE

        val showReminder = subscriptionExpirationViewModel.subscriptionExpiration.value
        val state = subscriptionExpirationViewModel.licenseStatus.value
        // A missing owner or child flag counts as false.
        val owner = subscriptionExpirationViewModel.owner.value ?: false
        val child = subscriptionExpirationViewModel.child.value ?: false

        // Any other licence status, including null, falls through to the reminder banner branch.
        if (when(state) {
            FreaGroupData.Subscription.LicenseStatus.EXPIRED -> true
            FreaGroupData.Subscription.LicenseStatus.SUSPENDED -> true
            else -> false
        }) {
            subscriptionAlertCard.visibility = View.VISIBLE

            // Expired: a child gets the trial-expired title and others the expiring title, both
            // with a message. Suspended gets the upgrade title and the message is hidden.
            if(state == FreaGroupData.Subscription.LicenseStatus.EXPIRED) {
                if(child) {
                    subscriptionAlertCardTitleLabel.text =
                            resources.getString(R.string.subscription_alert_trial_expired_title)
                    subscriptionAlertCardMessageLabel.text =
                            resources.getString(R.string.home_nagging_message_expiring)
                } else {
                    subscriptionAlertCardTitleLabel.text =
                            resources.getString(R.string.subscription_alert_expiring_title)
                    subscriptionAlertCardMessageLabel.text =
                            resources.getString(R.string.subscription_alert_expiring_message)
                }
                subscriptionAlertCardMessageLabel.visibility = View.VISIBLE
            } else {
                subscriptionAlertCardTitleLabel.text =
                        resources.getString(R.string.subscription_alert_upgrade_title)
                subscriptionAlertCardMessageLabel.visibility = View.GONE
            }

            // Button rules: a child gets no button. A non-owner gets renewal text and subscribe.
            // An owner with an expired licence gets manage and subscribe. An owner with a
            // suspended licence gets purchase plus the link listener only when a URL exists,
            // otherwise the button is hidden.
            if(child) {
                subscriptionAlertCardActionButton.visibility = View.GONE
            } else {
                subscriptionAlertCardActionButton.visibility = View.VISIBLE
                // The subscribe listener is set first. Only the purchase case below replaces it
                // with the link listener.
                subscriptionAlertCardActionButton.setOnClickListener(ActionButtonClickListener(fragment))

                if(owner) {
                    if(state == FreaGroupData.Subscription.LicenseStatus.EXPIRED) {
                        subscriptionAlertCardActionButton.text =
                                resources.getString(R.string.protection_alert_manage)
                    } else {
                        if (subscriptionExpirationViewModel.subscriptionUrl.value != null) {
                            subscriptionAlertCardActionButton.text =
                                    resources.getString(R.string.protection_alert_purchase)

                            subscriptionAlertCardActionButton.setOnClickListener(ActionLinkClickListener(fragment))
                        } else {
                            subscriptionAlertCardActionButton.visibility = View.GONE
                        }
                    }
                } else {
                    subscriptionAlertCardActionButton.text =
                            resources.getString(R.string.protection_alert_renewal)
                }
            }
            // Reminder tracking runs on both the alert card path and the banner path.
            updateReminderSent()
        } else {
            // A null subscriptionExpiration counts as not showing the banner.
            if (showReminder == true) {
                subscriptionNaggingBanner.visibility = View.VISIBLE

                // A missing day count becomes 0, which selects the expired title below.
                val remainingDays = subscriptionExpirationViewModel.remainingDays.value ?: 0
                val expiryDate = subscriptionExpirationViewModel.expiryDate.value

                // Example: if expiryDate is set and the state is not EXPIRING, the title shows the
                // formatted date. If the state is EXPIRING or there is no date, the day count is
                // used: 0 gives the expired title and 3 gives the plural days-left title.
                if (expiryDate != null
                        && state != FreaGroupData.Subscription.LicenseStatus.EXPIRING) {
                    if(child) {
                        subscriptionNaggingBannerTitleLabel.text =
                                resources.getString(R.string.primary_status_expiry_title,
                                        DateTimeUtils.format(expiryDate))
                    } else {
                        subscriptionNaggingBannerTitleLabel.text =
                                resources.getString(R.string.offline_status_days_left_title,
                                        DateTimeUtils.format(expiryDate))
                    }
                } else {
                    if(remainingDays == 0) {
                        if(child) {
                            subscriptionNaggingBannerTitleLabel.text =
                                    resources.getString(R.string.primary_status_expired_title)
                        } else {
                            subscriptionNaggingBannerTitleLabel.text =
                                    resources.getString(R.string.offline_status_expired_title)
                        }
                    } else {
                        // getQuantityString picks the plural form for remainingDays, and
                        // String.format then inserts the number into that pattern.
                        if(child) {
                            subscriptionNaggingBannerTitleLabel.text =
                                    String.format(
                                            resources.getQuantityString(R.plurals.primary_status_days_left_title,
                                                    remainingDays),
                                            remainingDays)
                        } else {
                            subscriptionNaggingBannerTitleLabel.text =
                                    String.format(
                                            resources.getQuantityString(R.plurals.offline_status_days_left_short_title,
                                                    remainingDays),
                                            remainingDays)
                        }
                    }
                }

                // An owner gets the expired message whether or not child is set. Only non-owners
                // are split by child.
                if (owner) {
                    subscriptionNaggingBannerMessageLabel.text =
                            resources.getString(R.string.home_nagging_message_expired)
                } else {
                    if(child) {
                        subscriptionNaggingBannerMessageLabel.text =
                                resources.getString(R.string.home_nagging_message_expiring)
                    } else {
                        subscriptionNaggingBannerMessageLabel.text =
                                resources.getString(R.string.home_nagging_message_expiring_short)
                    }
                }
                updateReminderSent()
            }
        }

        // The status label mirrors statusText and is hidden when it is null.
        statusProtectionStateCombinedViewModel.let {
            it.statusText.apply {
                if (value != null) {
                    statusLabel.visibility = View.VISIBLE
                    statusLabel.text = value
                } else {
                    statusLabel.visibility = View.GONE
                }
            }
        }

        // ACTIVE shows an untinted arrow and hides the status text and icon. PROVISIONED shows the
        // highlight text, an orange arrow and a warning icon. Any other state adds the tap-here
        // text only when protectionState is true, and otherwise leaves the labels as they were.
        if (privacyStatusViewModel.statusLabelState.value == AvState.ACTIVE) {
            setCardIcon(protectionCard, R.drawable.ic_arrow_forward)

            protectionStatusLabel.visibility = View.GONE
            protectionStatusIcon.visibility = View.GONE
        } else if (privacyStatusViewModel.statusLabelState.value == AvState.PROVISIONED) {
            protectionStatusLabel.visibility = View.VISIBLE
            protectionStatusLabel.text = context?.getString(R.string.av_status_highlight)

            tintCardIcon(protectionCard, context!!.color(R.color.argaOrange))
            protectionStatusIcon.setImageDrawable(context?.getDrawable(R.drawable.ic_warning))
            protectionStatusIcon.visibility = View.VISIBLE
        } else {
            if(viewModel.protectionState.value == true) {
                protectionStatusLabel.apply {
                    visibility = View.VISIBLE
                    text = this@StatusSelectionFragment.resources
                            .getString(R.string.protection_status_tap_here_short)
                }
            }
        }
        // The promotion pulse animates scale toward 1.2 and alpha from 1.0 to 0.5 over 2000 ms,
        // then reverses. One full cycle therefore takes 4 s, and it repeats indefinitely.
        if (viewModel.promotionState.value == true) {
            protectionPromotionLabel.apply {
                text = getString(R.string.subscription_promotion)
                visibility = View.VISIBLE
                // If a pulse already exists, the text and visibility are still refreshed but no
                // second animator is created.
                if (promotionAnimator != null) return@apply

                val pulseDown = AccelerateDecelerateInterpolator()

                // With a single value, the scale holders animate from the label's current scale
                // toward 1.2.
                val animator = ObjectAnimator.ofPropertyValuesHolder(protectionPromotionLabel,
                        PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                        PropertyValuesHolder.ofFloat("scaleY", 1.2f),
                        PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.5f))
                animator.duration = 2000
                animator.repeatCount = ValueAnimator.INFINITE
                animator.interpolator = pulseDown
                animator.repeatMode = ValueAnimator.REVERSE

                val animatorSet = AnimatorSet()
                animatorSet.play(animator)
                animatorSet.start()
                promotionAnimator = animatorSet
            }
        } else {
            protectionPromotionLabel.visibility = View.GONE
        }

        // A null scanStats counts as zero infections and zero suspicious items.
        val infectionCount = avViewModel.scanStats.value?.infected ?: 0
        val suspiciousCount = avViewModel.scanStats.value?.suspicious ?: 0

        // Infections take precedence. Example: with infected 2 and suspicious 5, the label shows
        // the threat plural for 2, in argaCyanOrange, with the alert icon. Each findings branch
        // resets alpha to full after the idle state dimmed it.
        if (infectionCount > 0) {
            avStatusLabel.visibility = View.VISIBLE
            avStatusLabel.setTextColor(context!!.color(R.color.argaCyanOrange))
            avStatusLabel.text = context?.resources?.getQuantityString(
                    R.plurals.secure_browsing_status_threat_summary, infectionCount,
                    infectionCount)
            avStatusLabel.alpha = 1.0f
            avStatusIcon.setImageDrawable(context?.getDrawable(R.drawable.ic_alert))
            avStatusIcon.visibility = View.VISIBLE
        } else if (suspiciousCount > 0) {
            avStatusLabel.visibility = View.VISIBLE
            avStatusLabel.alpha = 1.0f
            avStatusLabel.setTextColor(context!!.color(R.color.argaAmber))
            avStatusLabel.text = context?.resources?.getQuantityString(
                    R.plurals.secure_browsing_status_objects_not_detected,
                    suspiciousCount, suspiciousCount)
            avStatusIcon.setImageDrawable(context?.getDrawable(R.drawable.ic_warning))
            avStatusIcon.visibility = View.VISIBLE
        } else {
            avStatusLabel.visibility = View.GONE
            avStatusIcon.visibility = View.GONE
        }

        // Only an explicit false enters here. While scanning, or when the value is null, a
        // findings-free label stays hidden from the branch above.
        if (avViewModel.scanning.value == false) {
            if (infectionCount == 0 && suspiciousCount == 0) {
                avStatusLabel.visibility = View.VISIBLE
                avStatusIcon.visibility = View.GONE
                avStatusLabel.text = context?.getString(R.string.av_status_highlight)
                avStatusLabel.alpha = dimAlpha
                // Restores the colours saved in onCreateView, undoing any threat colour from an
                // earlier refresh.
                avStatusLabel.setTextColor(defaultTextColor)
            }
        }
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away. Nulling the field lets a new view start a fresh
        // pulse, because the guard in the refresh would otherwise skip it.
        promotionAnimator?.cancel()
        promotionAnimator = null
        super.onDestroyView()
    }

    // Reports the subscription reminder once per fragment instance.
    private fun updateReminderSent() {
        val remainingDays = subscriptionExpirationViewModel.remainingDays.value
        val trialState = subscriptionExpirationViewModel.trialState.value

        // Logs only when both values are known. If either is null the flag stays false, so a later
        // recompute can still send the event.
        if (!subscriptionReminderSent && remainingDays != null
                && trialState != null) {
            // A true trialState is reported as trial and false as paid, along with the remaining
            // day count.
            val properties = tracking.createProperties(
                    "days_left", remainingDays,
                    "subscription_type", if (trialState) "trial" else "paid")

            tracking.logEvent("subscription_reminder", properties, null, true)
            subscriptionReminderSent = true
        }
    }

    override fun screenName(): String {
        return "status_selection_view"
    }

    override fun showsToolbar(): Boolean {
        return true
    }

    override fun showsBottomNavigation(): Boolean {
        return true
    }

    override fun drawsUnderStatusBar(): Boolean {
        return true
    }

    /**
     * Opens the subscription purchase page when a link is available.
     */
    private class ActionLinkClickListener(fragment: StatusSelectionFragment) : View.OnClickListener {

        private val fragment = fragment

        override fun onClick(v: View?) {
            val subscriptionViewModel = fragment.subscriptionExpirationViewModel
            val url = subscriptionViewModel.subscriptionUrl.value
            // A non-blank URL is passed to the model's openUrl, and the method returns.
            if (url != null && !url.isBlank()) {
                subscriptionViewModel.openUrl.value = url
                return
            }
            val complexToFloat = TypedValue.complexToFloat(0)
            SubscriptionExpirationViewModel.decryptString(-16777192 - Color.rgb(0, 0, 0),
                    233 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 31,
                    charArrayOf(), true).intern()
        }
    }

    /**
     * Starts the subscription flow from the alert card.
     */
    private class ActionButtonClickListener(fragment: StatusSelectionFragment) : View.OnClickListener {

        private val fragment = fragment

        override fun onClick(v: View?) {
            // Reads the fragment's own scoped view model to start the subscription flow.
            fragment.viewModel.subscribe()
        }
    }

    /**
     * Applies insets to the card container and top margins to the subscription cards
     * once the container has been measured.
     */
    class CardLayoutListener(v: View, fragment: StatusSelectionFragment)
            : ViewTreeObserver.OnGlobalLayoutListener {

        private val v = v
        private val fragment = fragment

        /**
         * Layout passes before the container has a non-zero width and height are skipped, so the
         * insets below use real measurements.
         */
        override fun onGlobalLayout() {
            fragment.run {
                if(v.measuredWidth <= 0 || v.measuredHeight <= 0) {
                    return
                }

                // Removed before the layout params change, because reassigning them triggers
                // another layout pass that would otherwise run this listener again.
                v.viewTreeObserver.removeOnGlobalLayoutListener(this@CardLayoutListener)
                // Bottom padding equal to the status bar height, with margins set to
                // toolbarMargin, keeps the cards and both subscription views clear of the system
                // bars.
                cardContainer.setPadding(0, 0, 0, statusBarHeight())

                var params = subscriptionNaggingBanner.layoutParams as ConstraintLayout.LayoutParams

                params.topMargin = toolbarMargin()
                subscriptionNaggingBanner.layoutParams = params

                params = subscriptionAlertCard.layoutParams as ConstraintLayout.LayoutParams

                params.topMargin = toolbarMargin()
                subscriptionAlertCard.layoutParams = params
            }
        }
    }
}
