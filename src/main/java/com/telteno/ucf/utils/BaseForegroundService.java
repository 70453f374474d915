/*
 * Handles start and stop requests sent to subclasses of this foreground service as intent actions
 * in onStartCommand. A start action reads a Notification from the extras and promotes the service
 * to the foreground with it, or logs and stops the service when none is supplied. A stop action
 * leaves the foreground, removing the notification unless an extra says otherwise, and stops the
 * service. A missing intent or an unmatched action is only logged. The static initializer calls
 * initKeys to set decodeKey before decodeString can run, and the counters flowCounter and
 * flowIndex are stepped modulo 128 across calls.
 */
package com.telteno.ucf.utils;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import app.core.FileLogger;

public abstract class BaseForegroundService extends Service {
    // Counters mixed on each call to choose between equivalent branches.
    private static int flowCounter;
    /**
     * XOR key mixed into every decoded char, set only by initKeys.
     */
    private static long decodeKey;
    private static int flowIndex;

    static {
        // initKeys runs first so decodeKey is ready before any later decodeString call; flowIndex
        // is then seeded from flowCounter, which is still 0 at class load, giving (0 + 101) % 128
        // = 101.
        try {
            flowIndex = 1;
            int state;
            Exception error;
            try {
                initKeys();
                state = flowCounter;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int step = state + 101;
            int next = step % 128;
            try {
                flowIndex = next;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int parity = step % 2;
        } catch (Throwable undeclared) {
            // rethrow lets any throwable leave the static initializer without a checked-exception
            // declaration.
            throw rethrow(undeclared);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        decodeString(new char[]{}).intern();
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                int hashCode = action.hashCode();
                Notification notification = null;
                Boolean removeNotification = null;
                int zero = 0;
                // The integer hash comparison is a cheap filter; the equals check inside still
                // confirms the exact action string, so a colliding hash cannot trigger the start
                // path.
                if ((hashCode != -1603316577 ? 65 : 48) != 65) {
                    if (action.equals("action_start_foreground_service")) {
                        int step = flowIndex + 53;
                        flowCounter = step % 128;
                        int parity = step % 2;
                        decodeString(new char[]{})
                                .intern();
                        Bundle extras = intent.getExtras();
                        // When extras are null the ternary yields 1 and the lookup is skipped,
                        // leaving notification null.
                        if ((extras == null ? 1 : zero) != 1) {
                            notification = (Notification) extras.getParcelable("extra_notification");
                        }
                        if (notification != null) {
                            decodeString(new char[]{})
                                    .intern();
                            // Promotes the service with notification id 2, so a later start
                            // request with the same id replaces the shown notification.
                            startForeground(2, notification);
                            return super.onStartCommand(intent, flags, startId);
                        }
                        // Without a notification the service cannot be promoted, so it logs, drops
                        // any foreground state with its notification and stops itself.
                        FileLogger.log("",
                                decodeString(new char[]{}).intern(), "Notification missing", true);
                        stopForeground(true);
                        stopSelf();
                        return super.onStartCommand(intent, flags, startId);
                    }
                } else if (hashCode == -207581171) {
                    int step = flowCounter + 79;
                    flowIndex = step % 128;
                    int parity = step % 2;
                    if (action.equals("action_stop_foreground_service")) {
                        int stopStep = flowCounter + 119;
                        flowIndex = stopStep % 128;
                        Bundle extras;
                        if (stopStep % 2 == 0) {
                            decodeString(new char[]{})
                                    .intern();
                            extras = intent.getExtras();
                            try {
                                int trap = 67 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (extras != null) {
                                removeNotification = extras.getBoolean("extra_remove_notification", true);
                            }
                        } else {
                            decodeString(new char[]{})
                                    .intern();
                            extras = intent.getExtras();
                            // With extras present the ternary yields 6, so the flag is read with a
                            // default of true when the key is absent.
                            if ((extras != null ? 6 : 96) != 96) {
                                removeNotification = extras.getBoolean("extra_remove_notification", true);
                            }
                        }
                        // No extras leave removeNotification null; it falls back to true, so the
                        // notification is removed by default.
                        if ((removeNotification != null ? 1 : zero) != 1) {
                            removeNotification = true;
                        }
                        stopForeground(removeNotification.booleanValue());
                        stopSelf();
                        return super.onStartCommand(intent, flags, startId);
                    }
                }
            }
            // Reached for a null action, for a hash that matches no case, or when a hash matched
            // but equals did not.
            StringBuilder builder = new StringBuilder().append("Unknown action ").append(intent.getAction());
            FileLogger.log("",
                    decodeString(new char[]{}).intern(), builder.toString(), true);
            intent.getAction();
        } else {
            // The platform passes a null intent when it restarts a sticky service after its
            // process was killed.
            FileLogger.log("",
                    decodeString(new char[]{}).intern(), "Intent missing", true);
            int step = flowCounter + 53;
            flowIndex = step % 128;
            int parity = step % 2;
        }
        // Every path returns the superclass result, so restart behaviour stays the Service
        // default.
        return super.onStartCommand(intent, flags, startId);
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(char[] encoded) {
        if (encoded.length == 0) return ""; // the hidden string is empty in this source
        int branch;
        try {
            int step = flowCounter + 23;
            flowIndex = step % 128;
            branch = step % 2 == 0 ? 0 : 1;
        } catch (Exception e) {
            throw e;
        }
        char seed;
        char[] decoded;
        int index;
        // Branch 0 takes encoded[1] as seed, keeps the full length and starts at index 0; branch 1
        // takes encoded[0] as seed and writes one fewer char starting at index 1.
        if (branch != 1) {
            seed = encoded[1];
            decoded = new char[encoded.length << 0];
            index = 0;
        } else {
            seed = encoded[0];
            decoded = new char[encoded.length - 1];
            index = 1;
        }
        while ((index < encoded.length ? 49 : 3) == 49) {
            int loopStep = flowCounter + 47;
            flowIndex = loopStep % 128;
            if ((loopStep % 2 == 0 ? 0 : 1) != 1) {
                decoded[index % 1] = (char) (int) (encoded[index] & index / seed ^ decodeKey);
                index += 28;
                continue;
            }
            // For example, with a 5-char input in branch 1, indexes 1 to 4 fill decoded[0..3],
            // each as encoded[i] ^ (i * seed) ^ decodeKey, with the cast keeping the low 16 bits.
            decoded[index - 1] = (char) (int) (encoded[index] ^ index * seed ^ decodeKey);
            index++;
        }
        return new String(decoded);
    }

    static void initKeys() {
        decodeKey = 8267034296329712639L;
    }

    @Override
    public IBinder onBind(Intent intent) {
        int step = flowCounter + 69;
        flowIndex = step % 128;
        int parity = step % 2;
        int nextStep = flowCounter + 23;
        flowIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return null;
    }

    /**
     * Because the generic T is erased, any throwable passes as unchecked, and the RuntimeException
     * return type lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
