/*
 * An HTTP request that, given an API key, appends four query pairs to the base URL. read() sends
 * the request through HttpPoster, copies the poster's status and response code into the inherited
 * fields, and returns the response body only when status is 1. Otherwise, or when anything in the
 * exchange throws, it returns null.
 */
package app.core;

import android.os.SystemClock;
import android.util.Pair;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NrsSession extends ScanController.HttpRequest {
    private static int branchSeed;
    private static int branchState = 1;
    /**
     * XORed into every output character in decode; only its low 16 bits survive the char cast.
     */
    private static long decodeKey = -4799206106041626362L;

    // Decodes an obfuscated string literal.
    private static String decode(char[] encoded) {
        if (encoded.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        try {
            int i = branchSeed + 13;
            branchState = i % 128;
            int i1 = i % 2 == 0 ? 7 : 16;
            int index = 1;
            char key;
            int length;
            if (i1 != 16) {
                key = encoded[1];
                length = encoded.length / 1;
            } else {
                key = encoded[0];
                length = encoded.length - 1;
            }
            char[] decoded = new char[length];
            while (index < encoded.length) {
                decoded[index - 1] = (char) (int) (encoded[index] ^ index * key ^ decodeKey);
                index++;
                int i2 = branchState + 97;
                branchSeed = i2 % 128;
                int i3 = i2 % 2;
            }
            return new String(decoded);
        } catch (Throwable undeclared) {
            // Passes any Throwable on unchanged, including checked ones, without wrapping it.
            throw rethrow(undeclared);
        }
    }

    public NrsSession(String apiKey, String baseUrl, String queryValue, String payload, Map<String, String> headers, HttpConfig.HttpConfigBuilder config) {
        super(baseUrl, payload, headers);
        // When apiKey is null, no query is built and url is not assigned here.
        if (apiKey != null) {
            // The pairs are added in this order, and that order is what buildQuery receives for
            // the text after '?'.
            List arrayList = new ArrayList<>();
            arrayList.add(new Pair("apikey", apiKey));
            arrayList.add(new Pair("", "*"));
            arrayList.add(new Pair("", "ttl"));
            arrayList.add(new Pair("", queryValue));
            try {
                url = new URL(baseUrl + "?" + buildQuery(arrayList));
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException("");
            }
            int i = branchSeed + 53;
            branchState = i % 128;
            int i1 = i % 2;
            return;
        }
        int i = branchSeed + 93;
        branchState = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final String read() {
        String result = null;
        SystemClock.uptimeMillis();
        try {
            HttpPoster httpPoster = new HttpPoster(url, 10000, "", headers, body);
            // Preset to -1, so -1 is what gets recorded if execute never sets a response code.
            httpPoster.responseCode = -1;
            status = httpPoster.execute("", 2);
            responseCode = httpPoster.responseCode;
            decode(new char[]{}).intern();
            Integer.valueOf(status);
            Integer.valueOf(responseCode);
            // Only status 1 yields text. A null response buffer under status 1 gives an empty
            // string rather than null.
            if (status == 1) {
                String text = "";
                StringBuilder stringBuilder = httpPoster.response;
                if (stringBuilder != null) {
                    text = stringBuilder.toString();
                } else {
                    int i = branchSeed + 69;
                    branchState = i % 128;
                    if (i % 2 == 0) {
                        int i1 = 6 / 0;
                    }
                    int i1 = branchSeed + 31;
                    branchState = i1 % 128;
                    int i2 = i1 % 2;
                }
                int i = branchState + 3;
                branchSeed = i % 128;
                int i1 = i % 2;
                result = text;
            }
        } catch (Exception e) {
            decode(new char[]{}).intern();
        }
        SystemClock.uptimeMillis();
        decode(new char[]{}).intern();
        return result;
    }

    /**
     * The cast to the type variable T is erased at runtime, so any Throwable is thrown unchecked.
     * The RuntimeException return type lets callers write throw rethrow(e) and satisfy flow
     * analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
