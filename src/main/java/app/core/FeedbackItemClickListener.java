/*
 * Handles a tap on the drawer's feedback menu item by fetching the controller's view model and
 * invoking its send-feedback use case with the shared ebh.read argument.
 */
package app.core;

import android.view.MenuItem;

final class FeedbackItemClickListener implements MenuItem.OnMenuItemClickListener {
    private static long keyMask = 5647539511541489317L;
    /**
     * Set once by the constructor; it is only used to reach the view model through
     * NavDrawerController's static accessor.
     */
    private NavDrawerController controller;

    public final boolean onMenuItemClick(MenuItem menuItem) {
        decodeKey(new char[]{}).intern();
        NavDrawerController.getViewModel(this.controller).sendFeedbackUseCase.invoke(ebh.read);
        // Returning true consumes the click, so the menu runs no further handling for this item.
        return true;
    }

    // The first char seeds the XOR applied to the remaining chars
    private static String decodeKey(char[] cArr) {
        char seed = cArr[0];
        char[] decoded = new char[cArr.length - 1];
        for (int index = 1; index < cArr.length; index++) {
            decoded[index - 1] = (char) (cArr[index] ^ index * seed ^ keyMask);
        }
        return new String(decoded);
    }

    FeedbackItemClickListener(NavDrawerController navDrawerController) {
        this.controller = navDrawerController;
    }
}
