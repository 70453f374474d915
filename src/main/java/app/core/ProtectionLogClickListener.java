/*
 * On click, navigates to the protection log screen by sending NavigationParams for
 * Screen.PROTECTION_LOG_VIEW on the view model's navigation channel.
 */
package app.core;

import android.view.View;

final class ProtectionLogClickListener implements View.OnClickListener {
    private TrafficProtectionFragment fragment;

    @Override
    public final void onClick(View view) {
        TrafficProtectionFragment.getViewModel(this.fragment).navigation.send(new NavigationParams(Screen.PROTECTION_LOG_VIEW));
    }

    ProtectionLogClickListener(TrafficProtectionFragment fragment) {
        this.fragment = fragment;
    }
}
