/*
 * Shows the VPN detail status screen: traffic protected so far, split into an amount and a unit,
 * the connection state as text, and the chosen site's name with its country flag. onCreateView
 * inflates the layout, binds the views, and wires observers and click listeners to a view model
 * shared with the host activity, which supplies all data and navigation. It also picks the
 * starting site from the arguments and builds the settings button that getActionView hands out, so
 * getActionView must not run before onCreateView. The cache map is emptied both when the view is
 * destroyed and when clearState is called.
 */
package app.core

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import org.koin.android.ext.android.inject
import app.core.ConnectionStatus as ConnectionState
import app.core.SizeFormat as TrafficFormat
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PrivacyStatusFragment : DetailStatusFragment() {

    private val tracking: AnalyticsTracker by inject()
    private val viewModel: PrivacyViewModel3 by sharedViewModel()
    private val loadFlagUseCase: PrivacyPolicyPresenter by inject()

    /**
     * Nullable, so clearing it does nothing until a map has been assigned.
     */
    private var cache: HashMap<Any?, Any>? = null
    private lateinit var sitesResultView: View
    private lateinit var trafficProtectionView: View
    private lateinit var trafficCountLabel: TextView
    private lateinit var trafficUnitLabel: TextView
    private lateinit var trafficProtectedLabel: TextView
    private lateinit var locationLabel: TextView
    private lateinit var locationDescriptionLabel: TextView
    private lateinit var flagIcon: ImageView
    private lateinit var settingsButton: ImageButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.view_vpn_detail_status,
                container, false)

        trafficCountLabel = view.findViewById(R.id.traffic_count_label)
        trafficUnitLabel = view.findViewById(R.id.traffic_count_unit_label)
        trafficProtectedLabel = view.findViewById(R.id.traffic_protected_label)
        locationDescriptionLabel = view.findViewById(R.id.location_description_label)
        locationLabel = view.findViewById(R.id.location_label)
        flagIcon = view.findViewById(R.id.location_flag)
        sitesResultView = view.findViewById(R.id.sites_result_view)
        trafficProtectionView = view.findViewById(R.id.traffic_protection_view)

        trafficProtectedLabel.text = resources.getString(R.string.vpn_status_detail_traffic_protected)
        locationDescriptionLabel.text = resources.getString(R.string.vpn_status_detail_sites_location_description)
        viewModel.statistics.observe(viewLifecycleOwner, Observer <PrivacyStatisticsStatus?> {
            // A null statistic or a null count shows as 0. The same value is formatted twice, once
            // as the amount and once as the unit, so the two labels stay in step.
            val value = it?.trafficCount ?: 0L
            trafficCountLabel.text = ContentFormatter.format(requireContext().resources, value, TrafficFormat.AMOUNT)
            trafficUnitLabel.text = ContentFormatter.format(requireContext().resources, value, TrafficFormat.UNIT)
            "Count: ${trafficCountLabel.text}, unit: ${trafficUnitLabel.text}"
        })

        val statusTextView = view.findViewById<TextView>(R.id.vpn_status)
        viewModel.connectionStatus.observe(viewLifecycleOwner, Observer<ConnectionState?> {
            statusTextView.text = when (it) {
                ConnectionState.CONNECTED -> resources.getString(R.string.privacy_status_activated)
                // CONNECTING and NO_NETWORK share the connecting text. Every other state,
                // including null, shows the inactive text.
                ConnectionState.CONNECTING,
                ConnectionState.NO_NETWORK -> resources.getString(R.string.privacy_status_connecting)
                else -> resources.getString(R.string.privacy_status_inactive)
            }
        })

        viewModel.siteSelectionFinished.observe(viewLifecycleOwner, Observer<Boolean> {
            // Only a true value is forwarded, so false emissions are ignored.
            if (it) {
                viewModel.onSiteSelectionFinished()
            }
        })

        sitesResultView.setOnClickListener {
            viewModel.navigation.navigate(NavigationParams(Screen.VPN_SITE_LIST))
        }

        trafficProtectionView.setOnClickListener {
            viewModel.navigation.navigate(NavigationParams(Screen.TRAFFIC_PROTECTION_VIEW))
        }

        // A site id passed in the arguments is selected now and again whenever the site id changes
        val args = arguments
        // With arguments but no "SiteIdKey", nothing is selected and initId stays null. The
        // siteRequest path runs only when there are no arguments at all.
        val initId: String? = if (args != null) {
            val siteId = args.getString("SiteIdKey")
            if (siteId != null) {
                viewModel.siteSelector.select(siteId, viewModel.context)
            }
            siteId
        } else {
            viewModel.siteRequest.select(Unit, viewModel.siteRequestArgs)
            null
        }

        // Null sites are skipped, so the label and flag keep their last values.
        viewModel.site.observe(viewLifecycleOwner, Observer<PrivacySite?> {
            it?.let {
                locationLabel.text = it.name
                loadFlagUseCase.loadFlag(ConsentRequest(it.countryCode, flagIcon))
            }
        })

        viewModel.siteIdChanged.observe(viewLifecycleOwner, Observer {
            // Reselection needs both a non-null change and a site id from the arguments. For
            // example, with no arguments, initId is null and changes are ignored.
            if (it != null && initId != null) {
                viewModel.siteUpdater.select(initId, viewModel.siteUpdaterArgs)
            }
        })

        // Updates the same label and flag as the site observer, so whichever LiveData emits last
        // decides what is shown.
        viewModel.selectedSite.observe(viewLifecycleOwner, Observer<PrivacySite?> {
            it?.let {
                locationLabel.text = it.name
                loadFlagUseCase.loadFlag(ConsentRequest(it.countryCode, flagIcon))
            }
        })

        // Created here rather than inflated, so a new button replaces the old one each time the
        // view is recreated.
        settingsButton = ImageButton(context).apply {
            id = R.id.action_view_button_id
            setImageDrawable(this@PrivacyStatusFragment.context?.getDrawable(R.drawable.ic_settings))
            setBackgroundColor(Color.TRANSPARENT)
            contentDescription = this@PrivacyStatusFragment.context?.getString(R.string.privacy_settings_preferences)
            setOnClickListener {
                // The event name matches the trackingKey value below.
                tracking.trackEvent("status_vpn_view_site_selection_enabled", "vpn_settings_action",
                        null, null, false)
                viewModel.navigation.navigate(NavigationParams(Screen.SETTINGS_PRIVACY))
            }
        }
        return view
    }

    /**
     * Returns "VPN" only while the fragment is attached to a context, and an empty string
     * otherwise.
     */
    override fun getTitle() = if (context != null) "VPN" else ""

    /**
     * Throws if called before onCreateView, because settingsButton is lateinit and assigned there.
     */
    override fun getActionView(): View = settingsButton

    override fun onDestroyView() {
        super.onDestroyView()
        cache?.clear()
    }

    /**
     * Site selection is always reported as enabled for this screen.
     */
    override val isSiteSelectionEnabled: Boolean
        get() = true

    override val trackingKey: String
        get() = "status_vpn_view_site_selection_enabled"

    override fun clearState() {
        cache?.clear()
    }

}
