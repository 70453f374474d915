/*
 * Builds the antivirus settings screen with two switch rows, a protection toggle and a
 * metered-network scan toggle, backed by a view model shared with the host activity. onCreateView
 * inflates the layout and finds each row's title, description and switch. It seeds the switches
 * from the current LiveData values, then attaches observers and checked listeners that live in
 * separate classes. Those helpers reach back into this fragment's public views, view model and
 * tracker, so they depend on onCreateView having assigned them first. Title text is derived from a
 * switch's checked state through the title helpers.
 */
package app.core

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.android.ext.android.getKoin

class AntivirusSettingsFragment : SettingsFragment() {

    /**
     * Cleared in onDestroyView and clearCache; while it is null, both calls do nothing.
     */
    private var cache: HashMap<Any, Any>? = null

    /** The analytics tracker, looked up from Koin when an action is tracked. */
    val analyticsTracker: javax.inject.Provider<AnalyticsTracker> = javax.inject.Provider { getKoin().get<AnalyticsTracker>(AnalyticsTracker::class, null, null) }

    /**
     * These views and the view model are public so the separate observer and listener classes can
     * read and update them; all are assigned in onCreateView.
     */
    lateinit var virusToggleTitle: TextView

    lateinit var virusMeteredScanTitle: TextView

    lateinit var virusToggleSwitch: Switch

    lateinit var virusMeteredScanSwitch: Switch

    lateinit var antivirusSettingsViewModel: AntiVirusViewModel

    private lateinit var virusMeteredLearnMore: Button

    override fun getTitle(): CharSequence = getString(R.string.av_feature_view_title)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.av_settings_view, container, false)
        // Scoped to the host activity through ActivityOwnerProvider, so every fragment that asks
        // that activity's store gets the same instance.
        antivirusSettingsViewModel = getSharedViewModel(AntiVirusViewModel::class, null, ActivityOwnerProvider(this), null)

        // Both rows use the same child ids, so each lookup is made inside its own host view to
        // keep the rows apart.
        val toggleHost = view.findViewById<View>(R.id.settings_toggle_host)
        virusToggleTitle = toggleHost.findViewById(R.id.setting_title)
        val toggleTitleDescription = toggleHost.findViewById<TextView>(R.id.settings_toggle_description)
        virusToggleSwitch = toggleHost.findViewById(R.id.setting_switch)
        toggleTitleDescription.text = getString(R.string.av_settings_description_text)
        // The switch is seeded here, before bindSwitch is given its checked listener; a null value
        // counts as off.
        virusToggleSwitch.isChecked = antivirusSettingsViewModel.getToggleState().value == true
        antivirusSettingsViewModel.getToggleState().observe(viewLifecycleOwner, ToggleStateObserver(this))
        antivirusSettingsViewModel.getAntivirusEnabled().observe(viewLifecycleOwner, AntivirusSwitchEnabledObserver(this))
        bindSwitch(toggleHost, virusToggleSwitch, ToggleCheckedListener(this))

        val meteredHost = view.findViewById<ConstraintHostLayout>(R.id.settings_metered_host)
        virusMeteredScanTitle = meteredHost.findViewById(R.id.setting_title)
        val meteredTitleDescription = meteredHost.findViewById<TextView>(R.id.settings_toggle_description)
        virusMeteredScanSwitch = meteredHost.findViewById(R.id.setting_switch)
        virusMeteredLearnMore = meteredHost.findViewById(R.id.settings_learn_more)
        meteredTitleDescription.text = getString(R.string.av_settings_metered_description_text)
        virusMeteredLearnMore.text = getString(R.string.av_settings_metered_learn_more_title_text)
        virusMeteredLearnMore.visibility = View.VISIBLE
        // ORs in the underline flag so the paint flags already set are kept.
        virusMeteredLearnMore.paintFlags = virusMeteredLearnMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        virusMeteredLearnMore.setOnClickListener(MeteredLearnMoreClickListener(this))
        // Applied immediately so the metered title is set even while the LiveData still holds
        // null.
        updateMeteredState(antivirusSettingsViewModel.getMeteredState().value)
        antivirusSettingsViewModel.getMeteredState().observe(viewLifecycleOwner, MeteredStateObserver(this))
        bindSwitch(meteredHost, virusMeteredScanSwitch, MeteredCheckedListener(this))
        return view
    }

    /**
     * A null state leaves the switch untouched but still refreshes the title from it, e.g. null on
     * first load with an unchecked switch shows the off text.
     */
    fun updateMeteredState(meteredState: MeteredState?) {
        if (meteredState != null) {
            virusMeteredScanSwitch.isChecked = meteredState == MeteredState.METERED
        }
        virusMeteredScanTitle.text = getString(if (virusMeteredScanSwitch.isChecked) R.string.av_settings_metered_on_text else R.string.av_settings_metered_off_text)
    }

    /**
     * Shared by the toggle observer and listener so the title matches a given checked state.
     */
    fun toggleTitleText(isChecked: Boolean): String = getString(
        if (isChecked) R.string.av_settings_title_on_text else R.string.av_settings_title_off_text
    )

    fun meteredTitleText(isChecked: Boolean): String = getString(
        if (isChecked) R.string.av_settings_metered_on_text else R.string.av_settings_metered_off_text
    )

    override fun onDestroyView() {
        super.onDestroyView()
        cache?.clear()
    }

    /**
     * Also passed as the screen name on analytics events sent by the checked listeners.
     */
    override fun getScreenName(): String = SCREEN_NAME

    override fun hasSwitch(): Boolean = true

    override fun clearCache() {
        cache?.clear()
    }

    companion object {
        const val SCREEN_NAME = "settings_av_view"
    }
}
