/*
 * Handler task whose call asks SubscriptionStatusProxy.isInitialized again and returns the result
 * boxed as a Boolean.
 */
package app.core;

final class InitializedTask extends HandlerTask {
	private SubscriptionStatusProxy proxy;

	InitializedTask(SubscriptionStatusProxy subscriptionStatusProxy) {
		proxy = subscriptionStatusProxy;
	}

	@Override
	public Object call() {
		return proxy.isInitialized();
	}
}
