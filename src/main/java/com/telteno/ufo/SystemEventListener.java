/*
 * Turns system broadcasts into start requests for UltralightService. Each request starts it as a
 * foreground service with an extra_data_starttype code, plus a path or package name where the
 * event has one. Mount, package-added, boot, power and screen events are each gated by a boolean
 * setting, while unmount and package-removal events start the service without any check. Settings
 * come from the running UltraLightScanner's shared instance when one exists; otherwise they are
 * loaded from the Context.
 */
package com.telteno.ufo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import app.core.UltraLightScanner;
import app.core.UltralightSettings;

public class SystemEventListener extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Starts as true, but every gated branch replaces it with the value from settings before
        // using it.
        boolean enabled = true;
        // A null context or a null intent ends the call with no effect.
        if (!(context == null || intent == null)) {
            String action = intent.getAction();
            // For media events the data URI holds the mount point path; for package events its
            // scheme-specific part is the package name.
            Uri data = intent.getData();
            if ("android.intent.action.MEDIA_MOUNTED".equals(action)) {
                if (data != null) {
                    String path = data.getPath();
                    if (!(path == null || "".equals(path))) {
                        if (UltraLightScanner.instance != null) {
                            // Mount events use setting ULSETT_a2 and send start type 3 together
                            // with the mount path.
                            enabled = UltralightSettings.getInstance().getBoolean("ULSETT_a2");
                        } else {
                            enabled = UltralightSettings.fromContext(context).getBoolean("ULSETT_a2");
                        }
                        if (enabled) {
                            intent = new Intent(context, UltralightService.class);
                            intent.putExtra("extra_data_starttype", 3);
                            intent.putExtra("extra_data_mountpoint", path);
                            ContextCompat.startForegroundService(context, intent);
                        }
                    }
                }
            } else if (action.equals("android.intent.action.PACKAGE_ADDED")) {
                // REPLACING is true when the added package updates one that is already installed,
                // and it is forwarded as extra_data_is_update.
                boolean isUpdate = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                if (data != null) {
                    String encodedSchemeSpecificPart = data.getEncodedSchemeSpecificPart();
                    if (!(encodedSchemeSpecificPart == null || "".equals(encodedSchemeSpecificPart))) {
                        if (UltraLightScanner.instance != null) {
                            enabled = UltralightSettings.getInstance().getBoolean("ULSETT_a1");
                        } else {
                            enabled = UltralightSettings.fromContext(context).getBoolean("ULSETT_a1");
                        }
                        if (enabled) {
                            intent = new Intent(context, UltralightService.class);
                            intent.putExtra("extra_data_starttype", 2);
                            intent.putExtra("extra_data_pkgname", encodedSchemeSpecificPart);
                            intent.putExtra("extra_data_is_update", isUpdate);
                            ContextCompat.startForegroundService(context, intent);
                        }
                    }
                }
            } else if ("android.intent.action.MEDIA_UNMOUNTED".equals(action)) {
                if (data != null) {
                    String path2 = data.getPath();
                    if (!(path2 == null || "".equals(path2))) {
                        // Unmount requests are not gated by any setting; start type -4 carries the
                        // path of the volume that was removed.
                        intent = new Intent(context, UltralightService.class);
                        intent.putExtra("extra_data_starttype", -4);
                        intent.putExtra("extra_data_mountpoint", path2);
                        ContextCompat.startForegroundService(context, intent);
                    }
                }
            } else if ("android.intent.action.PACKAGE_REMOVED".equals(action) || "android.intent.action.PACKAGE_FULLY_REMOVED".equals(action)) {
                // Removals that are part of an update are skipped, because the same package is
                // added again. PACKAGE_REMOVED and PACKAGE_FULLY_REMOVED share start type -3.
                if (!intent.getBooleanExtra("android.intent.extra.REPLACING", false) && data != null) {
                    String packageName = data.getEncodedSchemeSpecificPart();
                    if (!(packageName == null || "".equals(packageName))) {
                        intent = new Intent(context, UltralightService.class);
                        intent.putExtra("extra_data_starttype", -3);
                        intent.putExtra("extra_data_pkgname", packageName);
                        ContextCompat.startForegroundService(context, intent);
                    }
                }
            } else if ("android.intent.action.ACTION_POWER_CONNECTED".equals(action)) {
                // Example: with ULSETT_a1 on, connecting power sends start type -7 and
                // disconnecting sends -8.
                sendPowerEvent(context, true);
            } else if ("android.intent.action.ACTION_POWER_DISCONNECTED".equals(action)) {
                sendPowerEvent(context, false);
            } else if (action.equals("android.intent.action.SCREEN_OFF")) {
                // Screen off maps to -5 and screen on to -6, and both are gated by ULSETT_a1.
                sendStartType(context, -5);
            } else if (action.equals("android.intent.action.SCREEN_ON")) {
                sendStartType(context, -6);
            } else if (action.equals("android.intent.action.BOOT_COMPLETED")) {
                // Boot uses its own setting, ULSETT_a11, and sends -10 with no other extras.
                if (UltraLightScanner.instance != null) {
                    enabled = UltralightSettings.getInstance().getBoolean("ULSETT_a11");
                } else {
                    enabled = UltralightSettings.fromContext(context).getBoolean("ULSETT_a11");
                }
                if (enabled) {
                    intent = new Intent(context, UltralightService.class);
                    intent.putExtra("extra_data_starttype", -10);
                    ContextCompat.startForegroundService(context, intent);
                }
            }
        }
    }

    /**
     * Used by the screen events: it reads ULSETT_a1 and, if that is set, starts the service with
     * only the given start type.
     */
    private static void sendStartType(Context context, int startType) {
        boolean enabled;
        if (UltraLightScanner.instance != null) {
            enabled = UltralightSettings.getInstance().getBoolean("ULSETT_a1");
        } else {
            enabled = UltralightSettings.fromContext(context).getBoolean("ULSETT_a1");
        }
        if (enabled) {
            Intent intent = new Intent(context, UltralightService.class);
            intent.putExtra("extra_data_starttype", startType);
            ContextCompat.startForegroundService(context, intent);
        }
    }

    private static void sendPowerEvent(Context context, boolean connected) {
        boolean enabled;
        // Starts at -8 for a disconnect and becomes -7 when connected, so one intent is built in
        // either case.
        int startType = -8;
        if (UltraLightScanner.instance != null) {
            enabled = UltralightSettings.getInstance().getBoolean("ULSETT_a1");
        } else {
            enabled = UltralightSettings.fromContext(context).getBoolean("ULSETT_a1");
        }
        if (enabled) {
            if (connected) {
                startType = -7;
            }
            Intent intent = new Intent(context, UltralightService.class);
            intent.putExtra("extra_data_starttype", startType);
            ContextCompat.startForegroundService(context, intent);
        }
    }
}
