package app.core

import android.os.Bundle
import android.view.View

internal class MeteredLearnMoreClickListener(private val fragment: AntivirusSettingsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The click is tracked before navigating.
        fragment.analyticsTracker.get().track(AntivirusSettingsFragment.SCREEN_NAME, "settings_learn_more_about_metered_connection_action", null, null, false)
        fragment.antivirusSettingsViewModel.navigation.navigate(
            NavigationParams(
                Screen.LEARN_MORE_DIALOG,
                Bundle().apply {
                    // The dialog receives a string resource id, not the text itself.
                    putInt("LearnMoreTextIdKey", R.string.av_settings_metered_learn_more_text)
                }
            )
        )
    }
}
