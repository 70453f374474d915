/*
 * Builds a JSON record of a media source and referrer URL, and runs a task that opens the app
 * settings screen with the Boolean passed as its parameter. execute and decode share the static
 * counters flowSeed and flowState, which step modulo 128.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;

public final class MarketingDataEvent extends LiveDataTask {

    public static final class MarketingData {

        public JSONObject json;

        private MarketingData() {}

        /**
         * Marketing data with its origin and referrer URL
         */
        public MarketingData(String mediaSource, String actionUrl) {
            json = new JSONObject();
            String id = "";
            // A null URL is replaced first, so the null check below never matches: id becomes
            // null, campaign and source stay null, and only origin and referrer_url are written.
            if (actionUrl == null)
                actionUrl = "";

            String campaign = null;
            String source = null;
            if (actionUrl == null) {
                campaign = "";
                source = "";
                id = "";
            } else {
                id = null;
            }

            try {
                // With Android's org.json, putting a null mediaSource removes the key instead of
                // storing a null value, so origin may be absent.
                json.put("origin", mediaSource);
                if (id != null)
                    json.put("source", id);
                if (campaign != null)
                    json.put("campaign", campaign);
                if (source != null)
                    json.put("medium", source);
                if (actionUrl != null)
                    json.put("referrer_url", actionUrl);
            } catch (JSONException e) {
                // A failed put leaves json holding only the keys added before it; the error text
                // and the stack trace are both logged under the same tag.
                PipelineLog.log("Upstream.MarketingData", e.toString());
                PipelineLog.log("Upstream.MarketingData", Log.getStackTraceString(e));
            }
        }
    }

    private final AuthFlowView activityLauncher;

    public MarketingDataEvent(AuthFlowView activityLauncher) {
        this.activityLauncher = activityLauncher;
    }

    @Override
    public final Object execute(Object parameters) {
        int step = flowState + 37;
        flowSeed = step % 128;
        int parity = step % 2;
        // Unboxing the parameter throws if it is null or not a Boolean, before any other work is
        // done.
        boolean value = (Boolean) parameters;

        decode((char) (ViewConfiguration.getPressedStateDuration() >> 16), KeyEvent.normalizeMetaState(0),
                TextUtils.indexOf("", "", 0) + 34).intern();

        activityLauncher.openAppSettings(value);
        Unit result = NoValue.INSTANCE;
        // flowState starts at 0 and each call sets it to flowState + 148 modulo 128, which keeps
        // its parity, so next stays even and the branch below is not taken; for example the first
        // call gives 148 and flowState 20.
        int next = flowSeed + 111;
        flowState = next % 128;
        if (next % 2 != 0) {
            // throws an ArithmeticException on this path
            int quotient = 90 / 0;
            return result;
        }
        return result;
    }

    // --- string decoding -----------------------------------------------------------------------------------------------

    private static char[] charTable;
    private static int flowState;
    private static long xorKey;
    private static int flowSeed;

    static {
        // flowState is still 0, so flowSeed ends at 61.
        flowSeed = 1;
        initTable();
        int step = flowState + 61;
        flowSeed = step % 128;
        int parity = step % 2;
    }

    // Decodes a string from the character table with an XOR key
    private static String decode(char seed, int offset, int length) {
        if (charTable.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] chars = new char[length];
        int step = flowSeed + 91;
        flowState = step % 128;
        int parity = step % 2;
        int index = 0;
        while (index < length) {
            int loopStep = flowState + 53;
            flowSeed = loopStep % 128;
            if (loopStep % 2 != 0) {
                // Each char is the table entry at offset + index XORed with index times xorKey and
                // with seed, truncated to 16 bits.
                chars[index] = (char) (int) (charTable[offset + index] ^ index * xorKey ^ seed);
                index++;
                continue;
            }
            chars[index] = (char) (int) (charTable[offset % index] % (index / xorKey) | seed);
            index += 122;
        }
        return new String(chars);
    }

    static void initTable() {
        charTable = new char[]{};
        xorKey = -7339923021831317762L;
    }
}
