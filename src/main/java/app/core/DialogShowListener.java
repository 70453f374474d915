/*
 * Sets the positive button's enabled state when the text-input dialog first appears, based on
 * whether the shared inputField text passes isValidInitialInput.
 */
package app.core;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DialogShowListener implements DialogInterface.OnShowListener {
    private DialogHelper.AlertFragment fragment;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        ((AlertDialog) dialogInterface).getButton(-1).setEnabled(DialogHelper.AlertFragment.isValidInitialInput(DialogHelper.inputField.getText().toString()));
    }

    DialogShowListener(DialogHelper.AlertFragment alertFragment) {
        this.fragment = alertFragment;
    }
}
