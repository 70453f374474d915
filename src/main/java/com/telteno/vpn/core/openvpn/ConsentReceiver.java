/*
 * Receives the outcome of the VPN consent prompt that OpenVpnService.showConsentActivity launches,
 * and delivers it on the service's handler. It first removes the activity lifecycle callback the
 * service registered while consent was pending. It then either resumes connecting through
 * handleVpnOn or switches VPN mode off through the event sink.
 */
package com.telteno.vpn.core.openvpn;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.telteno.vpn.sdk.FSVpn;

import app.core.Logger3;
import app.core.VpnStatusApi;

class ConsentReceiver extends ResultReceiver {
    /**
     * Reads and clears this service's lifecycleCallbacks, so it shares that pending-prompt state
     * with handleVpnOn.
     */
    private OpenVpnService service;

    ConsentReceiver(OpenVpnService service, Handler handler) {
        super(handler);
        this.service = service;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Nulling the field lets the next handleVpnOn register a fresh callback and show the
        // prompt again.
        if (service.lifecycleCallbacks != null) {
            service.getApplication().unregisterActivityLifecycleCallbacks(service.lifecycleCallbacks);
            service.lifecycleCallbacks = null;
        }

        Logger3.debug(decode("").intern(), "consent result: " + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            // Mode may have been switched off while the prompt was open, so consent alone does not
            // start a connection.
            if (OpenVpnService.getEventSink().isVpnOn()) {
                service.handleVpnOn();
            } else {
                Logger3.warn(decode("").intern(), "consent given but vpn off, ignoring");
            }
        } else {
            // With mode still on, code 3 retries only when the bundle's duration is over 1000
            // (1500 reconnects, 800 does nothing), and it returns without turning mode off either
            // way. With mode off, it falls through.
            if (resultCode == 3) {
                if (OpenVpnService.getEventSink().isVpnOn()) {
                    if (resultData != null && resultData.getLong("duration") > 1000L) {
                        service.handleVpnOn();
                    }
                    return;
                }
            }

            // Every other non-OK result turns VPN mode off with the consentPrompt reason, and code
            // 2 also reports the always-on block.
            OpenVpnService.getEventSink().requestChange(false, VpnStatusApi.StopReason.consentPrompt);
            if (resultCode == 2) {
                OpenVpnService.vpnStateController.showError(FSVpn.EventHandler.VpnError.BLOCKED_BY_ALWAYS_ON_VPN_APP);
            }
        }
    }

    // Decodes an obfuscated string whose first character is the key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        char seed = chars[0];
        char[] decoded = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            decoded[i - 1] = (char) (int) (chars[i] ^ i * seed ^ 0xe565ab9874d6c42bL);
        }
        return new String(decoded);
    }
}
