/*
 * Drives the main status screen: it inflates the layout, wires its views to view models, and turns
 * their LiveData into shield colors, scan progress animation, button states and label sizes.
 * onCreateView does all the binding and registers every observer on viewLifecycleOwner, so updates
 * stop with the view. onActivityCreated then finds the nested NavHostFragment, whose NavController
 * backs showsToolbar, navigate and back handling. Scan progress flows from avViewModel.scanState
 * through avScanAnimator to the ring; on FINISHED it goes through avClearAnimator, which hides the
 * ring when it ends. updateLabelLayout recomputes label text sizes only when the visible card's
 * button width changes, using lastVpnWidth as the cached width that onPause clears.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.telteno.ms.elisa.yritystietoturva.R
import app.core.NavigationParams as NavigationTarget
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.telteno.ucf.interfaces.Tracking
import com.telteno.ucf.interfaces.frea.FreaGroupData
import com.telteno.ui.antivirus.AVViewModel
import com.telteno.ui.antivirus.AVViewModel.ScanState.ScanPhase
import app.core.PrivacyViewModel3 as PrivacyStatusViewModel
import com.telteno.ui.statusview.StatusProtectionStateCombinedViewModel
import app.core.StatusSelectionViewModel
import app.core.SubscriptionViewModel2 as SubscriptionExpirationViewModel
import java.text.NumberFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen with shield, VPN, AV and safe-banking cards over a nested navigation host; the detail
 * screens shown in that host reach back into it through the public fields and methods below.
 */
class StatusFragment : BaseFragment() {
    /**
     * Stays null until onActivityCreated finds the nested host; every use goes through a safe
     * call, so earlier calls fall back to the defaults of the calling method.
     */
    private var navController: NavController? = null
    private var shieldView: ShieldView? = null
    private val tracking: Tracking by inject()
    private val privacyStatusViewModel: PrivacyStatusViewModel by sharedViewModel()
    private val avViewModel: AVViewModel by sharedViewModel()
    private val statusProtectionStateCombinedViewModel: StatusProtectionStateCombinedViewModel by sharedViewModel()
    /**
     * Unlike the other view models, which Koin shares with the host activity, this one is scoped
     * to this fragment.
     */
    private val statusSelectionViewModel: StatusSelectionViewModel by viewModel()
    private val subscriptionExpirationViewModel: SubscriptionExpirationViewModel by sharedViewModel()
    private var headerView: ConstraintHostLayout? = null
    private lateinit var flippingView: View
    lateinit var flippingViewVPN: View
    lateinit var flippingViewAV: View
    lateinit var flippingDefaultView: View

    private lateinit var vpnButton: View
    private lateinit var avButton: View
    private lateinit var shieldStatusImage: ImageView
    private lateinit var vpnStatusLabel: TextView
    private lateinit var vpnProtectionLabel: TextView
    private lateinit var vpnConnectingLabel: TextView

    private lateinit var avScanLabel: TextView
    private lateinit var avTurnOnLabel: TextView
    private lateinit var avScanningProgressLabel: TextView
    private lateinit var avScanningLabel: TextView
    lateinit var avScanProgressView: ScanProgressView
    /**
     * Created once in onCreateView and reused; each scan update only resets its float range,
     * duration and delay before starting it again.
     */
    private lateinit var avScanAnimator: ValueAnimator
    private lateinit var avClearAnimator: ValueAnimator
    var flippingViewItem: View? = null
    /**
     * Last destination id passed to navigate; a repeat request for that id is refused until
     * onBackPressed resets it to -1.
     */
    private var lastNavId = 0
    /**
     * When false, scan updates neither show nor animate the ring, and every scan state hides it.
     */
    private var scanEnabled = true
    /**
     * Width the labels were last fitted for; 0 means not fitted, and onPause sets it back to 0 so
     * the next fit always runs.
     */
    private var lastVpnWidth = 0

    override fun screenName(): String {
        return statusViewName()
    }

    override fun isNavigationVisible(): Boolean
        = showsToolbar()

    /**
     * The toolbar is hidden only while the nested controller sits on scanningFragment; with no
     * controller yet, it is shown.
     */
    override fun showsToolbar(): Boolean {
        navController?.currentDestination?.id?.let {
            if (it == R.id.scanningFragment) {
                return false
            }
        }
        return true
    }

