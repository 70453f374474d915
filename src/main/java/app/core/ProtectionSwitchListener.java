/*
 * Turns checked changes of the protection switch into enableProtection or disableProtection
 * commands on the view model. A change made while the switch is pressed is forwarded
 * unconditionally. Any other change, such as setChecked from an observer or toggle from the row
 * listener, is checked against protectionActive first. Re-syncing the switch from that LiveData
 * therefore does not echo a command back.
 */
package app.core;

import android.widget.CompoundButton;

import androidx.lifecycle.LiveData;
import kotlin.Unit;

final class ProtectionSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private TrafficProtectionFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // For a touch on the switch itself, the new state is always forwarded, even if it equals
        // protectionActive.
        if (TrafficProtectionFragment.getProtectionLogToggleSwitch(fragment).isPressed()) {
            ProtectionLogViewModel viewModel = TrafficProtectionFragment.getViewModel(fragment);
            if (isChecked) {
                viewModel.enableProtection.send(Unit.INSTANCE);
                return;
            }
            viewModel.disableProtection.send(Unit.INSTANCE);
            return;
        }
        // Change not made by touch: only act when it differs from the current protection state
        Object o1 = TrafficProtectionFragment.getViewModel(fragment).protectionActive.getValue();
        // Example: protectionActive is true and ProtectionActiveObserver calls setChecked(true);
        // the values match and nothing is sent. If a row click instead toggles the switch to
        // false, they differ and disableProtection is sent.
        if (!Intrinsics.areEqual((Boolean) (o1 == null ? null : o1), Boolean.valueOf(isChecked))) {
            ProtectionLogViewModel viewModel = TrafficProtectionFragment.getViewModel(fragment);
            if (isChecked) {
                viewModel.enableProtection.send(Unit.INSTANCE);
                return;
            }
            viewModel.disableProtection.send(Unit.INSTANCE);
        }
    }

    ProtectionSwitchListener(TrafficProtectionFragment fragment) {
        this.fragment = fragment;
    }
}
