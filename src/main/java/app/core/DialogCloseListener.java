package app.core;

import android.content.DialogInterface;

import app.core.edt;

final class DialogCloseListener implements DialogInterface.OnClickListener {
    private edt action;

    DialogCloseListener(edt action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        action.invoke();
    }
}
