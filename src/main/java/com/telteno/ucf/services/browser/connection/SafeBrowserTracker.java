/*
 * Turns tracking intents sent to this service into analytics calls. onStartCommand reads the
 * intent's action, matches it against five known actions, pulls the matching string extras and
 * hands them to the AnalyticsTracker fetched from ServiceLocator2. The block page case also adds a
 * flag read from SettingsStore. It then publishes a success result on the shared blockPageSubject,
 * so observers learn that a block page was shown. The static counters flowCounter and tracker are
 * rewritten on most paths, and each update keeps them in 0..127 by taking the sum modulo 128.
 */
package com.telteno.ucf.services.browser.connection;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core.AnalyticsTracker;
import app.core.AsyncResult;
import io.reactivex.Observer;
import app.core.Intrinsics;
import app.core.ServiceLocator2;
import app.core.SettingsStore;
import app.core.StringCipher;
import io.reactivex.subjects.BehaviorSubject;

import org.json.JSONObject;

public class SafeBrowserTracker extends Service {
    // Opaque state counters; their parity selects the branches that always fail.
    private static int flowCounter = 0;
    private static int tracker = 1;
    private static char cipherKey1;
    private static char cipherKey2;
    private static char cipherKey3;
    private static char cipherKey4;
    /**
     * BehaviorSubject replays its latest item to new subscribers, so anything that subscribes
     * after a block page was shown still receives the last SuccessResult.
     */
    public static final BehaviorSubject<AsyncResult<Integer>> blockPageSubject;

