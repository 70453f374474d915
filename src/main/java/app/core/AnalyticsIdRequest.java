/*
 * Registers the device for an analytics id once per control-status UUID. requestAnalyticsId
 * returns 304 at once if settings already hold the current UUID, makes sure an access token
 * exists, then calls postAnalyticsId, retrying once after a 401 and repeating under a backoff
 * until a 200 or until backoff() returns false. On a 200, postAnalyticsId hands the id and any
 * profile name to the callback and then saves the current UUID, which is what makes later calls
 * return 304.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public final class AnalyticsIdRequest {

    // Key used by decode() for the obfuscated strings.
    private static long key = 395713122100449181L;
    // Counters that drive the opaque branches.
    private static int tick = 1;
    private static int tock;

    /**
     * Root URL; each POST goes to this URL with the encoded path devices/me/analyticsId appended.
     */
    private final String baseUrl;
    private final ControlStatusProvider controlStatus;
    /**
     * Passed to HttpConnections.openConnection; the Authorization header uses the access token
     * from controlStatus instead.
     */
    private final String token;
    /**
     * Holds the UUID of the last successful registration under Setting.CCR_UUID.
     */
    private final SettingsStore2<Setting> settings;

    /**
     * With a null settings argument a new store is built from context; otherwise the given store
     * is used as is.
     */
    public AnalyticsIdRequest(Context context, String baseUrl, ControlStatusProvider controlStatus, HttpConnections httpConnections, String token, LiveDataTransformationsKt gson, SettingsStore2<Setting> settings) {
        this.baseUrl = baseUrl;
        this.controlStatus = controlStatus;
        this.token = token;

        if (settings == null) {
            this.settings = new SettingsStore2<Setting>(context, "");

            tick = (tock + 99) % 128;
            if (!((tock + 99) % 2 == 0)) return;
            int quotient = 87 / 0;
        } else {
            this.settings = settings;
            tick = (tock + 7) % 128;
            if (!((tock + 7) % 2 == 0)) return;
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns an HTTP status: 304 when already registered, the refresh result if a needed token
     * refresh fails, 400 on an IOException, otherwise the last POST status.
     */
    public final int requestAnalyticsId(String clientId, AnalyticsIdCallback callback) {
        tick = (tock + 83) % 128;

        String activeUuid = controlStatus.getCcrUuid();
        // Case is ignored, so a stored "ABC" against a current "abc" counts as registered and no
        // request is sent.
        boolean alreadyRegistered = activeUuid.equalsIgnoreCase(settings.getString(Setting.CCR_UUID));
        int response = HttpURLConnection.HTTP_NOT_MODIFIED;
        if (alreadyRegistered) {
            return response;
        }
        // Without a token, refresh first; any non-200 refresh result skips the POST and is
        // returned unchanged.
        if (TextUtils.isEmpty(controlStatus.getAccessToken())) {
            tock = (tick + 55) % 128;
            response = controlStatus.refreshAccessToken();
        } else {
            response = HttpURLConnection.HTTP_OK;
        }
        if (response == HttpURLConnection.HTTP_OK) {
            // A fresh backoff per call; each pass posts once, or twice after a 401.
            NavigationController.Backoff backoff = new NavigationController.Backoff();
            do {
                try {
                    response = postAnalyticsId(clientId, callback);
                    if (response == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        tick = (tock + 79) % 128;
                        // Retry once with a refreshed token
                        if (HttpURLConnection.HTTP_OK != controlStatus.refreshAccessToken()) {
                            // A failed refresh after a 401 returns the 401 at once, without
                            // further backoff passes.
                            return response;
                        }
                        response = postAnalyticsId(clientId, callback);
                    }
                } catch (IOException e) {
                    // An IOException from either POST ends all retries and is reported as 400.
                    decode(new char[]{}).intern();
                    return HttpURLConnection.HTTP_BAD_REQUEST;
                }
            } while (response != HttpURLConnection.HTTP_OK && backoff.backoff());
        }
        tick = (tock + 19) % 128;
        if ((tock + 19) % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return response;
    }

    /**
     * Sends one POST and returns its status code; only a 200 reaches the callback and updates the
     * stored UUID.
     */
    private int postAnalyticsId(String clientId, AnalyticsIdCallback callback) throws IOException {
        URL url = new URL(Uri.parse(this.baseUrl).buildUpon().appendEncodedPath("devices/me/analyticsId").build().toString());
        String payload = String.format("", clientId);
        HttpURLConnection connection = null;
        OutputStreamWriter out = null;
        boolean failed = false;
        int responseCode;

        try {
            try {
                connection = HttpConnections.openConnection(url, this.token);
                connection.setRequestProperty("Authorization", "Bearer " + this.controlStatus.getAccessToken());
                connection.setDoOutput(true);
                // A chunk length of 0 lets the platform pick its default chunk size, so the body
                // length need not be known up front.
                connection.setChunkedStreamingMode(0);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestMethod("POST");
                // The body is written as UTF-8 and flushed before getResponseCode, which sends the
                // request and waits for the reply.
                out = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                out.write(payload);
                out.flush();
                responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // A 200 body without analytics_id makes getString throw; the catch below
                    // re-reads the code, so 200 is returned but the UUID is not saved and the next
                    // call tries again.
                    JSONObject result = new JSONObject(StreamUtils2.readString(connection.getInputStream()));
                    callback.onAnalyticsId(result.getString("analytics_id"));
                    String profileName = null;
                    if (result.has("profile_name")) {
                        tock = (tick + 23) % 128;
                        profileName = result.getString("profile_name");
                        if ((tick + 23) % 2 != 0) {
                            ((AnalyticsIdRequest) null).hashCode();
                        }
                        tock = (tick + 21) % 128;
                    }
                    if (profileName != null) {
                        callback.setProfileName(profileName);
                    }
                    // Saving only after both callbacks means an exception in a callback leaves the
                    // device unregistered.
                    this.settings.putString(Setting.CCR_UUID, this.controlStatus.getCcrUuid());
                }
                tock = (tick + 11) % 128;
            } catch (Exception e) {
                // Any Exception while sending or reading lands here; the status is re-read from
                // the connection, or 400 if that also throws, as when openConnection failed and
                // connection is still null.
                failed = true;
                decode(new char[]{}).intern();
                try {
                    responseCode = connection.getResponseCode();
                } catch (Exception e2) {
                    decode(new char[]{}).intern();
                    responseCode = HttpURLConnection.HTTP_BAD_REQUEST;
                }
            }
        } catch (Throwable t) {
            // Throwables not handled by the inner catch release the connection and writer before
            // being rethrown.
            if (connection != null) {
                connection.disconnect();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
            throw t;
        }

        if (failed && connection != null) {
            tock = (tick + 19) % 128;
            if ((tick + 19) % 2 != 0) {
                connection.disconnect();
                ((AnalyticsIdRequest) null).hashCode();
            }
        }
        // Normal cleanup: disconnect, then close the writer, ignoring close failures.
        if (connection != null) {
            connection.disconnect();
        }
        if (out != null) {
            try {
                out.close();
                tick = (tock + 9) % 128;
            } catch (IOException e) {
            }
        }
        tock = (tick + 31) % 128;
        if ((tick + 31) % 2 != 0) {
            int quotient = 15 / 0;
        }
        return responseCode;
    }

    // Decodes an obfuscated string; the first four chars are the seed.
    private static String decode(char[] data) {
        int offset = 4;
        char[] buf = Cipher2.unmask(key, data);
        tock = (tick + 105) % 128;

        for (int i = offset; i < buf.length; ++i) {
            // Each char after the seed is XORed with the seed char at i % 4 and with (i - 4) *
            // key, then cut to 16 bits; e.g. i = 5 uses buf[1] and 1 * key.
            buf[i] = (char) ((long) (buf[i] ^ buf[i % 4]) ^ (long) (i - offset) * key);
        }

        // The seed chars are dropped, so the result has buf.length - 4 chars.
        String result = new String(buf, offset, buf.length - offset);
        tock = (tick + 11) % 128;
        return result;
    }

    /**
     * Keys for the settings store; CCR_UUID marks the UUID registered by the last successful POST.
     */
    enum Setting implements Key {
        CCR_UUID;

        private final int value;

        /**
         * The sole constant CCR_UUID gets value 0 from getValue.
         */
        Setting() {
            this.value = 0;
        }

        @Override
        public final int getValue() {
            return this.value;
        }
    }
}
