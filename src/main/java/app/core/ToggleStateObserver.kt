/*
 * Copies non-null toggle values onto the protection switch, then sets the title from the switch,
 * so a null keeps the previous position.
 */
package app.core

import androidx.lifecycle.Observer

internal class ToggleStateObserver(private val fragment: AntivirusSettingsFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (value != null) {
            fragment.virusToggleSwitch.isChecked = value
        }
        fragment.virusToggleTitle.text = fragment.toggleTitleText(fragment.virusToggleSwitch.isChecked)
    }
}
