/*
 * Reacts to every change of the view model's removeAllEnabled LiveData by installing a fresh
 * RemoveAllClickListener on the remove-all button. The observed value itself is ignored, because
 * the listener reads the flag at click time.
 */
package app.core;

import android.view.View;

import androidx.lifecycle.Observer;

final class RemoveAllButtonObserver<T> implements Observer {
    final ScanHistoryDetailsFragment fragment;
    final View view;

    @Override
    public final void onChanged(Object obj) {
        ScanHistoryDetailsFragment.getRemoveAllButton(this.fragment).setOnClickListener(new RemoveAllClickListener(this));
    }

    RemoveAllButtonObserver(ScanHistoryDetailsFragment scanHistoryDetailsFragment, View view) {
        this.fragment = scanHistoryDetailsFragment;
        this.view = view;
    }
}
