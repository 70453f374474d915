/*
 * On click, dismisses the given dialog, then runs the retry runnable; both come from the
 * constructor.
 */
package app.core;

import android.view.View;

final class DismissAndRetryListener implements android.view.View.OnClickListener {
    private Runnable onRetry;
    private PeopleViewErrorDialog dialog;

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
        this.onRetry.run();
    }

    DismissAndRetryListener(Runnable onRetry, PeopleViewErrorDialog dialog) {
        this.onRetry = onRetry;
        this.dialog = dialog;
    }
}
