package com.telteno.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives BOOT_COMPLETED while the protection is on (ProtectionManager enables and disables this
 * component). Delivering the broadcast starts the app's process, and the Application's start sets
 * the protection going again, so the receiver itself has nothing more to do.
 */
public final class OnBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
