/*
 * Statistics view that MainThreadVpn returns. Each count is read directly from vpn's statistics on
 * the main thread; otherwise a task calling back into this proxy goes through the shared
 * mainHandler.
 */
package app.core;

import com.telteno.vpn.sdk.FSVpn;

final class ProtectionStatisticsProxy implements FSVpn.ProtectionFeatureStatistics {
	private MainThreadVpn mainThreadVpn;

	ProtectionStatisticsProxy(MainThreadVpn mainThreadVpn) {
		this.mainThreadVpn = mainThreadVpn;
	}

	@Override
	public long getTrackingProtectionBlockedCount() {
		if(MainThreadVpn.isMainThread()) {
			// vpn.getProtectionFeatureStatistics() is fetched again on every call rather than
			// cached.
			return mainThreadVpn.vpn.getProtectionFeatureStatistics().getTrackingProtectionBlockedCount();
		} else {
			// The task calls this method again, and the (long) cast unboxes its Long result.
			return (long) new TrackingBlockedCountTask(this).executeOn(mainThreadVpn.mainHandler);
		}
	}

	@Override
	public long getBrowsingProtectionBlockedCount() {
		if(MainThreadVpn.isMainThread()) {
			return mainThreadVpn.vpn.getProtectionFeatureStatistics().getBrowsingProtectionBlockedCount();
		} else {
			return (long) new BrowsingBlockedCountTask(this).executeOn(mainThreadVpn.mainHandler);
		}
	}
}
