/*
 * Each time protectionDisabled emits, unchecks the protection switch and then runs
 * isProtectionLogEnabledUseCase with no input, writing the result into the view model's
 * enabledRequest.
 */
package app.core;

import kotlin.Unit;
import androidx.lifecycle.Observer;

final class ProtectionDisabledObserver<T> implements Observer {
    private TrafficProtectionFragment fragment;

    @Override
    public final void onChanged(Object value) {
        // Unchecking fires ProtectionSwitchListener, which sends disableProtection only if
        // protectionActive does not already match false.
        TrafficProtectionFragment.getProtectionLogToggleSwitch(fragment).setChecked(false);
        ProtectionLogViewModel viewModel = TrafficProtectionFragment.getViewModel(fragment);
        viewModel.isProtectionLogEnabledUseCase.executeInto(Unit.INSTANCE, viewModel.enabledRequest);
    }

    ProtectionDisabledObserver(TrafficProtectionFragment fragment) {
        this.fragment = fragment;
    }
}
