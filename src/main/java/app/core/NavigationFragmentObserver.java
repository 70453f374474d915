package app.core;

import androidx.fragment.app.Fragment;

/**
 * Implemented by the activity that hosts the screens: a screen asks it to show the screen's
 * changed chrome (title, background, footer) again, to go back, or to finish a navigation step.
 */
public interface NavigationFragmentObserver {
    /** Shows the given screen again with its current title, background and footer. */
    void navigateTo(Fragment fragment);

    /** Goes back to the previous screen. */
    void goBack();

    /** The screen's navigation step is done; the host moves on to the next screen. */
    void onNavigationDone();
}
