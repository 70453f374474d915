/*
 * Handler task that ProtectionStatisticsProxy uses off the main thread; its call asks the proxy
 * again for the browsing blocked count.
 */
package app.core;

final class BrowsingBlockedCountTask extends HandlerTask {
	private ProtectionStatisticsProxy proxy;

	BrowsingBlockedCountTask(ProtectionStatisticsProxy protectionStatisticsProxy) {
		proxy = protectionStatisticsProxy;
	}

	@Override
	public Object call() {
		return proxy.getBrowsingProtectionBlockedCount();
	}
}
