/*
 * Reads per-API settings from a JSON document whose entries sit under "allowed_apis", then under a
 * key, then under a param. Each public getter walks that three-level path from the same parsed
 * root and reads one value: the "service_url" string, the "ttl" number or a further section copied
 * into a string map. A failed lookup gives back null, -1 or the map filled so far instead of an
 * exception. The instance keeps only the parsed root, which never changes; the static fields are
 * used only by decode.
 */
package app.core;

import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiConfig {
    private static int cursor;
    private static int counter = 1;
    private static char[] encoded = {};
    private static long key = -3332896428706566497L;
    /**
     * Parsed once in the constructor and never reassigned, so every lookup starts from the same
     * tree.
     */
    private final JSONObject root;

    private ApiConfig(JSONObject root) {
        this.root = root;
    }

    /**
     * Parsing happens here, so malformed JSON fails at construction with JSONException and not
     * later in the getters.
     */
    public ApiConfig(String jsonString) throws JSONException {
        this(new JSONObject(jsonString));
    }

    public final String getServiceUrl(String key, String param) {
        int step = counter + 49;
        cursor = step % 128;
        int parity = step % 2;
        String url;
        try {
            // A missing level or a level that is not an object throws, and the catch below turns
            // that into a null result.
            url = root.getJSONObject("allowed_apis").getJSONObject(key).getJSONObject(param)
                    .getString("service_url");
        } catch (Exception e) {
            float minVolume = AudioTrack.getMinVolume();
            // The decoded text is interned and then discarded; the method's result does not depend
            // on it.
            decode((char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 24453),
                    AndroidCharacter.getEastAsianWidth('0') + 17, KeyEvent.normalizeMetaState(0)).intern();
            // Null stands for "no URL configured", so callers must check for it before use.
            return null;
        }
        int check = counter + 125;
        cursor = check % 128;
        if ((check % 2 != 0 ? 38 : 12) != 38) {
            return url;
        }
        try {
            int length = ((Object[]) null).length;
            return url;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final long getTtl(String key, String param) {
        int step = cursor + 55;
        counter = step % 128;
        int parity = step % 2;
        long ttl;
        try {
            // Trimming lets a padded value such as " 3600 " parse to 3600. Text that is not a
            // number throws NumberFormatException, which the broad catch also handles.
            ttl = Long.parseLong(root.getJSONObject("allowed_apis").getJSONObject(key)
                    .getJSONObject(param).getString("ttl").trim());
        } catch (Exception e) {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            decode((char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 24453),
                    22 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                    -1 - TextUtils.lastIndexOf("", '0', 0)).intern();
            // -1 marks a missing or unreadable ttl, so a ttl set to -1 in the JSON looks the same
            // as one that is absent.
            return -1L;
        }
        int check = cursor + 117;
        counter = check % 128;
        if ((check % 2 == 0 ? 74 : 58) != 58) {
            try {
                int zero = 13 / 0;
                return ttl;
            } catch (Throwable e) {
                throw e;
            }
        }
        return ttl;
    }

    /**
     * Copies every entry of allowed_apis/key/param/section into a new HashMap as strings. The
     * map's order follows HashMap, not the order of the JSON.
     */
    public final Map<String, String> getParams(String key, String param, String section) {
        AbstractMap<String, String> map = new HashMap<>();
        done: {
            failed: {
                JSONObject params;
                Iterator<String> keys;
                try {
                    // A failure anywhere on this path leaves the loop, runs the decode call below
                    // and returns the empty map.
                    params = root.getJSONObject("allowed_apis").getJSONObject(key).getJSONObject(param)
                            .getJSONObject(section);
                    keys = params.keys();
                } catch (JSONException e) {
                    break failed;
                }
                while (true) {
                    try {
                        if ((keys.hasNext() ? 89 : 16) != 89) {
                            // Running out of keys jumps straight to done and skips the decode
                            // call, which is reached only after a failure.
                            break done;
                        }
                        String entryKey = keys.next();
                        // If reading one value throws, the loop stops and the caller gets the
                        // entries copied before it, not an empty map.
                        map.put(entryKey, params.getString(entryKey));
                    } catch (JSONException e) {
                        break;
                    }
                    int step = cursor + 77;
                    counter = step % 128;
                    int parity = step % 2;
                }
            }
            decode((char) (TextUtils.indexOf("", '0') + 24454),
                    21 - (ViewConfiguration.getKeyRepeatDelay() >> 16), ViewConfiguration.getFadingEdgeLength() >> 16)
                    .intern();
        }
        int check = counter + 91;
        cursor = check % 128;
        if ((check % 2 != 0 ? 95 : 36) != 36) {
            try {
                ((ApiConfig) null).hashCode();
                return map;
            } catch (Throwable e) {
                throw e;
            }
        }
        return map;
    }

    /**
     * Builds length chars, each one the encoded char at offset+index XORed with index*key and with
     * seed. The cast to char keeps only the low 16 bits of that long result. When the table is
     * empty it returns at once, so offset and length are never checked against it.
     */
    private static String decode(char seed, int length, int offset) {
        if (encoded.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int step = counter + 79;
        cursor = step % 128;
        char[] chars;
        int index;
        // An odd step starts filling at 1, so chars[0] stays as the zero char in that case.
        if (step % 2 != 0) {
            chars = new char[length];
            index = 1;
        } else {
            chars = new char[length];
            index = 0;
        }
        int check = counter + 99;
        cursor = check % 128;
        int parity = check % 2;
        for (; (index < length ? 49 : 45) == 49; index++) {
            int next = cursor + 65;
            counter = next % 128;
            int nextParity = next % 2;
            chars[index] = (char) (int) (encoded[offset + index] ^ index * key ^ seed);
        }
        return new String(chars);
    }
}
