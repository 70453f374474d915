/*
 * Handler task whose call asks SubscriptionStatusProxy.getExpiryDate again and returns that Date
 * as it is.
 */
package app.core;

final class ExpiryDateTask extends HandlerTask {
	private SubscriptionStatusProxy proxy;

	ExpiryDateTask(SubscriptionStatusProxy subscriptionStatusProxy) {
		super();
		proxy = subscriptionStatusProxy;
	}

	@Override
	public Object call() {
		return proxy.getExpiryDate();
	}
}
