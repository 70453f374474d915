/*
 * Handles changes to the protection switch. Changes made without a press write to the repository
 * only when the view model's toggle state differs. Pressed changes refresh when availability is
 * AVAILABLE, and otherwise persist the change, update the title and track it.
 */
package app.core

import android.widget.CompoundButton

internal class ToggleCheckedListener(private val fragment: AntivirusSettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only changes made by the user are tracked.
        if (!fragment.virusToggleSwitch.isPressed) {
            // Skips echo writes, e.g. ToggleStateObserver checking the switch for a stored true
            // compares equal, so setEnabled is not called.
            if (fragment.antivirusSettingsViewModel.getToggleState().value != isChecked) {
                fragment.antivirusSettingsViewModel.repository.setEnabled(isChecked)
            }
            fragment.virusToggleTitle.text = fragment.toggleTitleText(isChecked)
            return
        }
        if (fragment.antivirusSettingsViewModel.availability == AvState.AVAILABLE) {
            fragment.antivirusSettingsViewModel.refresh()
        } else if (fragment.antivirusSettingsViewModel.getToggleState().value != isChecked) {
            fragment.antivirusSettingsViewModel.repository.setEnabled(isChecked)
            fragment.virusToggleTitle.text = fragment.toggleTitleText(isChecked)
            val json = fragment.analyticsTracker.get().propertiesOf("av_activated", isChecked)
            fragment.analyticsTracker.get().track(AntivirusSettingsFragment.SCREEN_NAME, "settings_av_activated_action", json, null, false)
        }
    }
}
