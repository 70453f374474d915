/*
 * Handler task whose call asks SubscriptionStatusProxy.getValidUntil again and returns the long
 * boxed as a Long.
 */
package app.core;

final class ValidUntilTask extends HandlerTask {
	private SubscriptionStatusProxy proxy;

	ValidUntilTask(SubscriptionStatusProxy subscriptionStatusProxy) {
		proxy = subscriptionStatusProxy;
	}

	@Override
	public Object call() {
		return proxy.getValidUntil();
	}
}
