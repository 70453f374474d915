/*
 * Sends a JSON body by HTTP POST to the base URL plus a relative path, adding a bearer token from
 * the token provider and caller-supplied header maps, and returns the HTTP status. post refreshes
 * an empty token first, then loops over doPost: a 401 or 403 gets one refresh and one resend, a
 * 200 returns, and other codes either wait per Retry-After or ask a backoff object whether to go
 * on. doPost stores the Retry-After seconds in a field that sleepBeforeRetry reads and clears, so
 * they run in that order within one post call. I/O failures come back as status codes rather than
 * exceptions.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.Primitives;
import android.text.TextUtils;

import com.telteno.ucf.interfaces.ccr.CcrPausedException;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Lightweight HTTP JSON POST client that sends a Bearer token from ControlStatusProvider.
 * Returns HTTP status code.
 */
public final class JsonPostClient {

    private final String baseUrl;
    private final ControlStatusProvider tokenProvider;
    private final String headersJson;
    /**
     * Applied after headersJson, so a key present in both takes this map's value.
     */
    private final String extraHeadersJson;
    private final String connectionSettings;

    /**
     * Holds the wait from the last 429 response, in seconds, for the next sleepBeforeRetry call.
     */
    private int retryAfterSeconds = 0;

    public JsonPostClient(String baseUrl, ControlStatusProvider tokenProvider, String headersJson, String extraHeadersJson, HttpConnections httpConnections, String connectionSettings, LiveDataTransformationsKt liveDataTransformations) {
        this.baseUrl = baseUrl;
        this.tokenProvider = tokenProvider;
        this.headersJson = headersJson;
        this.extraHeadersJson = extraHeadersJson;
        this.connectionSettings = connectionSettings;
    }

    public int post(String relativePath, String jsonBody) throws CcrPausedException, IOException {
        // Starting at 200 lets a missing provider or an existing token go straight to sending; a
        // refresh that yields anything else is returned unsent.
        int codeBefore = 200;
        if (tokenProvider != null) {
            if (TextUtils.isEmpty(tokenProvider.getAccessToken())) {
                codeBefore = tokenProvider.refreshToken();
            }
        }
        if (200 != codeBefore) {
            return codeBefore;
        }
        NavigationController.Backoff backoff = new NavigationController.Backoff();

        int responseCode;
        while (true) {
            try {
                responseCode = doPost(relativePath, jsonBody);
                // The resend's code goes through the same checks below, so a second 401 reaches
                // the backoff rather than returning at once.
                if (responseCode == 401 || responseCode == 403) {
                    // Try one immediate refresh and retry once
                    if (tokenProvider == null || 200 != tokenProvider.refreshToken()) {
                        return responseCode;
                    }
                    responseCode = doPost(relativePath, jsonBody);
                }
                if (responseCode == 200) {
                    return responseCode;
                }
                // A finished Retry-After wait loops straight back without asking the backoff; any
                // other non-200 code ends the call once the backoff declines.
                if (!sleepBeforeRetry(responseCode)) {
                    if (!backoff.shouldRetry()) {
                        return responseCode;
                    }
                }
            } catch (IOException e) {
                decodeString(new char[]{}).intern();
                responseCode = 400;
                return responseCode;
            }
        }
    }

    private int doPost(String relativePath, String jsonBody) throws IOException {
        String urlStr = baseUrl + relativePath;
        URL url = new URL(urlStr);
        HttpURLConnection connection = null;
        DataOutputStream outputStream = null;
        try {
            connection = HttpConnections.openConnection(url, connectionSettings);
            if (tokenProvider != null && !TextUtils.isEmpty(tokenProvider.getAccessToken())) {
                connection.setRequestProperty("Authorization", "Bearer " + tokenProvider.getAccessToken());
            }
            // The body is encoded once so the fixed streaming length is the byte count, e.g. "é"
            // counts as 2 bytes, not 1 char.
            byte[] payload = jsonBody.getBytes("UTF-8");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            // Redirects are not followed, so a 3xx code is returned to post and handled like any
            // non-200 code.
            connection.setInstanceFollowRedirects(false);
            connection.setUseCaches(false);
            connection.setFixedLengthStreamingMode(payload.length);
            // Timeouts are in milliseconds: 240 s to read, 180 s to connect.
            connection.setReadTimeout(240000);
            connection.setConnectTimeout(180000);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Charset", "utf-8");
            // Set after the default headers, so a map entry can replace Content-Type, Accept or
            // Authorization.
            if (!TextUtils.isEmpty(headersJson)) {
                Iterator<Map.Entry<String, String>> iterator = parseHeaders(headersJson).entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            if (!TextUtils.isEmpty(extraHeadersJson)) {
                Iterator<Map.Entry<String, String>> iterator = parseHeaders(extraHeadersJson).entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            connection.setRequestMethod("POST");
            outputStream = new DataOutputStream(connection.getOutputStream());
            outputStream.write(payload);
            outputStream.flush();
            outputStream.close();
            // This waits for the response headers, and the status it returns is what post acts on.
            int responseCode = connection.getResponseCode();
            if (responseCode == 429) {
                String retryAfter = connection.getHeaderField("Retry-After");
                if (!TextUtils.isEmpty(retryAfter)) {
                    // Only whole seconds parse; a date-form value throws, lands in the catch below
                    // and returns the connection's 429 with no wait recorded.
                    retryAfterSeconds = Integer.valueOf(retryAfter).intValue();
                }
            }
            return responseCode;
        } catch (Exception e) {
            decodeString(new char[]{}).intern();
            // Stays 400 when the connection never opened, because the null connection then fails
            // inside the inner try.
            int responseCode = 400;
            try {
                responseCode = connection.getResponseCode();
            } catch (Exception e2) {
                decodeString(new char[]{}).intern();
            }
            return responseCode;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Returns true only after a full 429 wait, e.g. "Retry-After: 3" sleeps 3000 ms; an interrupt
     * restores the flag and returns false so the backoff decides. The stored wait is cleared in
     * every case.
     */
    private boolean sleepBeforeRetry(int responseCode) {
        boolean rateLimited = true;
        if (responseCode == 429 && retryAfterSeconds > 0) {
            try {
                Thread.sleep(retryAfterSeconds * 1000);
            } catch (InterruptedException e) {
                decodeString(new char[]{}).intern();
                e.printStackTrace();
                Thread.currentThread().interrupt();
                rateLimited = false;
            }
        } else {
            rateLimited = false;
        }
        retryAfterSeconds = 0;
        return rateLimited;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> parseHeaders(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            Gson codec = new GsonBuilder().create();
            Object parsed = null;
            if (json != null) {
                parsed = codec.fromJson(new StringReader(json), Map.class);
            }
            map = (Map<String, String>) Primitives.wrap(Map.class).cast(parsed);
        } catch (Exception e) {
            decodeString(new char[]{}).intern();
        }
        return map;
    }

    private static long sKey = -4511753458642031280L;

    // Decodes an obfuscated string; the first four chars are the XOR seed.
    private static String decodeString(char[] src) {
        char[] dst = Cipher2.decode(sKey, src);
        int i = 4;
        while (i < dst.length) {
            dst[i] = (char) (((int) dst[i]) ^ ((int) dst[(i % 4)]) ^ (i - 4) * sKey);
            i++;
        }
        return new String(dst, 4, dst.length - 4);
    }
}
