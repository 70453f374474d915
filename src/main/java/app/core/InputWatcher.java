/*
 * Rechecks the shared inputField text on every edit and enables the dialog's positive button only
 * while the text fully matches the input pattern. The text is read from the static field rather
 * than from the callback arguments, so it assumes the watched field is that same field.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;

final class InputWatcher implements TextWatcher {
    private DialogHelper.AlertFragment fragment;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    InputWatcher(DialogHelper.AlertFragment alertFragment) {
        this.fragment = alertFragment;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Dialog dialog = this.fragment.getDialog();
        // Skipped while the fragment has no dialog yet, for example during setText inside
        // onCreateDialog, or when the dialog is not an AlertDialog.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(-1).setEnabled(DialogHelper.AlertFragment.isValidInput(DialogHelper.inputField.getText().toString()));
        }
    }
}
