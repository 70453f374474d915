/*
 * Handles taps on the remove-all button. If removeAllEnabled currently holds TRUE, the view model
 * removes all infections. Otherwise, including when the flag is false or not yet set, a snackbar
 * is shown on the fragment's root view that the observer captured.
 */
package app.core;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class RemoveAllClickListener implements View.OnClickListener {
    private RemoveAllButtonObserver observer;

    @Override
    public final void onClick(View view) {
        // The flag is read when the tap happens rather than when the listener was installed, so
        // the latest value decides.
        Object result = ScanHistoryDetailsFragment.getViewModel(this.observer.fragment).removeAllEnabled.getValue();
        View view2;
        if (Intrinsics.areEqual(result, (Object)Boolean.TRUE)) {
            ScanHistoryDetailsFragment.getViewModel(this.observer.fragment).removeAllInfections();
        } else {
            view2 = this.observer.view;
            Intrinsics.checkExpressionValueIsNotNull((Object)view2, "view");
            ScanHistoryDetailsFragment.showSnackbar(view2);
        }
    }

    RemoveAllClickListener(RemoveAllButtonObserver removeAllButtonObserver) {
        this.observer = removeAllButtonObserver;
    }
}