    override fun getContentView(): View? = contentViewLocal

    private var contentViewLocal: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_status, container, false)
        // Binding happens before protectionLevel and cardAction are observed below, so the
        // combined view model already has both sources when those observers attach.
        statusProtectionStateCombinedViewModel.bind(privacyStatusViewModel, avViewModel)
        view.findViewById<ShieldView>(R.id.shield_view)?.let { shieldView = it }
        view.findViewById<ConstraintHostLayout>(R.id.top)?.let { headerView = it }
        subscriptionExpirationViewModel.licenseStatus.observe(
            viewLifecycleOwner,
            Observer {
                // EXPIRED and SUSPENDED pick the expired color; every other status, null included,
                // picks the enabled color.
                val state = if (it == FreaGroupData.Subscription.LicenseStatus.EXPIRED ||
                    it == FreaGroupData.Subscription.LicenseStatus.SUSPENDED
                ) {
                    R.color.expired
                } else {
                    R.color.enabled
                }
                // Each view gets its own ColorDrawable instance rather than one drawable set on
                // both views.
                val shieldBackground = ColorDrawable(
                    ColorResolver.resolve(
                        requireContext(),
                        state
                    )
                )
                val headerBackground = ColorDrawable(
                    ColorResolver.resolve(
                        requireContext(),
                        state
                    )
                )
                headerView?.background = headerBackground
                shieldView?.background = shieldBackground
            }
        )

        // true selects CENTER; false and null both fall to HORIZONTAL.
        privacyStatusViewModel.shieldInfo.observe(
            viewLifecycleOwner,
            Observer { move ->
                shieldView?.setAnimationType(if (move == true) ShieldView.AnimationType.CENTER else ShieldView.AnimationType.HORIZONTAL)
            }
        )

        // The value itself is ignored; updateShieldVisibility rereads avStateLive, the same path
        // onResume takes.
        privacyStatusViewModel.avStateLive.observe(
            viewLifecycleOwner,
            { updateShieldVisibility() }
        )

        avScanProgressView = view.findViewById(R.id.av_scan_progress_view) as ScanProgressView
        // Waits for the first layout pass with a nonzero size, removes itself, then centers the
        // scan, e.g. a 300x200 view gets center (150, 100).
        avScanProgressView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (avScanProgressView.measuredWidth > 0 && avScanProgressView.measuredHeight > 0) {
                    avScanProgressView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    avScanProgressView.setScanCenter(PointF(avScanProgressView.width / 2f, avScanProgressView.height / 2f))
                }
            }
        })

        flippingView = view.findViewById(R.id.flipping_view)
        flippingDefaultView = view.findViewById(R.id.flipping_view_shield)
        shieldStatusImage = view.findViewById(R.id.shield_status_image)

        flippingDefaultView.setOnClickListener { handleCardAction() }

        flippingViewAV = view.findViewById(R.id.flipping_view_av)
        avScanLabel = view.findViewById(R.id.av_scan_label)
        // Uppercases whatever text the layout set, using the default locale.
        avScanLabel.text = avScanLabel.text.toString().uppercase(Locale.getDefault())

        avTurnOnLabel = view.findViewById(R.id.av_turn_on_label)
        avScanningProgressLabel = view.findViewById(R.id.av_scanning_progress_label)
        avScanningLabel = view.findViewById(R.id.av_scanning_label)

        flippingViewSafeBanking = view.findViewById(R.id.flipping_view_safe_banking)
        // One fraction digit: progress 0.4567 becomes 45.67 percent, which formats as "45.7%".
        percentFormat.minimumFractionDigits = 1
        percentFormat.maximumFractionDigits = 1
        avScanAnimator = ValueAnimator.ofFloat()
        // Each frame clears the trailing part and writes the interpolated scan progress, so the
        // ring only grows while this animator runs.
        avScanAnimator.addUpdateListener { anim ->
            val update = anim.animatedValue as Float
            avScanProgressView.trailingProgress = 0f
            avScanProgressView.scanProgress = update
        }
        avScanAnimator.interpolator = LinearInterpolator()

        // Animates trailingProgress from 0 to 1 after a scan finishes; its end listener hides the
        // ring.
        avClearAnimator = ValueAnimator.ofFloat()
        avClearAnimator.addUpdateListener { anim ->
            val update = anim.animatedValue as Float
            avScanProgressView.trailingProgress = update
            avScanProgressView.invalidate()
        }
        avClearAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                avScanProgressView.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        statusProtectionStateCombinedViewModel.protectionLevel.observe(viewLifecycleOwner) {
            updateShieldImage()
        }
        // updateScanState runs first for every phase, so the labels switch even when scanEnabled
        // is false and the ring is not animated.
        avViewModel.scanState.observe(viewLifecycleOwner) { state ->
            updateScanState(state?.phase)
            if ((state?.phase == ScanPhase.SCANNING) || (state?.phase == ScanPhase.FINISHED)) {
                // The percent label follows progress for SCANNING and FINISHED regardless of
                // scanEnabled.
                avScanningProgressLabel.text = percentFormat.format(state.progress)
                if (scanEnabled) {
                    // The first SCANNING update while the ring is hidden resets both progress
                    // values, shows the ring and stops any pending clear animation.
                    if (state.phase === ScanPhase.SCANNING && avScanProgressView.visibility !== View.VISIBLE) {
                        avScanProgressView.trailingProgress = 0f
                        avScanProgressView.scanProgress = 0f
                        avScanProgressView.visibility = View.VISIBLE
                        avClearAnimator.cancel()
                    }
                    val oldValue = avScanProgressView.scanProgress
                    val newValue = state.progress
                    avScanAnimator.setFloatValues(oldValue, newValue)
                    // Duration is 1000 ms per full unit of progress, with a floor of 100 ms: 0.20
                    // to 0.45 takes 250 ms, while 0.50 to 0.52 gives 20 ms and is raised to 100
                    // ms.
                    avScanAnimator.duration = Math.max(100, (Math.abs(newValue - oldValue) * 1000).toLong())
                    avScanAnimator.startDelay = 0
                    avScanAnimator.start()
                }
            }
            if (state?.phase === ScanPhase.FINISHED) {
                // A visible ring is pinned at full progress, then cleared over 750 ms after a 1000
                // ms delay. Otherwise both values are zeroed at once, with no animation.
                if (avScanProgressView.getVisibility() === View.VISIBLE && scanEnabled) {
                    // Hide the scan progress in a second
                    avScanProgressView.scanProgress = 1f
                    avClearAnimator.setFloatValues(0f, 1f)
                    avClearAnimator.duration = 750
                    avClearAnimator.startDelay = 1000
                    avClearAnimator.start()
                } else {
                    avScanProgressView.trailingProgress = 0f
                    avScanProgressView.scanProgress = 0f
                    avScanProgressView.invalidate()
                }
            }
            // IDLE, ERROR and CANCELED hide the ring immediately, as does scanEnabled being false;
            // after FINISHED the ring stays until the clear animator ends.
            if ((state?.phase === ScanPhase.IDLE) || (state?.phase === ScanPhase.ERROR) || (state?.phase === ScanPhase.CANCELED) || (!scanEnabled)) {
                avScanProgressView.visibility = View.GONE
            }
        }

        // A change in the enabled state re-runs the label logic for the current scan phase.
        avViewModel.enabledState.observe(viewLifecycleOwner) {
            updateScanState(avViewModel.scanState.value?.phase)
        }
        val avButtonView: ImageView = view.findViewById(R.id.av_button)

        avButtonView.setOnClickListener {
            // With no scan stats, the tracked last scan date falls back to the epoch.
            val lastScanDate = avViewModel.scanStats.value?.lastScanDate ?: Date(0L)
            val params = avViewModel.tracking.track("last_scan_date", lastScanDate)
            avViewModel.tracking.track("av_feature_view", "av_scan_action", params, null, false)
            // Clicks are tracked every time but act only while no scan is running. AVAILABLE opens
            // a subscription screen (the corporate one when isCorporate), PROVISIONED posts a
            // turn-on request, ACTIVE posts a scan request, and any other state does nothing.
            if (avViewModel.scanState.value?.phase != ScanPhase.SCANNING) {
                when (avViewModel.avState.value) {
                    AvState.AVAILABLE -> {
                        if (avViewModel.isCorporate) {
                            avViewModel.navigator.navigate(NavigationTarget(Screen.SUBSCRIPTION_VIEW_CORPORATE, null))
                        } else {
                            avViewModel.navigator.navigate(NavigationTarget(Screen.SUBSCRIPTION_VIEW, null))
                        }
                    }
                    AvState.PROVISIONED -> avViewModel.turnOnRequests.post(true)
                    AvState.ACTIVE -> avViewModel.scanRequests.post(true)
                    else -> {}
                }
            }
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(avButtonView)
        avButton = avButtonView
        flippingViewVPN = view.findViewById(R.id.flipping_view_vpn)
        vpnConnectingLabel = view.findViewById(R.id.vpn_connecting_label)
        vpnProtectionLabel = view.findViewById(R.id.vpn_protection_label)
        vpnProtectionLabel.text = requireContext().getString(R.string.protected_by)
        vpnStatusLabel = view.findViewById(R.id.vpn_status_label)
        // Starts from the uppercased disconnected text.
        vpnStatusLabel.text = resources.getString(R.string.vpn_status_short_disconnected).uppercase(Locale.getDefault())

        val vpnButtonView: ImageView = view.findViewById(R.id.button_vpn)
        vpnButtonView.setOnClickListener { handleStatusClick() }
        vpnButton = vpnButtonView

        val circle1: ImageView = view.findViewById(R.id.vpn_connecting_background_ring1)
        val circle2: ImageView = view.findViewById(R.id.vpn_connecting_background_ring2)
        val circle3: ImageView = view.findViewById(R.id.vpn_connecting_background_ring3)
        // The three ring images go to VpnConnectionAnimator as a list, in ring order.
        val c = Arrays.asList<ImageView>(circle1, circle2, circle3)

        // Receives the VPN button, the rings, the labels, this fragment and
        // privacyStatusViewModel.vpnState.
        VpnConnectionAnimator(
            vpnButtonView,
            c,
            null,
            vpnProtectionLabel,
            vpnStatusLabel,
            vpnConnectingLabel,
            this,
            privacyStatusViewModel.vpnState
        )

        vpnProtectionLabel = view.findViewById(R.id.vpn_protection_label)

        // The VPN button's clickability follows the flag; null values leave it as it is.
        privacyStatusViewModel.vpnButtonEnabled.observe(
            viewLifecycleOwner,
            Observer<Boolean?> { enabled ->
                if (enabled != null) {
                    vpnButtonView.isClickable = enabled
                }
            }
        )

        // Only non-null values re-run updateScanState, which applies the turn-on override when the
        // flag is false.
        avViewModel.avButtonEnabled.observe(
            viewLifecycleOwner,
            object : Observer<Boolean?> {
                override fun onChanged(enabled: Boolean?) {
                    if (enabled != null) {
                        statusViewName()
                        updateScanState(avViewModel.scanState.value?.phase)
                    }
                }
            }
        )

        // Each button fits the labels once, after its first nonzero measurement; updateLabelLayout
        // itself picks the width of whichever card is visible.
        vpnButton.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (vpnButton.getMeasuredWidth() > 0 && vpnButton.getMeasuredHeight() > 0) {
                    vpnButton.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    updateLabelLayout()
                }
            }
        })

        avButton.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (avButton.getMeasuredWidth() > 0 && avButton.getMeasuredHeight() > 0) {
                    avButton.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    updateLabelLayout()
                }
            }
        })

        // Starts the user-type lookup, whose result statusViewName and the VPN click tracking read
        // back through the view model.
        privacyStatusViewModel.userTypeUseCase.execute(Unit, privacyStatusViewModel.userTypeCallback)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host is looked up in the child fragment manager; if it is absent, navController
        // stays null.
        val navHost: NavHostFragment? = childFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        val controller: NavController? = navHost?.navController
        navController = controller
        controller?.currentDestination
        statusViewName()
        // Starts the shield animation; updateShieldVisibility stops it again when the AV state is
        // neither ACTIVE nor PROVISIONED.
        shieldView?.start()
    }

    override fun onPause() {
        super.onPause()
        shieldView?.stop()
        // Clearing the cached width makes the onResume fit recompute label sizes.
        lastVpnWidth = 0
    }

    override fun onResume() {
        super.onResume()
        updateShieldVisibility()
        updateLabelLayout()
        // Refreshes only when the last stats report infections or suspicious items; with no stats,
        // nothing happens.
        avViewModel.scanStats.value?.let { stats ->
            if (stats.infectionCount > 0 || stats.suspiciousCount > 0) {
                avViewModel.refresh()
            }
        }
    }
    /**
     * ACTIVE or PROVISIONED shows and starts the shield. Any other state, null included, makes it
     * INVISIBLE, which keeps its layout space, and stops it.
     */
    private fun updateShieldVisibility() {
        val status = privacyStatusViewModel.avStateLive.value
        when {
            status == AvState.ACTIVE || status == AvState.PROVISIONED -> {
                shieldView?.visibility = View.VISIBLE
                shieldView?.start()
            } else -> {
                shieldView?.visibility = View.INVISIBLE
                shieldView?.stop()
            }
        }

    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    /**
     * Resets lastNavId so the same destination can be opened again. Returns the pop result, or
     * false when there is no controller or popBackStack throws IllegalArgumentException.
     */
    override fun onBackPressed(): Boolean {
        return try {
            lastNavId = -1
            navController?.popBackStack() ?: false
        } catch (e: IllegalArgumentException) {
            statusViewName()
            false
        }
    }

    // The drawer's reselect unwinds the status host as back does (its detail screens back to the cards).
    override fun hasBackStack(): Boolean = navController?.previousBackStackEntry != null

    /**
     * Delegates to onBackPressed and drops its result.
     */
    override fun popBackStack() {
        onBackPressed()
    }

    /**
     * Returns true once the navigate call is made. The call is refused when id equals the current
     * destination or the last requested id: navigate(A) twice gives false the second time until
     * back resets lastNavId. With no controller, currentId is -1, and the id is still recorded and
     * true returned.
     */
    fun navigate(id: Int, args: Bundle?): Boolean {
        val currentId: Int = try {
            navController?.currentDestination?.id ?: -1
        } catch (e: Exception) {
            statusViewName()
            return false
        }

        try {
            if ((id == currentId) || (id == lastNavId)) {
                statusViewName()
                return false
            }
            lastNavId = id
            navController?.navigate(id, args, null, null)
            return true
        } catch (e: Exception) {
            statusViewName()
            return false
        }
    }

    /**
     * Returns statusText, which callers outside the fragment set.
     */
    override fun title() = statusText
    var statusText = ""
    /**
     * Uses the default locale; its fraction digits are fixed in onCreateView.
     */
    private val percentFormat = NumberFormat.getPercentInstance()
    lateinit var flippingViewSafeBanking: View

    /** The shown detail screen's action view (DetailStatusFragment.createStatusDetail). */
    var statusDetail: View? = null

    /** A container the shown detail screen shows or hides (DetailStatusFragment.isContentVisible). */
    var statusContainer: View? = null

    /** Whether the AV scan ring follows a running scan; the shown detail screen sets it. */
    var scanActive: Boolean
        get() = scanEnabled
        set(value) {
            scanEnabled = value
        }

    /**
     * Public entry to the card flip for the detail screens.
     */
    fun flipViews(front: View?, back: View?, leftToRight: Boolean) {
        flipCard(front, back, leftToRight)
    }

    /** Fits the labels of the card side that the shown detail screen picked. */
    fun updateLayout() {
        updateLabelLayout()
    }

    /**
     * Rotates flippingView to plus or minus 90 degrees, swaps visibility at the edge-on point,
     * then rotates back to 0. Both front and back must be non-null, because they are dereferenced
     * when the first half ends.
     */
    private fun flipCard(front: View?, back: View?, leftToRight: Boolean) {
        // leftToRight runs 0 to -90 and then 90 to 0; otherwise 0 to 90 and then -90 to 0, so the
        // second half always enters from the opposite edge.
        val anim1: ValueAnimator = ValueAnimator.ofFloat(0f, if (leftToRight) -90f else 90f)
        anim1.addUpdateListener { animation -> flippingView!!.rotationY = animation.animatedValue as Float }
        anim1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                front!!.visibility = View.GONE
                back!!.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        anim1.interpolator = AccelerateInterpolator()
        val anim2: ValueAnimator = ValueAnimator.ofFloat(if (leftToRight) 90f else -90f, 0f)
        anim2.addUpdateListener { animation ->
            flippingView!!.rotationY = animation.animatedValue as Float
        }
        anim2.interpolator = DecelerateInterpolator()
        val set: AnimatorSet = AnimatorSet()
        set.playSequentially(anim1, anim2)
        // AnimatorSet applies this duration to each child, so the sequential flip lasts 400 ms in
        // total.
        set.duration = 200
        set.start()
    }

    /**
     * Defers label fitting until the root view has a nonzero size, then removes the listener so
     * the fit runs once per call.
     */
    override fun onResumeLayout() {
        super.onResumeLayout()
        view?.let { root ->
            root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (root.measuredWidth > 0 && root.measuredHeight > 0) {
                        root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        updateLabelLayout()
                    }
                }
            })
        }
    }

    /**
     * Takes the width from the VPN button if that card is visible, otherwise from the AV button;
     * with neither card visible it returns without touching the cache.
     */
    private fun updateLabelLayout() {
        val width: Int
        if (flippingViewVPN.visibility === View.VISIBLE) {
            width = vpnButton.width
            statusViewName()
        } else if (flippingViewAV.visibility === View.VISIBLE) {
            width = avButton.width
            statusViewName()
        } else {
            statusViewName()
            return
        }
        // Skips work when the width is unchanged, e.g. flipping between cards whose buttons are
        // both 240 px wide.
        if (width == lastVpnWidth) return

        val uppConnectedText = resources.getString(R.string.vpn_status_short_connected).uppercase(Locale.getDefault())
        val uppVpnOffText = resources.getString(R.string.vpn_status_short_disconnected).uppercase(Locale.getDefault())
        val uppScanText = resources.getString(R.string.action_av_scan).uppercase(Locale.getDefault())

        // All three uppercased strings are passed together, so one size comes back for every text
        // the status label can show.
        val textSize = androidx.appcompat.R.if_.read(
            resources,
            width, vpnStatusLabel, arrayOf(uppConnectedText, uppVpnOffText, uppScanText)
        )

        // The connecting string is split on spaces and its words passed separately, giving the
        // connecting label its own size.
        val connectSize = androidx.appcompat.R.if_.read(
            resources,
            width,
            vpnConnectingLabel,
            getString(R.string.vpn_status_connecting).split(" ").toTypedArray()
        )
        // The same size goes to both the VPN status label and the AV scan label, so the two cards'
        // labels match.
        androidx.appcompat.R.if_.RemoteActionCompatParcelizer(vpnStatusLabel, textSize)
        androidx.appcompat.R.if_.RemoteActionCompatParcelizer(avScanLabel, textSize)
        vpnConnectingLabel.textSize = connectSize

        // Cached only after a full recompute, so an early return never marks a width as fitted.
        lastVpnWidth = width
    }

    // Name under which this screen is tracked; child profiles have their own view name.
    fun statusViewName(): String {
        // Sub-users are tracked under the child view name; every other user type gets the default
        // name.
        return if (privacyStatusViewModel.currentUserType() == UserType.SUB_USER) "child_status_view" else "status_view"
    }

    /**
     * Tracks the switch with the opposite of the current ACTIVE state and a child-profile flag,
     * then acts by state. AVAILABLE opens a subscription screen, PROVISIONED posts a toggle,
     * ACTIVE posts a toggle for USER but opens the turn-off confirmation dialog for SUB_USER, and
     * any other combination does nothing.
     */
    private fun handleStatusClick() {
        statusViewName()

        val vpnOn = privacyStatusViewModel.avStateLive.value === AvState.ACTIVE
        val switchLocation = "status_vpn_view"
        val action = "vpn_switch_action"
        val vpnEvent = "vpn_activated"
        val params = privacyStatusViewModel.tracking.track(
            vpnEvent,
            !vpnOn,
            "is_child_profile",
            privacyStatusViewModel.userType.value === UserType.SUB_USER
        )

        privacyStatusViewModel.tracking.track(switchLocation, action, params, null, false)
        if (privacyStatusViewModel.avStateLive.value === AvState.AVAILABLE) {
            if (privacyStatusViewModel.isCorporate) {
                privacyStatusViewModel.navigator.navigate(NavigationTarget(Screen.SUBSCRIPTION_VIEW_CORPORATE, null))
            } else {
                privacyStatusViewModel.navigator.navigate(NavigationTarget(Screen.SUBSCRIPTION_VIEW, null))
            }
        } else if (privacyStatusViewModel.avStateLive.value === AvState.PROVISIONED) {
            privacyStatusViewModel.toggleRequests.post(Unit)
        } else if (privacyStatusViewModel.avStateLive.value === AvState.ACTIVE && privacyStatusViewModel.userType.value === UserType.USER) {
            privacyStatusViewModel.toggleRequests.post(Unit)
        } else if (privacyStatusViewModel.avStateLive.value === AvState.ACTIVE && privacyStatusViewModel.userType.value === UserType.SUB_USER) {
            privacyStatusViewModel.navigator.navigate(NavigationTarget(Screen.VPN_TURN_OFF_CONFIRMATION_DIALOG, null))
        }
    }

    /**
     * Maps the combined view model's card action: ONE toggles AV, TWO selects VPN, THREE selects
     * safe banking, and null does nothing.
     */
    private fun handleCardAction() {
        when (statusProtectionStateCombinedViewModel.cardAction.value) {
            AvCardAction.ONE -> avViewModel.toggle()
            AvCardAction.TWO -> statusSelectionViewModel.selectVpn()
            AvCardAction.THREE -> statusSelectionViewModel.selectSafeBanking()
            null -> {}
        }
    }

    /**
     * The scan label and the AV button's enabled and clickable flags always change together.
     */
    private fun updateScanButtons(enabled: Boolean) {
        if (enabled) {
            avScanLabel?.isEnabled = true
            avButton?.isEnabled = true
            avButton?.isClickable = true
        } else {
            avScanLabel?.isEnabled = false
            avButton?.isEnabled = false
            avButton?.isClickable = false
        }
    }

    /**
     * SCANNING shows the progress labels. Any other phase shows the scan label and sets the
     * buttons from enabledState, where null counts as disabled.
     */
    private fun updateScanState(state: ScanPhase?) {
        statusViewName()
        if (state == ScanPhase.SCANNING) {
            avScanLabel.visibility = View.INVISIBLE
            avTurnOnLabel.visibility = View.INVISIBLE
            avScanningProgressLabel?.visibility = View.VISIBLE
            avScanningLabel?.visibility = View.VISIBLE
        } else {
            avScanLabel.visibility = View.VISIBLE
            avTurnOnLabel?.visibility = View.INVISIBLE
            avScanningProgressLabel?.visibility = View.INVISIBLE
            avScanningLabel?.visibility = View.INVISIBLE
            avButton.contentDescription = context?.getString(R.string.action_av_scan)
            statusViewName()
            updateScanButtons(avViewModel.enabledState.value == true)
        }
        // Only an explicit false applies this override, after the phase logic: the turn-on label
        // replaces the scan label, while the button stays enabled and clickable. A null value
        // leaves the phase result in place.
        if (avViewModel.avButtonEnabled.value == false) {
            avScanLabel.visibility = View.INVISIBLE
            avTurnOnLabel.visibility = View.VISIBLE
            avButton.contentDescription = context?.getString(R.string.av_turn_on)
            avScanLabel.isEnabled = false
            avButton.isEnabled = true
            avButton.isClickable = true
        }
    }

    /**
     * Each protection level shows its own bullet drawable and EMPTY hides the image; null or any
     * other value leaves the image as it was.
     */
    private fun updateShieldImage() {
        when (statusProtectionStateCombinedViewModel.protectionLevel.value) {
            ProtectionLevel.PROTECTED -> {
                shieldStatusImage.visibility = View.VISIBLE
                shieldStatusImage.setImageDrawable(context?.getDrawable(R.drawable.bullet))
            }
            ProtectionLevel.WARNING_YELLOW -> {
                shieldStatusImage.visibility = View.VISIBLE
                shieldStatusImage.setImageDrawable(context?.getDrawable(R.drawable.bullet2))
            }
            ProtectionLevel.WARNING_RED -> {
                shieldStatusImage.visibility = View.VISIBLE
                shieldStatusImage.setImageDrawable(context?.getDrawable(R.drawable.bullet3))
            }
            ProtectionLevel.EMPTY -> {
                shieldStatusImage.visibility = View.INVISIBLE
            }
            else -> {}
        }
    }
}
