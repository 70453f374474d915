/*
 * Shows the system VPN permission prompt from an invisible activity and reports the outcome
 * through a ResultReceiver passed in the launching intent. launch starts the activity. onCreate
 * finishes any earlier instance, then asks for consent at once, or waits for ACTION_USER_PRESENT
 * while the keyguard is active. requestConsent calls VpnService.prepare: a null intent reports
 * RESULT_OK, otherwise the dialog starts under request code 1313 and onActivityResult maps its
 * answer to a code. The codes are RESULT_OK, RESULT_CANCELED, 2 for a quick cancel on API 24+, and
 * 3 when the activity is destroyed while still current. A mode listener finishes the activity when
 * the VPN is disabled.
 */
package com.telteno.vpn.core.openvpn;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import androidx.appcompat.R;

import app.core.ClockUtils;
import app.core.Logger3;
import app.core.VpnContext;
import app.core.VpnEventSink;
import app.core.VpnStatusApi;

/**
 * Invisible activity that brings up the VpnService consent prompt.
 */
public class VpnConsentActivity extends Activity implements VpnEventSink.ModeListener {
    /**
     * Most recent activity. onDestroy clears it only if it still points at this object, so an
     * older instance destroyed later neither reports nor clears the newer one.
     */
    private static VpnConsentActivity instance;
    // Lookup table for decoding the log tag
    private static char[] decodeTable = {};
    /**
     * Read once from the launching intent; sendResult nulls it after sending, so the caller gets
     * at most one result.
     */
    private ResultReceiver resultReceiver;
    /**
     * True only between onPause and onStop, so it is false both while resumed and once stopped.
     */
    private boolean paused;
    /**
     * Set after the dialog starts and cleared in onActivityResult; while set, only a delayed call
     * may launch the dialog again.
     */
    private boolean consentLaunched;
    /**
     * Time of the first launch, kept across retries because it is only written while zero.
     */
    private long consentTime;
    private long startTime;
    /**
     * Lets onDestroy unregister only when the unlock receiver is still registered.
     */
    private boolean receiverRegistered;

