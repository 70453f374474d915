/*
 * Positive-button handler for the logout confirmation dialog: pressing it runs the view model's
 * reset use case, reached through the controller passed in at construction.
 */
package app.core;

import android.content.DialogInterface;

final class LogoutClickListener implements DialogInterface.OnClickListener {
    private NavDrawerController controller;

    public final void onClick(DialogInterface dialogInterface, int which) {
        NavDrawerController.getViewModel(this.controller).resetUseCase.execute(ebh.read);
    }

    LogoutClickListener(NavDrawerController navDrawerController) {
        this.controller = navDrawerController;
    }
}
