/*
 * Forwards each metered-state change to the fragment, which syncs the switch and its title.
 */
package app.core

import androidx.lifecycle.Observer

internal class MeteredStateObserver(private val fragment: AntivirusSettingsFragment) : Observer<MeteredState?> {
    override fun onChanged(value: MeteredState?) {
        fragment.updateMeteredState(value)
    }
}
