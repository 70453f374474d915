/*
 * Shows the VPN tutorial as a full-screen dialog that cannot be cancelled, built around the VPN
 * connect button. onCreateView binds the views, wires the clicks to view model use cases and hides
 * the tutorial card. It also registers a layout listener so text sizes are fitted once the button
 * has a real width, and onResume fits them again. lastWidth records the width last fitted, and
 * onPause clears it so the next resume refits. The skip button appears only when the delayed
 * reveal in onStart has run and the view model does not ask to hide it, and the dialog dismisses
 * itself when isDialogVisible becomes false.
 */
package app.core

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class VpnTutorialFragment : BaseFragment() {

    /**
     * Button width the text sizes were last computed for; 0 means no fit is recorded.
     */
    private var lastWidth = 0
    private lateinit var vpnButton: ImageView
    private lateinit var skipButton: Button
    private lateinit var titleLabel: TextView
    private lateinit var descriptionLabel: TextView
    private lateinit var cardBackgroundView: View
    private lateinit var cardView: View
    private lateinit var vpnProtectionLabel: TextView
    private lateinit var vpnStatusLabel: TextView
    private lateinit var vpnConnectingLabel: TextView
    /**
     * Stays false until the delayed reveal runs, so setSkipButtonHidden keeps the button invisible
     * before then whatever the view model says.
     */
    private var canShowSkipButton = false

    private val viewModel: VpnTutorialViewModel by viewModel()

    override fun screenName() = "vpn_introduction_view"

    init {
        // Set in the constructor so the style is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.VpnWalkthroughDialog)
    }

    override fun onResume() {
        super.onResume()
        adjustTextSizes()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the width makes the adjustTextSizes call in onResume recompute even if the
        // button keeps its size.
        lastWidth = 0
    }

    override fun onStart() {
        super.onStart()

        // Makes the dialog window fill the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Reveal the tutorial card one second after the dialog has started.
        Handler().postDelayed({
            canShowSkipButton = true
            cardBackgroundView.visibility = View.VISIBLE
            cardView.visibility = View.VISIBLE
            titleLabel.visibility = View.VISIBLE
            descriptionLabel.visibility = View.VISIBLE

            // A null value counts as "do not hide". Until this runs, the skip button stays GONE
            // from onCreateView.
            setSkipButtonHidden(viewModel.shouldHideSkipButton.value ?: false)
        }, 1000)
    }

    // Recomputes the label text sizes so they fit the current width of the VPN button.
    internal fun adjustTextSizes() {
        // Before layout the width is 0, which matches the initial lastWidth, so nothing is
        // computed until the listener fires with a real size.
        val newWidth = vpnButton.width
        if (newWidth != lastWidth) {
            val resourceBundle = resources
            // The three uppercased strings go to fitTextSize together to get one size for the
            // status label.
            val resourceValues = arrayOf(
                resourceBundle.getString(R.string.vpn_status_short_connected).uppercase(Locale.getDefault()),
                resourceBundle.getString(R.string.vpn_status_short_disconnected).uppercase(Locale.getDefault()),
                resourceBundle.getString(R.string.action_av_scan).uppercase(Locale.getDefault())
            )

            val statusSize = resourceBundle.fitTextSize(newWidth, vpnStatusLabel, resourceValues)
            val text = getString(R.string.vpn_status_connecting)
            // The connecting text is split on single spaces, so each word is a separate candidate:
            // "a b" becomes ["a", "b"].
            val connectingSize = resourceBundle.fitTextSize(newWidth, vpnConnectingLabel, text.split(" ").toTypedArray())

            vpnStatusLabel.applyTextSize(statusSize)
            vpnConnectingLabel.setTextSize(connectingSize)

            // Recorded only after both sizes are applied, so each width change refits once.
            lastWidth = newWidth
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_vpn_tutorial_layout, container, false)
        // Back presses and outside touches do not close the dialog. The skip button is the way
        // out.
        isCancelable = false

        cardBackgroundView = view.findViewById(R.id.bottom_card_bottom_background)
        cardView = view.findViewById(R.id.bottom_card)
        titleLabel = view.findViewById(R.id.title_label)
        skipButton = view.findViewById(R.id.skip_button)
        descriptionLabel = view.findViewById(R.id.description_label)

        skipButton.setBackgroundColor(Color.TRANSPARENT)
        vpnButton = view.findViewById(R.id.vpn_circleProtectionView)
        vpnButton.setOnClickListener {
            viewModel.connectVpn.execute(Unit)
                .subscribeWithHandlers(VpnActivatedTracker(viewModel), IgnoreErrorHandler.INSTANCE, IgnoreCompletionHandler)
        }

        vpnConnectingLabel = view.findViewById(R.id.vpn_connecting_label)
        vpnProtectionLabel = view.findViewById(R.id.vpn_protection_label)
        vpnProtectionLabel.text = requireContext().getString(R.string.vpn_mainView_vpnProtectionTitle)
        vpnStatusLabel = view.findViewById(R.id.vpn_status_label)
        vpnStatusLabel.setText(resources.getString(R.string.vpn_status_short_disconnected).uppercase())
        // The listener removes itself after the first layout with a nonzero size, so this refit
        // happens once per view.
        vpnButton.getViewTreeObserver().addOnGlobalLayoutListener(VpnLayoutListener(vpnButton, this))

        val imageViewArray = arrayOf<ImageView>(
            view.findViewById(R.id.vpn_tutorial_background_ring1),
            view.findViewById(R.id.vpn_tutorial_background_ring2),
            view.findViewById(R.id.vpn_tutorial_background_ring3)
        )

        VpnConnectionAnimator(vpnButton, null, imageViewArray.asList(), vpnProtectionLabel, vpnStatusLabel, vpnConnectingLabel, this, viewModel.vpnStatus)

        // Everything stays hidden until the delayed reveal in onStart; skipButton is GONE rather
        // than invisible.
        cardBackgroundView.visibility = View.GONE
        cardView.visibility = View.GONE
        titleLabel.visibility = View.GONE
        skipButton.visibility = View.GONE
        descriptionLabel.visibility = View.GONE

        // Null values are ignored, so they leave the current visibility as it is.
        viewModel.shouldHideSkipButton.observe(viewLifecycleOwner, Observer { shouldHide -> shouldHide?.let(::setSkipButtonHidden) })
        skipButton.setOnClickListener {
            // Setting this to false fires the observer below, which dismisses the dialog.
            viewModel.isDialogVisible.value = false
            VpnTutorialViewModel.markTutorialShown(viewModel)
            VpnTutorialViewModel.getAdvanceToNextLaunchTargetUseCase(viewModel).execute(true)
        }

        viewModel.isDialogVisible.observe(viewLifecycleOwner, Observer { isDialogVisible -> if (isDialogVisible == false) dismiss() })

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setSkipButtonHidden(hidden: Boolean) {
        // INVISIBLE keeps the button's layout space, so hiding it does not shift the card.
        skipButton.visibility = if (canShowSkipButton && !hidden) View.VISIBLE else View.INVISIBLE
    }
}
