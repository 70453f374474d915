/*
 * Click handler for the log-in button: through the fragment's WelcomeViewModel it records the
 * click, turns the attribution ID off on campaignCode, then navigates to
 * Screen.LOGIN_VIEW_WITH_BACK_STACK.
 */
package app.core;

import android.view.View;

final class LogInClickListener implements View.OnClickListener {
    private WelcomeFragment fragment;

    @Override
    public final void onClick(View view) {
        WelcomeViewModel viewModel = WelcomeFragment.getViewModel(this.fragment);
        int[] encoded = new int[0];
        // "".lastIndexOf(48) is -1, so n is 16; the empty array still makes decrypt return "" at
        // once.
        WelcomeViewModel.decrypt(17 + "".lastIndexOf(48), encoded).intern();
        viewModel.tracking.trackClick("welcome_view", "welcome_view_login_button_element", null, null, false);
        viewModel.campaignCode.setAttributionIdEnabled(false);
        viewModel.navigateManuallyUseCase.execute(new NavigationParams(Screen.LOGIN_VIEW_WITH_BACK_STACK));
    }

    LogInClickListener(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }
}
