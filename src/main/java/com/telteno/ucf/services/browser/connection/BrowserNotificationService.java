/*
 * Relays a bank URL from callers to subscribers of a shared stream. start builds an intent with
 * the action action_show_banking_notification and the URL as an extra, then starts the service.
 * When the URL differs from lastBankUrl, it also calls R.SqlQuery.trackViewEvent with
 * safe_banking_flyer_activated. onStartCommand reads that intent back and pushes the URL as a
 * success result onto bankUrlSubject. The subject is static and created in the static initializer,
 * so all instances of the service share it. The service cannot be bound.
 */
package com.telteno.ucf.services.browser.connection;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.TypedValue;

import androidx.drawerlayout.R;

import app.core.AsyncResult;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;

public final class BrowserNotificationService extends Service {
    /**
     * Counters rewritten modulo 128 in most methods, so after any update each holds a value from 0
     * to 127; being private, nothing outside this class reads them.
     */
    private static int seed = 1;
    private static int sequence;

    /**
     * Table and mask read by decode; both are set by initKeys.
     */
    private static long keyMask;
    private static char[] keyChars;

    /**
     * Static and final, so every service instance and every subscriber share one stream; a
     * BehaviorSubject hands its latest URL result to each new subscriber.
     */
    public static final BehaviorSubject<AsyncResult<String>> bankUrlSubject;
    /**
     * start compares against this. While it is null, pBankUrl.equals returns false, so the
     * activation event is recorded on every call.
     */
    public static String lastBankUrl;

    @Override
    public final IBinder onBind(Intent intent) {
        int next = seed + 65;
        sequence = next % 128;
        if (next % 2 != 0) {
            ((BrowserNotificationService) null).hashCode();
        }
        next = seed + 107;
        sequence = next % 128;
        // Returning null means clients cannot bind; the service is reached only through
        // startService.
        return null;
    }

    static {
        // Must run before anything calls decode, which reads keyChars and keyMask.
        initKeys();
        BehaviorSubject<AsyncResult<String>> pCreate = BehaviorSubject.create();
        bankUrlSubject = pCreate;
        int next = sequence + 61;
        seed = next % 128;
        if (next % 2 == 0) {
            int quotient = 75 / 0;
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int pFlags, int pStartId) {
        String lAction = null;
        // complexToFraction of 0 gives 0.0, so the sign expression below passes 0 as the table
        // offset. The decoded string is interned and not kept.
        float lFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decode((char) 0, lFraction > 0.0F ? 1 : lFraction == 0.0F ? 0 : -1,
                getResources().getString(2131887026).substring(9, 10).codePointAt(0) - 78).intern();
        Integer.valueOf(pFlags);
        Integer.valueOf(pStartId);
        // With a null intent, lAction stays null and nothing is emitted.
        if (intent == null) {
            int next = seed + 121;
            sequence = next % 128;
        } else {
            int next = sequence + 9;
            seed = next % 128;
            lAction = intent.getAction();
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        // Only this action emits. A non-null lAction also means intent was non-null, so
        // getStringExtra below cannot be reached with a null intent.
        if (lAction != null && lAction.equals("action_show_banking_notification")) {
            Observer lOnlyMainThread = bankUrlSubject;
            // A missing extra yields null, which is still emitted as a success value.
            String lBankUrl = intent.getStringExtra("extra_bank_url");
            lOnlyMainThread.onNext(new AsyncResult.SuccessResult<>(lBankUrl));
        }
        // 2 is Service.START_NOT_STICKY: if the process is killed, the system does not recreate
        // the service to redeliver this intent.
        return 2;
    }

    /**
     * pBankUrl must be non-null, because equals is called on it after the service has been
     * started.
     */
    public static void start(Context pContext, String pBankUrl) {
        Intent lServiceIntent = new Intent(pContext, BrowserNotificationService.class);
        lServiceIntent.putExtra("extra_bank_url", pBankUrl);
        lServiceIntent.setAction("action_show_banking_notification");
        pContext.startService(lServiceIntent);
        if (!pBankUrl.equals(lastBankUrl)) {
            int oldVal = seed + 109;
            sequence = oldVal % 128;
            R.SqlQuery.trackViewEvent(pContext, "safe_banking_flyer_activated");
            if (oldVal % 2 != 0) {
                ((BrowserNotificationService) null).hashCode();
            }
            oldVal = seed + 55;
            sequence = oldVal % 128;
        }
    }

    /**
     * Run once from the static initializer to set the table and mask used by decode.
     */
    static void initKeys() {
        keyChars = new char[]{};
        keyMask = 9184385367379868634L;
    }

    // Decodes a run of the key table, XOR-ing each char with its position times the mask and the given char.
    private static String decode(char character, int length, int start) {
        sequence = (seed + 123) % 128;
        // start is the number of chars produced and length is the offset in keyChars of the first
        // one; a start of 0 yields an empty string.
        char[] cs = new char[start];
        for (int counter = 0; counter < start; counter++) {
            sequence = (seed + 21) % 128;
            // counter * keyMask is a long, so the XOR runs in 64 bits and the cast keeps only the
            // low 16 bits. At counter 0, only the table char XOR character remains.
            cs[counter] = (char) (keyChars[length + counter] ^ counter * keyMask ^ character);
        }
        return new String(cs);
    }
}
