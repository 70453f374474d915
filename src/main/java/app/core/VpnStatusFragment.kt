/*
 * Builds the VPN status detail screen: it inflates the layout, fills fixed labels from string
 * resources and binds the remaining views to LiveData on a view model shared with the host
 * activity. Traffic statistics, connection status, status-text visibility and the promotion flag
 * each get an observer tied to the view lifecycle, so updates stop once the view is destroyed. A
 * settings button is created in code rather than inflated, and the host gets it through
 * getSettingsView; tapping it logs a tracking event and requests navigation to privacy settings
 * through the view model. onResume clears the promotion use-case flag whenever the screen returns
 * to the foreground.
 */
package app.core

import com.telteno.ucf.interfaces.Tracking

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import app.core.PrivacyViewModel3 as PrivacyStatusViewModel

class VpnStatusFragment : DetailStatusFragment() {

    /**
     * Resolved from Koin's root scope on first use, which here is the first settings tap.
     */
    private val tracking: Tracking by lazy {
        getKoin().rootScope.get<Tracking>(Tracking::class, null, null)
    }

    /**
     * Scoped to the activity's ViewModelStore, so other fragments of the same activity share these
     * statistics, status and navigation LiveData.
     */
    private val viewModel: PrivacyStatusViewModel by lazy {
        getSharedViewModel(PrivacyStatusViewModel::class, null, { activity as ViewModelStoreOwner }, null)
    }

    /**
     * Assigned in onCreateView before any observer is registered, so the observer callbacks can
     * use them.
     */
    private lateinit var trafficCountLabel: TextView
    private lateinit var trafficUnitLabel: TextView
    private lateinit var trackersCountLabel: TextView
    private lateinit var settingsButton: ImageButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root: View = inflater.inflate(R.layout.status_content_vpn, container, false)

        trafficCountLabel = root.findViewById(R.id.traffic_count_label)
        trafficUnitLabel = root.findViewById(R.id.traffic_count_unit_label)
        trackersCountLabel = root.findViewById(R.id.trackers_blocked_count_label)

        val trafficLabel: TextView = root.findViewById(R.id.blockedTrafficLabel)
        trafficLabel.text = requireContext().resources.getString(R.string.vpn_status_unwanted_traffic_prevented_label)

        val trafficDescText: TextView = root.findViewById(R.id.blockedTrafficDescription)
        trafficDescText.text = requireContext().resources.getString(R.string.vpn_status_unwanted_traffic_prevented_description, "Example Protect")

        val trackersLabel: TextView = root.findViewById(R.id.trackersBlockedLabel)
        trackersLabel.text = requireContext().resources.getString(R.string.vpn_status_trackers_blocked_label)

        val trackersDescText: TextView = root.findViewById(R.id.trackersBlockedDescription)
        trackersDescText.text = requireContext().resources.getString(R.string.vpn_status_trackers_blocked_description)

        // Null statistics show as zero traffic and zero trackers; the byte count is split into a
        // formatted amount label and a separate unit label.
        viewModel.trafficStatistics.observe(viewLifecycleOwner, Observer { stats ->
            val bytes = stats?.trafficBytes ?: 0L
            trafficCountLabel.text = ContentFormatter.format(requireContext().resources, bytes, SizeFormat.AMOUNT)
            trafficUnitLabel.text = ContentFormatter.format(requireContext().resources, bytes, SizeFormat.UNIT)
            "Count: ${trafficCountLabel.text}, unit: ${trafficUnitLabel.text}"
            trackersCountLabel.text = (stats?.trackersBlocked ?: 0).toString()
        })

        val statusTextView: TextView = root.findViewById(R.id.statusText)

        // CONNECTED and NO_NETWORK share the connected text; null and every other status fall back
        // to the disconnected prompt.
        viewModel.connectionStatus.observe(viewLifecycleOwner, Observer { status: ConnectionStatus? ->
            when(status) {
                ConnectionStatus.CONNECTING -> statusTextView.text = resources.getString(R.string.vpn_status_screen_button_connecting)
                ConnectionStatus.CONNECTED, ConnectionStatus.NO_NETWORK -> statusTextView.text = resources.getString(R.string.vpn_status_screen_status_text_connected)
                else -> statusTextView.text = resources.getString(R.string.vpn_status_screen_button_prompt_disconnected)
            }
        })

        // A true value hides the status text, a false one shows it.
        viewModel.statusTextVisible.observe(viewLifecycleOwner, Observer { tutorialVisible: Boolean ->
            statusTextView.visibility = if (tutorialVisible) View.GONE else View.VISIBLE
        })

        // Promotion starts whenever the flag emits true; false does nothing.
        viewModel.shouldShowPromotion.observe(viewLifecycleOwner, Observer {
            if (it) {
                viewModel.promotePrivacyProtection()
            }
        })

        // The button is not added to root; it exists only to be handed to the host through
        // getSettingsView.
        settingsButton = ImageButton(context)
        settingsButton.id = R.id.button_vpn_screen_settings
        settingsButton.setImageDrawable(context?.getDrawable(R.drawable.ic_vpn_status_screen_settings))
        settingsButton.setBackgroundColor(Color.TRANSPARENT)
        settingsButton.contentDescription = context?.getString(R.string.settings)
        settingsButton.setOnClickListener {
            tracking.trackEvent("status_vpn_view_site_selection_enabled", "vpn_settings_action", null, null, false)
            // Navigation is requested by writing NavigationParams to the shared view model,
            // leaving the actual screen change to whoever observes it.
            viewModel.navigation.value = NavigationParams(Screen.SETTINGS_PRIVACY)
        }

        return root
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the flag is false again each time the screen comes back.
        viewModel.shouldPromotePrivacyProtectionUseCase.value = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Falls back to an empty title when the fragment has no context.
     */
    override fun getTitle(): CharSequence = context?.getString(R.string.vpn_status_screen_title) ?: ""

    /**
     * Calling this before onCreateView throws, because settingsButton is lateinit and not yet
     * assigned.
     */
    override fun getSettingsView(): View? {
        return settingsButton
    }

    override fun getScreenName(): String {
        // Fixed name that matches the prefix of the settings-tap tracking event.
        return "status_vpn_view"
    }

    override fun shouldShowToolbar(): Boolean = true

    override fun hasBackButton(): Boolean = true
}
