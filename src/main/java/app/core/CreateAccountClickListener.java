/*
 * Click handler for the create-account text: through the fragment's WelcomeViewModel it records
 * the click, then asks navigateManuallyUseCase for Screen.CREATE_ACCOUNT_VIEW.
 */
package app.core;

import android.graphics.Color;
import android.view.View;

final class CreateAccountClickListener implements View.OnClickListener {
    private WelcomeFragment fragment;

    @Override
    public final void onClick(View view) {
        WelcomeViewModel viewModel = WelcomeFragment.getViewModel(this.fragment);
        int[] encoded = new int[0];
        // Color.argb(0, 0, 0, 0) is 0, so n is 16, but an empty array makes decrypt return ""
        // before n is used.
        WelcomeViewModel.decrypt(16 - Color.argb(0, 0, 0, 0), encoded).intern();
        viewModel.tracking.trackClick("welcome_view", "welcome_view_create_account_button_element", null, null, false);
        viewModel.navigateManuallyUseCase.execute(new NavigationParams(Screen.CREATE_ACCOUNT_VIEW));
    }

    CreateAccountClickListener(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }
}
