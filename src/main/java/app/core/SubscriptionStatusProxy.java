/*
 * Subscription-status view that MainThreadVpn returns. Each getter either reads
 * vpn.getSubscriptionStatus() directly on the main thread or builds a dedicated task that calls
 * the same getter on this proxy. It passes that task to executeOn(mainThreadVpn.mainHandler) and
 * casts the result back. No value is cached; every query asks vpn again.
 */
package app.core;

import com.telteno.vpn.sdk.FSVpn;

import java.util.Date;

final class SubscriptionStatusProxy implements FSVpn.SubscriptionStatus {
	private MainThreadVpn mainThreadVpn;

	SubscriptionStatusProxy(MainThreadVpn mainThreadVpn) {
		this.mainThreadVpn = mainThreadVpn;
	}

	@Override
	public boolean isEnabled() {
		if (MainThreadVpn.isMainThread()) {
			// The status object is fetched from vpn on each query, so successive getters may read
			// different objects.
			return mainThreadVpn.vpn.getSubscriptionStatus().isEnabled();
		} else {
			// EnabledTask calls isEnabled on this proxy again; the (boolean) cast would throw
			// NullPointerException on a null result.
			return (boolean) new EnabledTask(this).executeOn(mainThreadVpn.mainHandler);
		}
	}

	@Override
	public boolean isInitialized() {
		if (MainThreadVpn.isMainThread()) {
			return mainThreadVpn.vpn.getSubscriptionStatus().isInitialized();
		} else {
			return (boolean) new InitializedTask(this).executeOn(mainThreadVpn.mainHandler);
		}
	}

	@Override
	public long getSecondsLeft() {
		if (MainThreadVpn.isMainThread()) {
			return mainThreadVpn.vpn.getSubscriptionStatus().getSecondsLeft();
		} else {
			// The long getters, getSecondsLeft and getValidUntil, unbox a Long returned through
			// their tasks.
			return (long) new SecondsLeftTask(this).executeOn(mainThreadVpn.mainHandler);
		}
	}

	@Override
	public long getValidUntil() {
		if (MainThreadVpn.isMainThread()) {
			return mainThreadVpn.vpn.getSubscriptionStatus().getValidUntil();
		} else {
			return (long) new ValidUntilTask(this).executeOn(mainThreadVpn.mainHandler);
		}
	}

	@Override
	public Date getExpiryDate() {
		if (MainThreadVpn.isMainThread()) {
			return mainThreadVpn.vpn.getSubscriptionStatus().getExpiryDate();
		} else {
			// The Date is returned through a reference cast, so a null expiry date passes through
			// as null.
			return (Date) new ExpiryDateTask(this).executeOn(mainThreadVpn.mainHandler);
		}
	}

	@Override
	public boolean isSyncedWithServer() {
		if (MainThreadVpn.isMainThread()) {
			return mainThreadVpn.vpn.getSubscriptionStatus().isSyncedWithServer();
		} else {
			// SyncedWithServerTask calls back into isSyncedWithServer on this proxy, like the
			// other getters.
			return (boolean) new SyncedWithServerTask(this).executeOn(mainThreadVpn.mainHandler);
		}
	}
}
