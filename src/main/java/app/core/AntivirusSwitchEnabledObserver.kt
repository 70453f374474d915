/*
 * Lets the protection switch accept input only while the view model's antivirus-enabled value is
 * true.
 */
package app.core

import androidx.lifecycle.Observer

internal class AntivirusSwitchEnabledObserver(private val fragment: AntivirusSettingsFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        fragment.virusToggleSwitch.isEnabled = value!!
    }
}
