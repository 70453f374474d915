/*
 * Handler task whose call asks SubscriptionStatusProxy.isEnabled again and returns the result
 * boxed as a Boolean.
 */
package app.core;

final class EnabledTask extends HandlerTask {
	private SubscriptionStatusProxy proxy;

	EnabledTask(SubscriptionStatusProxy subscriptionStatusProxy) {
		super();
		proxy = subscriptionStatusProxy;
	}

	@Override
	public Object call() {
		return proxy.isEnabled();
	}
}
