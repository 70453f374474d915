/*
 * On click, opens the learn-more dialog. It sends NavigationParams for Screen.LEARN_MORE_DIALOG on
 * the view model's navigation channel, with a Bundle carrying one fixed integer under the key
 * LearnMoreTextIdKey.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

final class LearnMoreClickListener implements View.OnClickListener {
    private TrafficProtectionFragment fragment;


    @Override
    public final void onClick(View view) {
        LiveDataTask navigation = TrafficProtectionFragment.getViewModel(fragment).navigation;
        Screen screen = Screen.LEARN_MORE_DIALOG;
        LearnMoreDialogFragment.Companion companion = LearnMoreDialogFragment.Companion;
        Bundle bundle = new Bundle();
        bundle.putInt("LearnMoreTextIdKey", 2131887215);
        navigation.send(new NavigationParams(screen, bundle));
    }

    LearnMoreClickListener(TrafficProtectionFragment fragment) {
        this.fragment = fragment;
    }
}
