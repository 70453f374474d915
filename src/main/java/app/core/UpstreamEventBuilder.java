/*
 * Wraps an analytics event held as JSON. When the event is built from a message, it stamps a
 * creation timestamp and a random event id. It checks that the required fields are present and
 * reads consent as true, false or unknown. The outer task ignores its parameters and opens a
 * Huawei power manager screen through the activity launcher. execute, the static initializer and
 * decode share the static counters flowSeed and flowState, which step modulo 128.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ViewConfiguration;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;

public final class UpstreamEventBuilder extends LiveDataTask {

    public static final class UpstreamEvent {
        public JSONObject json;

        private UpstreamEvent() {}

        /**
         * Wraps the given object without copying it, so later changes made by the caller show
         * through.
         */
        public UpstreamEvent(JSONObject json) {
            this.json = json;
        }

        public UpstreamEvent(JSONObject message, JSONObject metadata) throws JSONException {
            // Re-parsing the message text gives an independent copy, so the stamps added below
            // never alter the caller's object; a null message throws before anything is built.
            json = new JSONObject(message.toString());
            JSONObject time = new JSONObject();
            // The timestamp is in milliseconds since the epoch and sits under time, which isValid
            // requires.
            time.put("create_timestamp", System.currentTimeMillis());
            json.put("time", time);
            json.put("event_id", UUID.randomUUID().toString());

            // A null metadata skips the merge; otherwise a re-parsed copy is passed, so the
            // caller's metadata object is not the one handed over.
            if(metadata != null)
                com.telteno.browser.R.TabHelper.mergeJson(new JSONObject(metadata.toString()), json, false);
        }

        public final boolean isValid() {
            // Each nested object is checked with has before getJSONObject reads it; a key holding
            // a non-object value makes getJSONObject throw, which is logged and reported as
            // invalid.
            try {
                if(!json.has("event_id"))
                    return false;
                if(!json.has("source"))
                    return false;
                if(!json.has("format"))
                    return false;
                if(!json.has("tenant_id"))
                    return false;
                if(!json.has("type"))
                    return false;
                if(!json.has("time"))
                    return false;
                if(!json.getJSONObject("time").has("create_timestamp"))
                    return false;
                if(!json.has("consent"))
                    return false;
                JSONObject consent = json.getJSONObject("consent");
                // Consent passes with a product_improvement key of any value or with force_send
                // true; for example force_send true alone passes, while force_send false alone
                // fails.
                if(!consent.has("product_improvement") && !consent.optBoolean("force_send", false))
                    return false;
                if(!json.has("application"))
                    return false;
                JSONObject application = json.getJSONObject("application");
                if(!application.has("name"))
                    return false;
                if(!application.has("version"))
                    return false;
                if(!application.has("package_name"))
                    return false;
                if(!json.has("device"))
                    return false;
                JSONObject device = json.getJSONObject("device");
                if(!device.has("device_id"))
                    return false;
                if(!device.has("manufacturer"))
                    return false;
                if(!device.has("model"))
                    return false;
                if(!device.has("language"))
                    return false;
                if(!device.has("display_resolution"))
                    return false;
                if(!device.has("operating_system"))
                    return false;
                JSONObject operatingSystem = device.getJSONObject("operating_system");
                if(!operatingSystem.has("kind"))
                    return false;
                if(!operatingSystem.has("version"))
                    return false;

                return true;
            } catch (JSONException e) {
                PipelineLog.log("Upstream.UpstreamEvent", e.toString());
            }
            return false;
        }

        /**
         * Same as isValid: an event is ready to be sent once it carries every required field.
         */
        public final boolean isReady() {
            return isValid();
        }

        /**
         * Returns a three-way answer: force_send true wins over product_improvement, which is read
         * next, and null means there is no consent block or no decision; for example force_send
         * true with product_improvement false gives true.
         */
        public final Boolean getConsent() {
            try {
                if(json.has("consent")) {
                    JSONObject consent = json.getJSONObject("consent");
                    if(consent.optBoolean("force_send", false))
                        return true;
                    if(consent.has("product_improvement")) 
                        return consent.getBoolean("product_improvement");
                }
            } catch (JSONException e) {
                PipelineLog.log("Upstream.UpstreamEvent", e.toString());
                PipelineLog.log("Upstream.UpstreamEvent", Log.getStackTraceString(e));
            }
            return null;
        }

        @Override
        public final String toString() {
            return json.toString();
        }
    }

    private final AuthFlowView activityLauncher;

    public UpstreamEventBuilder(AuthFlowView activityLauncher) {
        this.activityLauncher = activityLauncher;
    }

    @Override
    public final Object execute(Object parameters) {
        // The static initializer leaves flowState at 90, so step is 107 and flowSeed becomes 107;
        // no branch depends on it.
        int step = flowState + 17;
        flowSeed = step % 128;
        int parity = step % 2;
        // The decoded string is interned and discarded; empty data makes the decoder return before
        // it touches the counters.
        decode(Drawable.resolveOpacity(0, 0), new char[]{},
                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                new char[]{}, new char[]{})
                .intern();
        activityLauncher.openHuaweiPowerManager();
        Unit result = NoValue.INSTANCE;
        int next = flowState + 65;
        flowSeed = next % 128;
        int nextParity = next % 2;
        return result;
    }

    // --- string decoding -----------------------------------------------------------------------------------------------

    private static char maskChar;
    private static int flowSeed = 1;
    private static long maskKey;
    private static int maskBits;
    private static int flowState;

    static {
        initMasks();
        // flowSeed starts at 1, so step is 90 and flowState becomes 90, and the even step skips
        // the branch below.
        int step = flowSeed + 89;
        flowState = step % 128;
        if (step % 2 != 0) {
            // throws a NullPointerException on this path
            int length = ((Object[]) null).length;
        }
    }

    // Decodes a string with a key stream advanced by KeyScheduler
    private static String decode(int offset, char[] key, char seed, char[] data, char[] state) {
        if (data.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        // key and state are cloned so that KeyScheduler.advance and the seed and offset changes
        // act on copies, not on the caller's arrays; key needs at least one entry and state at
        // least three.
        char[] keyCopy = key.clone();
        char[] stateCopy = state.clone();
        keyCopy[0] = (char) (seed ^ keyCopy[0]);
        stateCopy[2] += (char) offset;
        int length = data.length;
        char[] decoded = new char[length];
        int step = flowSeed + 121;
        flowState = step % 128;
        int parity = step % 2;
        int index = 0;
        while (index < length) {
            int loopStep = flowSeed + 105;
            flowState = loopStep % 128;
            if (loopStep % 2 != 0) {
                KeyScheduler.advance(keyCopy, stateCopy, index);
                decoded[index] = (char) (int) ((data[index] & keyCopy[index * 3 + 5] ^ maskKey) & maskBits
                        | maskChar);
                index += 115;
                continue;
            }
            KeyScheduler.advance(keyCopy, stateCopy, index);
            char current = data[index];
            // Each char XORs the data char with the key entry at (index + 3) % 4 and with maskKey,
            // maskBits and maskChar, truncated to 16 bits, so key must hold at least four entries.
            decoded[index] = (char) (int) (keyCopy[(index + 3) % 4] ^ current ^ maskKey ^ maskBits
                    ^ maskChar);
            index++;
        }
        return new String(decoded);
    }

    static void initMasks() {
        maskChar = '\0';
        maskKey = -9167894384727135309L;
        maskBits = 0;
    }
}
