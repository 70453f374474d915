/*
 * Whenever lastUpdated emits, rewrites the fragment's log time label through updateLastUpdated,
 * which reads the value back from the view model and ignores the argument.
 */
package app.core;
import androidx.lifecycle.Observer;

final class LastUpdatedObserver<T> implements Observer {
    private TrafficProtectionFragment fragment;

    @Override
    public final void onChanged(Object it) {
        TrafficProtectionFragment.updateLastUpdated(fragment);
    }

    LastUpdatedObserver(TrafficProtectionFragment fragment) {
        this.fragment = fragment;
    }
}
