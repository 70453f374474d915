/*
 * Shows the row for any observed state other than NOT_AVAILABLE, null included, and sets it GONE
 * (8) when the feature is NOT_AVAILABLE.
 */
package app.core;

import android.view.View;

import androidx.lifecycle.Observer;

final class FeatureAvailabilityObserver<T> implements Observer<T> {

    private View featureView;

    @Override
    public final void onChanged(T t) {
        if (((AvState) t) != AvState.NOT_AVAILABLE) {
            this.featureView.setVisibility(0);
        } else {
            this.featureView.setVisibility(8);
        }
    }

    FeatureAvailabilityObserver(View view) {
        this.featureView = view;
    }
}
