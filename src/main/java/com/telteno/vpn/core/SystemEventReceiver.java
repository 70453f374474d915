/*
 * Logs the action of each received broadcast through Logger3 under a tag that is built from
 * character arrays at run time. The two static counters are stepped modulo 128, but their values
 * never reach what is logged. Because the key array here is empty, the method logs under an empty
 * tag and returns before the loop runs.
 */
package com.telteno.vpn.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.Logger3;

public class SystemEventReceiver extends BroadcastReceiver {

    private static int stateCounter = 1;
    private static int stateStep;

    @Override
    public void onReceive(Context context, Intent intent) {
        stateCounter = ((stateStep = ((stateCounter = (stateStep + 59) % 128) + 119) % 128) + 75) % 128;

        // Decode the log tag, then log the received action under it
        char[] keyInit = "".toCharArray();
        char[] stateInit = "".toCharArray();
        char[] encoded = "".toCharArray();
        char[] key = keyInit.clone();
        char[] state = stateInit.clone();
        int i = 0;
        // Returning here keeps key[0] and state[2] from indexing empty arrays.
        if (key.length == 0) {
            Logger3.log("", intent.getAction()); // the hidden string is empty in this source
            return;
        }
        key[0] ^= 0x37df;
        state[2] += 49722;
        int length = encoded.length;
        char[] decoded = new char[length];
        while (i < length) {
            stateStep = (stateCounter + 103) % 128;
            androidx.appcompat.R.if_.IconCompatParcelizer(key, state, i);
            // Key entries are picked cyclically by (i + 3) % 4, so the key needs at least four
            // elements.
            decoded[i] = (char) (encoded[i] ^ key[(i + 3) % 4] ^ 0xf74cdcbL);
            i++;
            stateCounter = (stateStep + 111) % 128;
        }
        Logger3.log(new String(decoded).intern(), intent.getAction());
    }
}
