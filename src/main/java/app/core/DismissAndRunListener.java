/*
 * On click, turns off clicks on the dialog's action button, then dismisses the dialog and runs the
 * action, so a second tap before dismissal cannot run the action again.
 */
package app.core;

import android.view.View;
import android.widget.Button;

final class DismissAndRunListener implements android.view.View.OnClickListener {
    private Runnable onAction;
    private PeopleViewErrorDialog dialog;

    @Override
    public final void onClick(View it) {
        // getActionButton needs the dialog's view to have been created, since the button is bound
        // in onCreateView.
        Button button = PeopleViewErrorDialog.getActionButton(this.dialog);
        button.setClickable(false);
        this.dialog.dismiss();
        this.onAction.run();
    }

    DismissAndRunListener(Runnable onAction, PeopleViewErrorDialog dialog) {
        this.onAction = onAction;
        this.dialog = dialog;
    }
}
