/*
 * Handler task whose call asks SubscriptionStatusProxy.isSyncedWithServer again and returns the
 * result boxed as a Boolean.
 */
package app.core;

final class SyncedWithServerTask extends HandlerTask {
	private SubscriptionStatusProxy proxy;

	SyncedWithServerTask(SubscriptionStatusProxy subscriptionStatusProxy) {
		super();
		proxy = subscriptionStatusProxy;
	}

	@Override
	public Object call() {
		return proxy.isSyncedWithServer();
	}
}
