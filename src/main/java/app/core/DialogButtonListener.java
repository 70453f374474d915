package app.core;

import android.content.DialogInterface;

import app.core.edt;

final class DialogButtonListener implements DialogInterface.OnClickListener {
    private edt action;

    DialogButtonListener(edt action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        action.invoke();
    }
}
