/*
 * Shows the tracking row (VISIBLE, 0) for a true value and sets it GONE (8) for false; a null
 * value is ignored and leaves the current visibility.
 */
package app.core;

import android.view.View;

import androidx.lifecycle.Observer;

final class TrackingVisibilityObserver<T> implements Observer<T> {

    private View trackingView;

    @Override
    public final void onChanged(T t) {
        Boolean bool = (Boolean) t;
        if (bool != null) {
            boolean visible = bool.booleanValue();
            View trackingView = this.trackingView;
            Checks.valueNotNull(trackingView, "trackingView");
            trackingView.setVisibility(visible ? 0 : 8);
        }
    }

    TrackingVisibilityObserver(View view) {
        this.trackingView = view;
    }
}
