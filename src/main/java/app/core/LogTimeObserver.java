/*
 * Whenever logTime emits, re-renders the fragment's log time label through updateLogTime, which
 * reads the value back from the view model.
 */
package app.core;
import androidx.lifecycle.Observer;

final class LogTimeObserver<T> implements Observer {
    private TrafficProtectionFragment fragment;

    @Override
    public final void onChanged(Object it) {
        TrafficProtectionFragment.updateLogTime(fragment);
    }

    LogTimeObserver(TrafficProtectionFragment fragment) {
        this.fragment = fragment;
    }
}
