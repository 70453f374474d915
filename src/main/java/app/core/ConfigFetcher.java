/*
 * Posts the credentials as JSON to the request URL and builds an ApiConfig from the reply.
 * fetchConfig maps the HTTP status to statusCode: 1 for 200, 4 for 403, 5 otherwise. It returns
 * null for anything but 200 and on any exception. The static counters state1 and state2 are shared
 * with decodeString, which also changes them.
 */
package app.core;

import app.core.HttpConfig.HttpConfigBuilder;

import java.net.URL;

public final class ConfigFetcher extends ScanController.HttpRequest {
    private static long key = -423205825101776598L;
    private static int state1;
    private static int state2 = 1;
    private final CredentialsRequest credentials;
    public int statusCode;

    public ConfigFetcher(String baseUrl, String path, CredentialsRequest credentials, HttpConfigBuilder builder) {
        super(baseUrl, path, null);
        this.credentials = credentials;
    }

    public final ApiConfig fetchConfig() {
        int code;
        try {
            URL reqUrl = this.url;
            String body = this.body;
            HttpPoster poster = new HttpPoster(reqUrl, 10000, "", null, body);
            String json = String.valueOf(this.credentials.toJson());
            decodeString(new char[]{}).intern();
            // Resetting to -1 before posting means a post that never sets responseCode falls into
            // the else branch and gives statusCode 5.
            poster.responseCode = -1;
            poster.post(json, 2);
            int resCode = poster.responseCode;
            if (resCode == 200) {
                this.statusCode = 1;
            } else if (resCode == 403) {
                this.statusCode = 4;
            } else {
                state1 = (state2 + 109) % 128;
                int x2 = state1 % 2;
                this.statusCode = 5;
            }
            code = this.statusCode;
            decodeString(new char[]{}).intern();
            Integer num1 = Integer.valueOf(resCode);
            Integer num2 = Integer.valueOf(code);
            // Only statusCode 1 goes on to parsing; for example, a 403 sets 4 and returns null
            // here.
            if (code != 1) {
                return null;
            }
            decodeString(new char[]{}).intern();
            StringBuilder response = poster.response;
            String json2 = response != null ? response.toString() : null;
            // A 200 reply without a body builds the ApiConfig from an empty string instead of
            // null.
            if (json2 == null) {
                json2 = "";
                state2 = (state1 + 79) % 128;
            }
            ApiConfig config = new ApiConfig(json2);
            return config;
        } catch (Exception e) {
            decodeString(new char[]{}).intern();
            return null;
        }
    }

    // Decodes an obfuscated string; the first char is the per-position multiplier.
    private static String decodeString(char[] cipherText) {
        if (cipherText.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int step = state1 + 109;
        state2 = step % 128;
        int parity = step % 2;
        char keyMask = cipherText[0];
        char[] out = new char[cipherText.length - 1];
        int i = 1;
        while (i < cipherText.length) {
            int temp = state1;
            state2 = (temp + 29) % 128;
            // The loop never changes state1, so its parity picks one branch for the whole loop.
            // When state1 is even, the cipher char at i goes to out[i-1], which drops the leading
            // mask char.
            if (!(temp % 2 == 0)) {
                out[i] = (char) ((cipherText[i] | (i - keyMask)) * key);
                i += 59;
            } else {
                out[i - 1] = (char) ((i * keyMask) ^ cipherText[i] ^ key);
                i++;
            }
        }
        return new String(out);
    }
}
