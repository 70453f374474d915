/*
 * Sends FSVpn calls to the main looper's thread. Most methods test isMainThread and, when already
 * there, call the wrapped vpn directly. Otherwise they wrap a new call to themselves in an
 * anonymous HandlerTask, pass it to executeOn(mainHandler), and cast the returned Object back to
 * the interface's type. Void methods return null from call and drop that result. The two
 * nested-interface getters return SubscriptionStatusProxy and ProtectionStatisticsProxy, which
 * repeat the same check on each query and read vpn and mainHandler from this object. The
 * site-listener, trusted-network, excluded-app, killswitch, consent and site-flag-size methods
 * forward straight to vpn on whatever thread calls them.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.telteno.vpn.sdk.FSVpn;

import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Wraps an {@link FSVpn} so that calls made off the main thread are run on the main thread.
 */
@SuppressWarnings({"WeakerAccess", "UnusedReturnValue", "unused"})
public final class MainThreadVpn implements FSVpn {
	// The delegate that all real work reaches. It is package-private so the two proxies can read
	// it on each query.
	FSVpn vpn;
	// Handler bound to the main Looper. The proxies also pass it to their own tasks' executeOn.
	Handler mainHandler;
	// Built during field initialization with this, before the constructor body assigns vpn and
	// mainHandler. This works because the proxy only stores the reference and reads those fields
	// when a query is made.
	private FSVpn.SubscriptionStatus subscriptionStatus = new SubscriptionStatusProxy(this);

	// Created once and handed out by getProtectionFeatureStatistics on every call, so callers
	// always get this proxy and never vpn's own statistics object.
	private FSVpn.ProtectionFeatureStatistics protectionFeatureStatistics =
		  new ProtectionStatisticsProxy(this);

	// Looper.getMainLooper is static and a Handler may be built with an explicit Looper on any
	// thread, so this wrapper can be constructed off the main thread.
	public MainThreadVpn(FSVpn vpn) {
		this.vpn = vpn;
		this.mainHandler = new Handler(Looper.getMainLooper());
	}

