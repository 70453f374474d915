/*
 * Lays out a status detail screen: the root's height is split between a fixed-height content area,
 * a spacer and a bottom view, and this detail screen's state is passed to a StatusFragment two
 * levels up. A global layout listener on the root calls updateLayout on each layout pass, and the
 * split is recomputed only when the root height differs from lastHeight. The lateinit views are
 * bound in onViewCreated, so updateLayout and refreshLayout must not run before it. In
 * onActivityCreated the screen pushes its title, action view, flipping view, content visibility
 * and scan state into the grandparent StatusFragment.
 */
package app.core

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.R

abstract class DetailStatusFragment : BaseFragment() {

    private var contentLayout: ConstraintLayout? = null

    private lateinit var bottomView: View

    private lateinit var spacer: Space

    private var contentVisible = false

    private lateinit var rootLayout: ConstraintLayout

    private var scanInProgress = false

    /**
     * Height the last split was computed for; refreshLayout sets it to -1, which no measured
     * height equals, so the next pass always recomputes.
     */
    private var lastHeight: Int = 0

    private var globalLayoutListener: GlobalLayoutListener? = null

    /**
     * Holds the fragment and forwards every global layout pass to updateLayout, which returns
     * early while the height is unchanged.
     */
    private class GlobalLayoutListener(private val fragment: DetailStatusFragment) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            fragment.updateLayout()
        }
    }

    open val isContentVisible: Boolean
        get() = contentVisible

    open val isScanInProgress: Boolean
        get() = scanInProgress

    /** Whether the screen offers a site selection; only the privacy screen does. */
    open val isSiteSelectionEnabled: Boolean
        get() = false

    /** The name tracking events of this screen are sent under. */
    open val trackingKey: String
        get() = getScreenName()

    /** The screen's settings button, or null when it has none. */
    open fun getSettingsView(): View? = null

    /** The view the status screen shows as this screen's action: its settings button. */
    open fun getActionView(): View? = getSettingsView()

    /** The feature this screen stands for in analytics. */
    open fun getFeatureId(): String = getScreenName()

    /** Drops what the screen keeps of its views. */
    open fun clearState() {
    }

    /** The text the status screen shows for this screen: its title. */
    open fun buildStatusText(): CharSequence = title()

    /** The view the status screen shows beside its title for this screen: its action view. */
    open fun createStatusDetail(): View? = getActionView()

    /** Makes the next layout pass split the height again. */
    open fun refreshLayout() {
        lastHeight = -1
        rootLayout.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lateinit fields are assigned here before the listener is registered, because
        // updateLayout reads spacer, bottomView and rootLayout.
        val rootView: ConstraintLayout = view.findViewById(2131297192)
        rootLayout = rootView.findViewById(2131297192)
        spacer = rootView.findViewById(R.id.spacer)
        bottomView = rootView.findViewById(2131296463)
        contentLayout = rootView.findViewById(2131297193)

        val bottomPadding = bottomInset
        // The bottom inset becomes bottom padding only when shouldHideBottomPadding and
        // hasBottomView are both false.
        rootLayout.setPadding(0, 0, 0, if (shouldHideBottomPadding() || hasBottomView()) 0 else bottomPadding)
        globalLayoutListener = GlobalLayoutListener(this).also { rootLayout.viewTreeObserver.addOnGlobalLayoutListener(it) }

        val scrollView = rootView.findViewById<View>(2131297083)
        // With a TouchIgnoringScrollView the spacer is set as its ignored view and the method
        // returns without calling refreshLayout, so the first split waits for a layout pass.
        if (scrollView is TouchIgnoringScrollView) {
            scrollView.setIgnoreView(spacer)
            return
        }
        refreshLayout()
    }

    override fun onResume() {
        super.onResume()
        updateLayout()
    }

    // Splits the root height between the content, the spacer and the bottom view by the configured ratio
    protected fun updateLayout() {
        val h = rootLayout.height
        if (h != lastHeight) {
            val tv = TypedValue()
            resources.getValue(com.telteno.ms.elisa.yritystietoturva.R.dimen.status_content_ratio, tv, true)
            // The ratio resource is read as a float, so with a ratio of 0.4 and h = 1000,
            // offsetTop is 400: content is fixed at 400, the spacer ranges from 400 to 1000, and
            // the bottom view gets at least 600.
            val offsetTop = (h * tv.float).toInt()
            contentLayout?.let { layout ->
                (layout.layoutParams as ConstraintLayout.LayoutParams).apply {
                    constrainedHeight = true
                    matchConstraintMinHeight = offsetTop
                    matchConstraintMaxHeight = offsetTop
                }
            }
            (spacer.layoutParams as ConstraintLayout.LayoutParams).apply {
                constrainedHeight = true
                matchConstraintMinHeight = offsetTop
                matchConstraintMaxHeight = h
            }
            (bottomView.layoutParams as ConstraintLayout.LayoutParams).apply {
                matchConstraintMinHeight = h - offsetTop
                // When the root is taller than wide, the bottom view gets a fixed height of 600 in
                // the example; otherwise it gets 0, which ConstraintLayout treats as
                // match-constraint.
                height = if (h > rootLayout.width) matchConstraintMinHeight else 0
                matchConstraintMaxHeight = h
            }
            // The height is recorded before the layout requests, so the layout pass they trigger
            // sees an unchanged height and does not recompute.
            lastHeight = h
            spacer.requestLayout()
            bottomView.requestLayout()
            contentLayout?.requestLayout()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val parent = parentFragment
        // Everything below runs only when the grandparent fragment is a StatusFragment; otherwise
        // nothing is passed on.
        val parent2 = parent?.parentFragment as? StatusFragment
        if (parent2 != null) {
            val statusFragment = parent2
            statusFragment.updateLayout()
            refreshLayout()
            statusFragment.statusText = buildStatusText().toString()
            statusFragment.statusDetail = createStatusDetail()

            // First call means the StatusFragment has no flipping view yet; the old view is kept
            // for the flip back below.
            val isFirstCall = (statusFragment.flippingViewItem == null)
            val oldFlippingView = statusFragment.flippingViewItem
            val newFlippingView: View?

            when (this) {
                is AntivirusScanFragment -> newFlippingView = statusFragment.flippingViewAV

                is VpnStatusFragment -> {
                    newFlippingView = statusFragment.flippingViewVPN
                }

                is PrivacyStatusFragment -> {
                    newFlippingView = statusFragment.flippingViewVPN
                }

                is SecureBrowsingStatusFragment -> {
                    newFlippingView = statusFragment.flippingViewSafeBanking
                }

                else -> newFlippingView = null
            }

            statusFragment.flippingViewItem = newFlippingView

            // A flip away from the default view happens only on the first call. Losing a flipping
            // view flips back to the default. On later calls the new view is shown without a flip.
            if (newFlippingView != null && isFirstCall) {
                statusFragment.flipViews(statusFragment.flippingDefaultView, newFlippingView, true)
            }

            if (newFlippingView == null && oldFlippingView != null) {
                statusFragment.flipViews(oldFlippingView, statusFragment.flippingDefaultView, false)
            }

            if (!isFirstCall && newFlippingView != null) {
                statusFragment.flippingDefaultView.visibility = View.GONE
                newFlippingView.visibility = View.VISIBLE
            }

            // INVISIBLE rather than GONE keeps the container's space in the layout.
            statusFragment.statusContainer?.visibility = if (isContentVisible) View.VISIBLE else View.INVISIBLE

            // The scan progress view is only hidden here, never shown; a running scan only sets
            // scanActive.
            if (isScanInProgress) {
                statusFragment.scanActive = true
            } else {
                statusFragment.avScanProgressView.visibility = View.GONE
                statusFragment.scanActive = false
            }

            val context = statusFragment.context
            // The layout is recomputed only after an activity that implements NavigationCallbacks
            // has been told about the StatusFragment.
            if (context is NavigationCallbacks) {
                context.onFragmentAttached(statusFragment)
                statusFragment.updateLayout()
            }
        }
    }

    override fun onDestroyView() {
        // The listener is removed through the activity's decor view tree observer and the
        // reference is cleared before the view is torn down.
        globalLayoutListener?.let { requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        globalLayoutListener = null
        super.onDestroyView()
    }
}
