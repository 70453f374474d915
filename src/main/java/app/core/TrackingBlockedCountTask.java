/*
 * Handler task that ProtectionStatisticsProxy uses off the main thread; its call asks the proxy
 * again for the tracking blocked count.
 */
package app.core;

final class TrackingBlockedCountTask extends HandlerTask {
	private ProtectionStatisticsProxy proxy;

	TrackingBlockedCountTask(ProtectionStatisticsProxy protectionStatisticsProxy) {
		proxy = protectionStatisticsProxy;
	}

	@Override
	public Object call() {
		return proxy.getTrackingProtectionBlockedCount();
	}
}
