/*
 * Handler task whose call asks SubscriptionStatusProxy.getSecondsLeft again and returns the long
 * boxed as a Long.
 */
package app.core;

final class SecondsLeftTask extends HandlerTask {
	private SubscriptionStatusProxy proxy;

	SecondsLeftTask(SubscriptionStatusProxy subscriptionStatusProxy) {
		proxy = subscriptionStatusProxy;
	}

	@Override
	public Object call() {
		return proxy.getSecondsLeft();
	}
}
