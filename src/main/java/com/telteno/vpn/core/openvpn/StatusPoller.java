/*
 * Throttled timer run on each time-listener tick of OpenVpnService. While the event sink reports
 * polling, it checks at most once per 60000 clock units. When more time than a randomised
 * threshold has passed since the last action and the connection helper's checkThreshold returns
 * false, it sets the VPN manager's state to 1, restarts the timer and draws a new threshold.
 */
package com.telteno.vpn.core.openvpn;

import androidx.appcompat.R;

import app.core.AppContext2;
import app.core.ClockUtils;
import app.core.Logger3;

final class StatusPoller implements Runnable {
    /**
     * Both timestamps start at 0 and are set from ClockUtils.now().
     */
    private long lastPoll;
    private long lastAction;
    private long threshold = randomDelay();

    // Base delay of 3600 with a random jitter of up to 300 either way.
    private static long randomDelay() {
        double rnd = 600.0D * (Math.random() - 0.5D);
        return (long) rnd + 3600L;
    }

    @Override
    public final void run() {
        if (OpenVpnService.getEventSink().isPolling()) {
            // The minute gate limits the work no matter how often ticks arrive.
            if (ClockUtils.elapsedSince(lastPoll) > 60000L) {
                lastPoll = ClockUtils.now();
                if (ClockUtils.elapsedSince(lastAction) > threshold && !AppContext2.getConnectionHelper().checkThreshold(threshold)) {
                    char[] counterSeed = "".toCharArray();
                    char[] keySeed = "".toCharArray();
                    char[] encoded = "".toCharArray();
                    char[] key = keySeed.clone();
                    char[] counter = counterSeed.clone();
                    key[0] = (char) (0xa81c ^ key[0]);
                    counter[2] = (char) counter[2];
                    int length = encoded.length;
                    char[] decoded = new char[length];
                    for (int i = 0; i < length; i++) {
                        R.if_.IconCompatParcelizer(key, counter, i);
                        decoded[i] = (char) (int) (encoded[i] ^ key[(i + 3) % 4] ^ 0xffffffff9a13b2f4L);
                    }
                    Logger3.debug(new String(decoded).intern(), "");
                    AppContext2.getVpnManager().setState(1);
                    // After acting, the timer restarts and a new threshold is drawn, so actions
                    // are spaced unevenly.
                    lastAction = ClockUtils.now();
                    threshold = randomDelay();
                }
            }
        }
    }
}