	@Override
	public final ClientMessage pollInfoMessage() {
		// On the main thread the call goes straight to vpn with no task object created.
		if (isMainThread()) {
			return vpn.pollInfoMessage();
		} else {
			// The task calls this public method again rather than vpn. If that call runs on the
			// main thread, it takes the direct branch above and the repetition ends after one
			// step.
			HandlerTask pollInfoMessageTask = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.pollInfoMessage();
				}
			};
			// A reference cast passes a null result through as null instead of failing.
			return (ClientMessage) pollInfoMessageTask.executeOn(mainHandler);
		}
	}

	@Override
	public final boolean setVpnEnabled(final boolean enabled) {
		if (isMainThread()) {
			return vpn.setVpnEnabled(enabled);
		} else {
			HandlerTask setVpnEnabledTask = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.setVpnEnabled(enabled);
				}
			};

			// Casting Object to boolean unboxes a Boolean, so a null result from executeOn would
			// throw NullPointerException here.
			return (boolean) setVpnEnabledTask.executeOn(mainHandler);
		}
	}

	@Override
	public final boolean isVpnEnabled() {
		if (isMainThread()) {
			return vpn.isVpnEnabled();
		} else {
			HandlerTask isVpnEnabledTask = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.isVpnEnabled();
				}
			};

			return (boolean) isVpnEnabledTask.executeOn(mainHandler);
		}
	}

	@Override
	public final boolean hasVpnConsent(Context context) {
		return vpn.hasVpnConsent(context);
	}

	@Override
	public final long getVpnByteCount() {
		if (isMainThread()) {
			return vpn.getVpnByteCount();
		} else {
			HandlerTask getVpnByteCountTask = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.getVpnByteCount();
				}
			};
			// call returns a long autoboxed to Long, which is the type this (long) cast unboxes.
			return (long) getVpnByteCountTask.executeOn(mainHandler);
		}
	}

	@Override
	public final void setTrackingProtectionEnabled(final boolean enabled) {
		if (isMainThread()) {
			vpn.setTrackingProtectionEnabled(enabled);
		} else {
			HandlerTask setTrackingProtectionEnabledTask = new HandlerTask() {
				@Override
				public Object call() {
					MainThreadVpn.this.setTrackingProtectionEnabled(enabled);
					// call must return an Object, so the void call is followed by null.
					return null;
				}
			};
			// The value executeOn returns is ignored because nothing is returned to the caller.
			setTrackingProtectionEnabledTask.executeOn(mainHandler);
		}
	}

	@Override
	public final void setBrowsingProtectionEnabled(final boolean enabled) {
		if (isMainThread()) {
			vpn.setBrowsingProtectionEnabled(enabled);
		} else {
			HandlerTask browsingProtectionTask = new HandlerTask() {
				@Override
				public Object call() {
					MainThreadVpn.this.setBrowsingProtectionEnabled(enabled);
					return null;
				}
			};
			browsingProtectionTask.executeOn(mainHandler);
		}
	}

	@Override
	public final boolean isTrackingProtectionEnabled() {
		if (isMainThread()) {
			return vpn.isTrackingProtectionEnabled();
		} else {
			HandlerTask isTrackingProtectionEnabledTask = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.isTrackingProtectionEnabled();
				}
			};

			return (boolean) isTrackingProtectionEnabledTask.executeOn(mainHandler);
		}
	}

	@Override
	public final boolean isBrowsingProtectionEnabled() {
		if (isMainThread()) {
			return vpn.isBrowsingProtectionEnabled();
		} else {
			HandlerTask isBrowsingProtectionEnabledTask = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.isBrowsingProtectionEnabled();
				}
			};
			return (boolean) isBrowsingProtectionEnabledTask.executeOn(mainHandler);
		}
	}

	@Override
	public final void setTrackingProtectionHttpsMode(final String mode) {
		if (isMainThread()) {
			vpn.setTrackingProtectionHttpsMode(mode);
		} else {
			HandlerTask setTrackingProtectionHttpsModeTask = new HandlerTask() {
				@Override
				public Object call() {
					MainThreadVpn.this.setTrackingProtectionHttpsMode(mode);
					return null;
				}
			};
			setTrackingProtectionHttpsModeTask.executeOn(mainHandler);
		}
	}

	@Override
	public final void setBrowsingProtectionHttpsMode(final String mode) {
		if (isMainThread()) {
			vpn.setBrowsingProtectionHttpsMode(mode);
		} else {
			HandlerTask setBrowsingHttpsModeTask = new HandlerTask() {
				@Override
				public Object call() {
					MainThreadVpn.this.setBrowsingProtectionHttpsMode(mode);
					return null;
				}
			};
			setBrowsingHttpsModeTask.executeOn(mainHandler);
		}
	}

	@Override
	public final String getTrackingProtectionHttpsMode() {
		if (isMainThread()) {
			return vpn.getTrackingProtectionHttpsMode();
		} else {
			HandlerTask getTrackingTask = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.getTrackingProtectionHttpsMode();
				}
			};
			return (String) getTrackingTask.executeOn(mainHandler);
		}
	}

	@Override
	public final String getBrowsingProtectionHttpsMode() {
		if (isMainThread()) {
			return vpn.getBrowsingProtectionHttpsMode();
		} else {
			HandlerTask getBrowsingTask = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.getBrowsingProtectionHttpsMode();
				}
			};
			return (String) getBrowsingTask.executeOn(mainHandler);
		}
	}

	@Override
	public final boolean setCurrentSite(final String siteName) {
		if (isMainThread()) {
			return vpn.setCurrentSite(siteName);
		} else {
			HandlerTask setCurrentSiteTask = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.setCurrentSite(siteName);
				}
			};
			return (boolean) setCurrentSiteTask.executeOn(mainHandler);
		}
	}

	@Override
	public final Site getCurrentSite() {
		if (isMainThread()) {
			return vpn.getCurrentSite();
		} else {
			HandlerTask getCurrentSiteTask = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.getCurrentSite();
				}
			};
			return (Site) getCurrentSiteTask.executeOn(mainHandler);
		}
	}

	@Override
	public final Site getDefaultSite() {
		if (isMainThread()) {
			return vpn.getDefaultSite();
		} else {
			HandlerTask getDefaultSiteTask = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.getDefaultSite();
				}
			};
			return (Site) getDefaultSiteTask.executeOn(mainHandler);
		}
	}

	@Override
	public final Site getSite(final String siteName) {
		if (isMainThread()) {
			return vpn.getSite(siteName);
		} else {
			HandlerTask getSiteTask = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.getSite(siteName);
				}
			};
			return (Site) getSiteTask.executeOn(mainHandler);
		}
	}

	@Override
	public final SiteGroup getSiteGroup(final String siteGroupName) {
		if (isMainThread()) {
			return vpn.getSiteGroup(siteGroupName);
		} else {
			HandlerTask getSiteGroupTask = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.getSiteGroup(siteGroupName);
				}
			};
			return (SiteGroup) getSiteGroupTask.executeOn(mainHandler);
		}
	}

	@Override
	public final List<? extends Site> getAllSites() {
		if (isMainThread()) {
			return vpn.getAllSites();
		} else {
			HandlerTask getAllSitesTask = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.getAllSites();
				}
			};
			// Unchecked cast: generics are erased at runtime, so no element is checked here and
			// the list is returned as produced.
			return (List<Site>) getAllSitesTask.executeOn(mainHandler);
		}
	}

	@Override
	public final List<? extends SiteGroup> getSiteGroups() {
		if (isMainThread()) {
			return vpn.getSiteGroups();
		} else {
			HandlerTask getSiteGroupsTask = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.getSiteGroups();
				}
			};
			// Same erased cast as getAllSites, for the list of site groups.
			return (List<SiteGroup>) getSiteGroupsTask.executeOn(mainHandler);
		}
	}

	@Override
	public final void enableSiteFlags(int iconSize) {
		vpn.enableSiteFlags(iconSize);
	}

	@Override
	public final Bitmap getSiteFlag(final Context context, final String location) {
		if (isMainThread()) {
			return vpn.getSiteFlag(context, location);
		} else {
			HandlerTask fetchSiteFlagTask = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.getSiteFlag(context, location);
				}
			};
			return (Bitmap) fetchSiteFlagTask.executeOn(mainHandler);
		}
	}

	@Override
	public final void registerSiteListener(FSVpn.SiteListener listener) {
		vpn.registerSiteListener(listener);
	}

	@Override
	public final void unregisterSiteListener(FSVpn.SiteListener listener) {
		vpn.unregisterSiteListener(listener);
	}

	@Override
	public final FSVpn.ProtectionFeatureStatistics getProtectionFeatureStatistics() {
		return protectionFeatureStatistics;
	}

	@Override
	public final void registerStatusListener(final FSVpn.StatusListener listener, final boolean fakeConnectivity) {
		if (isMainThread()) {
			vpn.registerStatusListener(listener, fakeConnectivity);
		} else {
			HandlerTask registerStatusListenerTask = new HandlerTask() {
				@Override
				public Object call() {
					MainThreadVpn.this.registerStatusListener(listener, fakeConnectivity);
					return null;

				}
			};
			registerStatusListenerTask.executeOn(mainHandler);
		}
	}

	@Override
	public final void registerStatusListener(final StatusListenerType listenerType) {
		if (isMainThread()) {
			vpn.registerStatusListener(listenerType);
		} else {
			HandlerTask registerStatusListener = new HandlerTask() {
				@Override
				public Object call() {
					MainThreadVpn.this.registerStatusListener(listenerType);
					return null;
				}
			};
			registerStatusListener.executeOn(mainHandler);
		}
	}

	@Override
	public final void unregisterStatusListener(final StatusListenerType listenerType) {

		if (isMainThread()) {
			vpn.unregisterStatusListener(listenerType);
		} else {
			HandlerTask unregisterStatusListener = new HandlerTask() {
				@Override
				public Object call() {
					MainThreadVpn.this.unregisterStatusListener(listenerType);
					return null;
				}
			};
			unregisterStatusListener.executeOn(mainHandler);
		}
	}

	@Override
	public final void registerEventHandler(final EventHandler eventHandler) {
		if (isMainThread()) {
			vpn.registerEventHandler(eventHandler);
		} else {
			HandlerTask registerEventHandler = new HandlerTask() {
				@Override
				public Object call() {
					MainThreadVpn.this.registerEventHandler(eventHandler);
					return null;
				}
			};
			registerEventHandler.executeOn(mainHandler);
		}
	}

	@Override
	public final void unregisterEventHandler(final EventHandler eventHandler) {
		if (isMainThread()) {
			vpn.unregisterEventHandler(eventHandler);
		} else {
			HandlerTask unregisterEventHandler = new HandlerTask() {
				@Override
				public Object call() {
					MainThreadVpn.this.unregisterEventHandler(eventHandler);
					return null;
				}
			};
			unregisterEventHandler.executeOn(mainHandler);
		}
	}

	@Override
	public final FSVpn.VpnConnectionStatus getVpnConnectionStatus() {
		if (isMainThread()) {
			return vpn.getVpnConnectionStatus();
		} else {
			HandlerTask getVpnConnectionStatus = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.getVpnConnectionStatus();
				}
			};
			return (FSVpn.VpnConnectionStatus) getVpnConnectionStatus.executeOn(mainHandler);
		}
	}

	@Override
	public final FSVpn.SubscriptionStatus getSubscriptionStatus() {
		return subscriptionStatus;
	}

	@Override
	public final boolean requestStatusFromServer(final FSVpn.NetworkRequestCallback networkRequestCallback) {
		if (isMainThread()) {
			return vpn.requestStatusFromServer(networkRequestCallback);
		} else {
			HandlerTask requestStatusFromServerTask = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.requestStatusFromServer(networkRequestCallback);
				}
			};
			return (boolean) requestStatusFromServerTask.executeOn(mainHandler);
		}
	}

	@Override
	public final void applySubscriptionToken(final String token, final FSVpn.SubscriptionTokenCallback callback) {
		if (isMainThread()) {
			this.vpn.applySubscriptionToken(token, callback);
		} else {
			HandlerTask applySubscriptionTokenTask = new HandlerTask() {
				@Override
				public Object call() {
					MainThreadVpn.this.applySubscriptionToken(token, callback);
					return null;
				}
			};
			applySubscriptionTokenTask.executeOn(mainHandler);
		}
	}

	@Override
	public final void activateSubscription(final String activationCode, final ActivationCallback callback) {
		if (isMainThread()) {
			vpn.activateSubscription(activationCode, callback);
		} else {
			HandlerTask activateSubscriptionTask = new HandlerTask() {
				@Override
				public Object call() {
					MainThreadVpn.this.activateSubscription(activationCode, callback);
					return null;
				}
			};
			activateSubscriptionTask.executeOn(mainHandler);
		}
	}

	@Override
	public final void activateSubscription(final JSONObject customerInfo, final JSONObject activationData, final ActivationCallback callback) {
		if (isMainThread()) {
			vpn.activateSubscription(customerInfo, activationData, callback);
		} else {
			HandlerTask activateSubscriptionTask = new HandlerTask() {
				@Override
				public Object call() {
					MainThreadVpn.this.activateSubscription(customerInfo, activationData, callback);
					return null;
				}
			};
			activateSubscriptionTask.executeOn(mainHandler);
		}
	}
	@Override
	public final void deactivateSubscription(final ActivationCallback callback) {
		if (isMainThread()) {
			vpn.deactivateSubscription(callback);
		} else {
			HandlerTask deactivateSubscriptionTask = new HandlerTask() {
				@Override
				public Object call() {
					MainThreadVpn.this.deactivateSubscription(callback);
					return null;
				}
			};
			deactivateSubscriptionTask.executeOn(mainHandler);
		}
	}

	@Override
	public final boolean isProtectionLogFeatureAvailable() {
		if (isMainThread()) {
			return vpn.isProtectionLogFeatureAvailable();
		} else {
			HandlerTask call = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.isProtectionLogFeatureAvailable();
				}
			};

			// The cast goes to Boolean first and is then unboxed to match the boolean return type,
			// so a null result would throw NullPointerException.
			return (Boolean)call.executeOn(mainHandler);
		}
	}

	@Override
	public final long getProtectionLogDuration() {
		if (isMainThread()) {
			return vpn.getProtectionLogDuration();
		} else {
			HandlerTask call = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.getProtectionLogDuration();
				}
			};

			// The cast goes to Long and is then unboxed for the long return, as in
			// getProtectionLogDuration and getCurrentServerTime.
			return (Long)call.executeOn(mainHandler);
		}
	}

	@Override
	public final long getCurrentServerTime() {
		if (isMainThread()) {
			return vpn.getCurrentServerTime();
		} else {
			HandlerTask call = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.getCurrentServerTime();
				}
			};
			return (Long)call.executeOn(mainHandler);
		}
	}
	@Override
	public final FSVpn.ProtectionLogState getProtectionLogState() {
		if (isMainThread()) {
			return vpn.getProtectionLogState();
		} else {
			HandlerTask call = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.getProtectionLogState();
				}
			};

			// The ProtectionLogState reference passes through the cast, so null stays null.
			return (ProtectionLogState)call.executeOn(mainHandler);
		}
	}
	@Override
	public final void startProtectionLog(final FSVpn.ProtectionLogConfigCallback callback) {
		if (isMainThread()) {
			vpn.startProtectionLog(callback);
		} else {
			HandlerTask startProtectionLogTask = new HandlerTask() {
				@Override
				public Object call() {
					MainThreadVpn.this.startProtectionLog(callback);
					return null;
				}
			};
			startProtectionLogTask.executeOn(mainHandler);
		}
	}
	@Override
	public final void stopProtectionLog(final FSVpn.ProtectionLogConfigCallback callback) {
		if (isMainThread()) {
			vpn.stopProtectionLog(callback);
		} else {
			HandlerTask stopProtectionLogTask = new HandlerTask() {
				@Override
				public Object call() {
					MainThreadVpn.this.stopProtectionLog(callback);
					return null;
				}
			};
			stopProtectionLogTask.executeOn(mainHandler);
		}
	}
	@Override
	public final void eraseProtectionLogData(final FSVpn.ProtectionLogConfigCallback callback) {
		if (isMainThread()) {
			vpn.eraseProtectionLogData(callback);
		} else {
			HandlerTask eraseProtectionLogDataTask = new HandlerTask() {
				@Override
				public Object call() {
					MainThreadVpn.this.eraseProtectionLogData(callback);
					return null;
				}
			};
			eraseProtectionLogDataTask.executeOn(mainHandler);
		}
	}
	@Override
	public final boolean requestProtectionLogData(final FSVpn.ProtectionLogDataCallback callback) {
		if (isMainThread()) {
			return vpn.requestProtectionLogData(callback);
		} else {
			HandlerTask requestProtectionLogDataTask = new HandlerTask() {
				@Override
				public Object call() {
					return MainThreadVpn.this.requestProtectionLogData(callback);
				}
			};
			return (boolean)requestProtectionLogDataTask.executeOn(mainHandler);
		}
	}

	@Override
	public final Set<FSVpn.WifiKey> getTrustedWifis() {
		return vpn.getTrustedWifis();
	}

	@Override
	public final void setTrustedWifis(Set<FSVpn.WifiKey> trustedWifis) {
		vpn.setTrustedWifis(trustedWifis);
	}

	@Override
	public int getTrustedNetworkTypes() {
		return vpn.getTrustedNetworkTypes();
	}

	@Override
	public void setTrustedNetworkTypes(int trustedNetworkTypes) {
		vpn.setTrustedNetworkTypes(trustedNetworkTypes);
	}

	@Override
	public final Set<String> getExcludedApps() {
		return vpn.getExcludedApps();
	}
	@Override
	public final void setExcludedApps(Set<String> excludedApps) {
		this.vpn.setExcludedApps(excludedApps);
	}

	@Override
	public final void setKillswitchEnabled(final boolean enabled) {
		vpn.setKillswitchEnabled(enabled);
	}

	@Override
	public final boolean isKillswitchEnabled() {
		return vpn.isKillswitchEnabled();
	}

	// Static so the proxies can call it without an instance. It compares the current thread with
	// the main Looper's thread by identity.
	static boolean isMainThread() {
		return Looper.getMainLooper().getThread() == Thread.currentThread();
	}
}
