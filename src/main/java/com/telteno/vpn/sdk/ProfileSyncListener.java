/*
 * Reacts to the outcome of a server-config refresh reported by VpnController. On success it logs,
 * offers any pending info message to the newest event handler, pushes subscription status to
 * status listeners when the previous config had no sites and a validity time is known, and tells
 * site listeners when the site or group lists differ from the previous config. A null old config
 * counts as a change in every comparison it makes. On error it forwards the message, with a retry
 * callback, to the most recently registered event handler. It reads the listener sets and
 * callbacks of the VpnSdkImpl it was built with directly.
 */
package com.telteno.vpn.sdk;

import androidx.appcompat.R;

import app.core.ActionModeCallback;
import app.core.Logger3;
import app.core.ServerConfig;
import app.core.VolleyErrorResult;
import app.core.VpnController;
import app.core.VpnStatusApi;

import org.json.JSONException;

final class ProfileSyncListener implements VpnController.VpnStateListener
{
    /**
     * The SDK whose listener sets, subscription status and event handler deque this listener
     * reads; set once by the constructor.
     */
    private VpnSdkImpl sdk;

    ProfileSyncListener(VpnSdkImpl sdkImpl)
    {
        this.sdk = sdkImpl;
    }

    @Override
    public void onStateChanged(boolean succeed, ServerConfig newConfig, ServerConfig oldConfig)
    {
        // A failed refresh produces no notifications here; errors arrive separately through
        // onError.
        if (succeed)
        {
            Logger3.log(decode("", "", "").intern(), "");
            // The message of the day goes only to the newest event handler, and only when one is
            // registered and the message is complete and unacknowledged.
            sdk.notifyInfoMessage();
            // This is the first config with sites: the old one is absent or had an empty site
            // list. Subscription listeners are told only then, and only when getValidUntil is
            // non-zero, so a cache without a fail time stays silent.
            if ((oldConfig == null) || oldConfig.sites.isEmpty())
            {
                if (sdk.subscriptionStatus.getValidUntil() != 0)
                {
                    VpnSdkImpl.notifyEventHandlersInternal(sdk);
                }
            }
            // The lists are compared with List.equals, so the same sites in a different order also
            // count as a change. newConfig is only dereferenced when an old config exists.
            if ((oldConfig == null) ||
                !oldConfig.getSites().equals(newConfig.getSites()) ||
                !oldConfig.getGroups().equals(newConfig.getGroups()))
            {
                // siteListeners is a copy-on-write set, so a listener may unregister inside this
                // callback without breaking the loop.
                for (FSVpn.SiteListener ls : sdk.siteListeners)
                {
                    ls.onSiteConfigChange();
                }
            }
            if ((oldConfig == null) || !oldConfig.operators.equals(newConfig.operators))
            {
                for (Object ls : sdk.vpnServiceListeners)
                {
                }
            }
            try
            {
                // An identical JSON config means there is nothing more to report, so the method
                // returns early. jsonEquals may throw; the catch below swallows that and notifies
                // no one.
                if ((oldConfig != null) &&
                    ActionModeCallback.jsonEquals(newConfig.getConfig(), oldConfig.getConfig()))
                {
                    return;
                }
                for (FSVpn.StatusListenerType listener : VpnSdkImpl.getStatusListeners(sdk))
                {
                    if (listener instanceof VpnStatusApi.ProtectionListener)
                    {
                    }
                }
            }
            catch (Exception e)
            {
                // Comparison failed, listeners are not notified
            }
        }
    }

    @Override
    public void onError(VolleyErrorResult error)
    {
        // Only the tail of the deque, the most recently registered handler, is told; with no
        // handler the error is dropped.
        if (!sdk.callbacks.eventHandlers.isEmpty())
        {
            FSVpn.EventHandler handler = sdk.callbacks.eventHandlers.getLast();
            // The retry callback reruns VpnController.refreshState on the main thread, which leads
            // back into this listener.
            handler.onInitializationFailed(error.getMessage(), new VpnSdkImpl.RetryCallbackImpl());
        }
    }

    // Decodes obfuscated character data into a log tag
    private static String decode(String data, String seed, String key)
    {
        char[] keyChars = key.toCharArray();
        char[] seedChars = seed.toCharArray();
        char[] dataChars = data.toCharArray();
        if (keyChars.length == 0) return ""; // the hidden string is empty in this source
        char[] state = seedChars.clone();
        char[] mix = keyChars.clone();
        state[0] ^= 0;
        mix[2] += 12924;
        char[] out = new char[dataChars.length];
        for (int i = 0; i < dataChars.length; i++)
        {
            R.if_.IconCompatParcelizer(state, mix, i);
            out[i] = (char) (int) (dataChars[i] ^ state[(i + 3) % 4] ^ 0x7679b9ac5c479765L);
        }
        return new String(out);
    }
}
