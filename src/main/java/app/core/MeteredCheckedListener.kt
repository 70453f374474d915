/*
 * Handles changes to the metered-scan switch. A change made without a press just stores the new
 * state and title. A pressed change triggers a refresh when availability is AVAILABLE; otherwise
 * it stores the state, updates the title and records an analytics event.
 */
package app.core

import android.widget.CompoundButton

internal class MeteredCheckedListener(private val fragment: AntivirusSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only changes made by the user are tracked.
        if (!fragment.virusMeteredScanSwitch.isPressed) {
            fragment.antivirusSettingsViewModel.setMetered(if (isChecked) MeteredState.METERED else MeteredState.UNMETERED)
            fragment.virusMeteredScanTitle.text = fragment.meteredTitleText(isChecked)
            return
        }
        // On this branch the stored metered state and the title are not written here; only refresh
        // is called.
        if (fragment.antivirusSettingsViewModel.availability == AvState.AVAILABLE) {
            fragment.antivirusSettingsViewModel.refresh()
        } else {
            fragment.antivirusSettingsViewModel.setMetered(if (isChecked) MeteredState.METERED else MeteredState.UNMETERED)
            fragment.virusMeteredScanTitle.text = fragment.meteredTitleText(isChecked)
            // The event carries the new checked value under the metered_scan_enabled property.
            val json = fragment.analyticsTracker.get().propertiesOf("metered_scan_enabled", isChecked)
            fragment.analyticsTracker.get().track(AntivirusSettingsFragment.SCREEN_NAME, "settings_metered_scan_enabled_action", json, null, false)
        }
    }
}