    /**
     * Handles the first unlock: asks for consent, then unregisters itself and clears the flag so
     * onDestroy does not unregister it a second time.
     */
    private BroadcastReceiver userPresentReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                // Decode the log tag two chars at a time; the first char holds its length
                char[] encoded = "".toCharArray();
                char[] decoded = new char[encoded.length];
                char[] pair = new char[2];
                // Expects an even length, since each pass also reads encoded[i + 1].
                for (int i = 0; i < encoded.length; i += 2) {
                    pair[0] = encoded[i];
                    pair[1] = encoded[i + 1];
                    R.if_.read(pair, '\u5c3f', '\u1b86', '\u88d2', '\ua35e');
                    decoded[i] = pair[0];
                    decoded[i + 1] = pair[1];
                }
                Logger3.info(new String(decoded, 1, decoded[0]).intern(), "user_present");
                requestConsentFor(VpnConsentActivity.this, false);
                unregisterReceiver(this);
                receiverRegistered = false;
            }
        }
    };

    /**
     * Asks user for the VpnService permission.
     */
    public static void launch(final Context ctx, final ResultReceiver receiver) {
        // Needed because ctx may not be an Activity, and starting an activity from a non-activity
        // context requires a new task.
        final Intent intent = new Intent(ctx, VpnConsentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The key must match the one onCreate reads back.
        intent.putExtra("ResultReceiver", receiver);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger3.debug(decodeString("", null).intern(), "onCreate " + this);

        super.onCreate(savedInstanceState);

        // Stay invisible; only the consent dialog is shown
        setVisible(false);

        // Only a single instance!
        if (instance != null) {
            // Close the previous instance and its consent dialog
            instance.finishActivity(1313);
            // instance is reassigned next, so the old activity's onDestroy sees it is no longer
            // current and sends no result.
            instance.finish();
        }
        instance = this;

        resultReceiver = getIntent().getParcelableExtra("ResultReceiver");
        startTime = ClockUtils.now();

        final KeyguardManager keyguardMgr = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // A missing KeyguardManager is treated as an unlocked device.
        final boolean screenLockDisabled = keyguardMgr == null || !keyguardMgr.inKeyguardRestrictedInputMode();
        if (screenLockDisabled) {
            requestConsent(false);
        } else {
            // Show the consent dialog only when the user has unlocked the device
            registerReceiver(userPresentReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
            receiverRegistered = true;
        }

        // Removed again in onDestroy.
        VpnContext.getVpnState().addModeListener(this);

        Logger3.debug(decodeString("", null).intern(), "onCreate done");
    }

    @Override
    protected void onDestroy() {
        Logger3.debug(decodeString("", null).intern(), "onDestroy " + this);
        super.onDestroy();

        VpnContext.getVpnState().removeModeListener(this);

        if (instance == this) {
            // Still the current instance: report that it went away before the flow ended
            instance = null;
            // Example: if the VPN is disabled, requestConsent only finishes, so the caller
            // receives code 3 from here.
            sendResult(3);
        }

        if (receiverRegistered) {
            unregisterReceiver(userPresentReceiver);
        }
    }

    @Override
    protected void onStop() {
        Logger3.debug(decodeString("", null).intern(), "onStop " + this);
        super.onStop();
        paused = false;
    }

    @Override
    protected void onPause() {
        Logger3.debug(decodeString("", null).intern(), "onPause " + this);
        super.onPause();
        paused = true;
    }

    // Inform the receiver of the consent result
    private void sendResult(final int resultSuccess) {
        if (resultReceiver != null) {
            final Bundle resultData = new Bundle();
            // Milliseconds since onCreate, as measured by ClockUtils.
            resultData.putLong("duration", ClockUtils.elapsed(startTime));
            resultReceiver.send(resultSuccess, resultData);
            resultReceiver = null;
        }
    }

    private void requestConsent(boolean delayed) {
        if (VpnContext.getVpnState().isEnabled()) {
            Intent intent;
            try {
                // A NullPointerException from prepare is reported as a cancel, and the activity
                // closes.
                intent = VpnService.prepare(this);
            } catch (NullPointerException e) {
                Logger3.warn(decodeString("", null).intern(), e);
                sendResult(Activity.RESULT_CANCELED);
                finish();
                return;
            }

            // A null intent means the permission has already been granted
            if (intent == null) {
                Logger3.info(decodeString("", null).intern(), "already got consent");
                sendResult(Activity.RESULT_OK);
                finish();
                return;
            }

            try {
                // Avoid a double launch unless asked again after a cancel
                if (consentLaunched && !delayed) {
                    return;
                }

                Logger3.info(decodeString("", null).intern(), "launching consent intent");
                startActivityForResult(intent, 1313);
                consentLaunched = true;

                if (consentTime == 0) {
                    consentTime = ClockUtils.now();
                }
            } catch (ActivityNotFoundException e) {
                Logger3.warn(decodeString("", null).intern(), "Invalid VpnService consent intent");
                sendResult(Activity.RESULT_CANCELED);
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        Logger3.debug(decodeString("", null).intern(), "onActivityResult " + this);
        // Ignores results from any request other than the consent dialog.
        if (request != 1313) {
            return;
        }

        if (result == RESULT_OK) {
            sendResult(Activity.RESULT_OK);
        } else if (result == RESULT_CANCELED) {
            // Ask again if the dialog was cancelled while this activity was still in front
            if (!paused && Build.VERSION.SDK_INT < 24) {
                if (!isFinishing() && !OpenVpnService.checkPrepared(this)) {
                    // Short delay before asking again
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestConsentFor(VpnConsentActivity.this, true);
                        }
                    }, 300);
                }
                // Skips finish and the reset below, so the activity stays open for the retry.
                return;
            } else if (Build.VERSION.SDK_INT >= 24) {
                // A cancel right after launching the dialog is reported as a retry
                if (ClockUtils.elapsed(consentTime) < 400) {
                    sendResult(2);
                } else {
                    sendResult(Activity.RESULT_CANCELED);
                }
            } else {
                sendResult(Activity.RESULT_CANCELED);
            }
        }

        // Any other result code sends nothing here, so onDestroy later reports 3 if this is still
        // the current instance.
        consentLaunched = false;
        finish();
    }

    @Override
    public final void onModeChanged(boolean vpnEnabled, VpnStatusApi.StopReason reason) {
        // Closing the activity while it is current makes onDestroy report code 3.
        if (!vpnEnabled) {
            finish();
        }
    }

    /**
     * Static entry point used by the unlock receiver and the delayed Runnable.
     */
    private static void requestConsentFor(VpnConsentActivity consentActivity, boolean delayed) {
        consentActivity.requestConsent(delayed);
    }

    // Decodes an encoded string through the lookup table, reading its bytes in reverse
    private static String decodeString(String encoded, String ignored) {
        // Output char i comes from the byte at position length-1-i, which is offset by 127 to
        // index decodeTable and then has 277 subtracted. ISO-8859-1 gives one byte per char.
        try {
            byte[] bytes = encoded.getBytes("ISO-8859-1");
            char[] table = decodeTable;
            int length = bytes.length;
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (table[bytes[length - 1 - i] + 127] - 277);
            }
            return new String(chars);
        } catch (Throwable t) {
            // Rethrows any failure, including a checked encoding exception, without declaring it.
            throw sneakyThrow(t);
        }
    }

    /**
     * The generic cast is erased and does no check at run time, so a checked Throwable escapes as
     * if unchecked. The return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
