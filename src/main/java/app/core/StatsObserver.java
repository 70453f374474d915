/*
 * Writes the two counters of each PrivacyStatisticsStatus into the fragment's labels.
 * trackersBlocked and harmfulSites are boxed as Long and passed as the format argument of a
 * resource string, so each label follows that string's pattern.
 */
package app.core;
import androidx.lifecycle.Observer;

final class StatsObserver<T> implements Observer {
    private TrafficProtectionFragment fragment;

    @Override
    public final void onChanged(Object value) {
        PrivacyStatisticsStatus status = (PrivacyStatisticsStatus) value;
        TrafficProtectionFragment.getTrackersBlockedLabel(fragment).setText((CharSequence) fragment.getResources().getString(2131887221, Long.valueOf(status.trackersBlocked)));
        TrafficProtectionFragment.getHarmfulSitesBlockedLabel(fragment).setText((CharSequence) fragment.getResources().getString(2131887210, Long.valueOf(status.harmfulSites)));
    }

    StatsObserver(TrafficProtectionFragment fragment) {
        this.fragment = fragment;
    }
}