    static {
        // Key setup runs first so that any later decrypt call sees all four key characters already
        // set.
        initCipherKeys();
        blockPageSubject = BehaviorSubject.create();
        // With flowCounter still 0 here, tracker becomes (0 + 83) % 128 = 83.
        tracker = (flowCounter + 83) % 128;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action;
        flowCounter = (tracker + 19) % 128;
        Integer.valueOf(flags);
        Integer.valueOf(startId);
        decrypt(new char[]{}).intern();
        // A null intent leaves action null, which takes the first branch and skips all tracking.
        if (intent == null) {
            action = null;
        } else {
            action = intent.getAction();
            tracker = (flowCounter + 103) % 128;
        }
        decrypt(new char[]{}).intern();
        if (action == null) {
            flowCounter = (tracker + 5) % 128;
            decrypt(new char[]{}).intern();
        } else if (action.equals("com.telteno.ms.tracking.TRACK_BLOCK_PAGE_SHOWN")) {
            String blockType = intent.getStringExtra("block.type");
            String blockedBrowser = intent.getStringExtra("blocked.browser");
            // The attribute object pairs each field name with its value: the block type, the
            // blocked browser, and the boolean read from SettingsStore at the moment of the call.
            JSONObject content = ((AnalyticsTracker) ServiceLocator2.get(AnalyticsTracker.class, null, null)).buildAttributes("block_type_field", blockType, "blocked_browser_field", blockedBrowser, "digiparenting_enabled_field", Boolean.valueOf(((SettingsStore) ServiceLocator2.get(SettingsStore.class, null, null)).isDigiparentingEnabled()));
            ((AnalyticsTracker) ServiceLocator2.get(AnalyticsTracker.class, null, null)).trackElementEvent("safe_browser_view", "block_page_element", content, null, false);
            Observer emitter = blockPageSubject;
            Integer value = Integer.valueOf(1);
            // The subject is the static final field assigned once in the static block.
            Intrinsics.checkArgumentNotNull(emitter, "$this$onNextSuccess");
            // Emits a success wrapping 1, the only value this class publishes on the subject.
            emitter.onNext(new AsyncResult.SuccessResult<>(value));
        } else if (!action.equals("com.telteno.ms.tracking.TRACK_TOAST_SHOWN")) {
            if (!action.equals("com.telteno.ms.tracking.TRACK_SAFE_BROWSER_USER_AGENT_REGEX_FAILED")) {
                if (action.equals("com.telteno.ms.tracking.TRACK_SAFE_BROWSER_USER_INTERACTION_VIEW_EVENT")) {
                    ((AnalyticsTracker) ServiceLocator2.get(AnalyticsTracker.class, null, null)).trackViewEvent(intent.getStringExtra("view_id"), null, null, false);
                } else if (action.equals("com.telteno.ms.tracking.TRACK_SAFE_BROWSER_USER_INTERACTION_CLICK_EVENT")) {
                    flowCounter = (tracker + 103) % 128;
                    ((AnalyticsTracker) ServiceLocator2.get(AnalyticsTracker.class, null, null)).trackElementEvent(intent.getStringExtra("view_id"), intent.getStringExtra("element_id"), null, null, false);
                    tracker = (flowCounter + 7) % 128;
                }
            } else {
                flowCounter = (tracker + 29) % 128;
                String failedUserAgent = intent.getStringExtra("failed.user.agent");
                JSONObject content2 = ((AnalyticsTracker) ServiceLocator2.get(AnalyticsTracker.class, null, null)).buildAttributes("failed_user_agent_field", failedUserAgent);
                ((AnalyticsTracker) ServiceLocator2.get(AnalyticsTracker.class, null, null)).trackEvent("safe_browser_user_agent_regular_expression_failed", content2, null, false);
            }
        } else {
            int a = tracker + 17;
            flowCounter = a % 128;
            // The toast type extra must be present, since equals is called on it directly; only
            // the banking toast type leads to an event, and other types are read and then ignored.
            boolean isBankingToast = intent.getStringExtra("toast.type").equals("safe_browser_banking_toast_type");
            if (a % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (isBankingToast) {
                tracker = (flowCounter + 83) % 128;
                String blockedBrowser = intent.getStringExtra("blocked.browser");
                JSONObject content3 = ((AnalyticsTracker) ServiceLocator2.get(AnalyticsTracker.class, null, null)).buildAttributes("blocked_browser_field", blockedBrowser);
                ((AnalyticsTracker) ServiceLocator2.get(AnalyticsTracker.class, null, null)).trackEvent("safe_browser_banking_toast_shown", content3, null, false);
            }
        }
        decrypt(new char[]{}).intern();
        // 2 is Service.START_NOT_STICKY: if the process is killed, the service is not restarted
        // until a new start request arrives.
        return 2;
    }

    // Decodes an encrypted string two characters at a time; the first decoded character holds the length.
    private static String decrypt(char[] encrypted) {
        // The parity of flowCounter + 69 picks the start: an odd sum begins at index 0, an even
        // sum at index 1, and both walk the array two characters per step.
        int a = flowCounter + 69;
        tracker = a % 128;
        char[] result;
        char[] pair;
        int index;
        if (a % 2 != 0) {
            result = new char[encrypted.length];
            pair = new char[2];
            index = 0;
        } else {
            result = new char[encrypted.length];
            pair = new char[4];
            index = 1;
        }
        while (index < encrypted.length) {
            pair[0] = encrypted[index];
            int next = index + 1;
            pair[1] = encrypted[next];
            // StringCipher.decryptPair changes the two characters inside pair using the four keys,
            // which is why they are copied back out of pair afterwards.
            StringCipher.decryptPair(pair, cipherKey1, cipherKey2, cipherKey3, cipherKey4);
            result[index] = pair[0];
            result[next] = pair[1];
            index += 2;
            tracker = (flowCounter + 63) % 128;
        }
        // result[0] is read as a character count, so the string spans result[1] through
        // result[result[0]].
        return new String(result, 1, result[0]);
    }

    /**
     * Sets the four key characters that decrypt passes to StringCipher; they must be set before
     * decrypt runs.
     */
    static void initCipherKeys() {
        cipherKey1 = '\u0315';
        cipherKey2 = '\u2638';
        cipherKey3 = '\u15b8';
        cipherKey4 = '\u47e7';
    }

    @Override
    public IBinder onBind(Intent intent) {
        int a = tracker + 39;
        flowCounter = a % 128;
        if (a % 2 != 0) {
            int j = 78 / 0;
        }
        int b = tracker + 83;
        flowCounter = b % 128;
        if (b % 2 != 0) {
            ((SafeBrowserTracker) null).hashCode();
        }
        // Returning null refuses binding, so this service is reached only through start requests
        // handled in onStartCommand.
        return null;
    }
}
