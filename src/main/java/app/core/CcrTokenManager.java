/*
 * Exchanges a client UUID and password for an access token by POSTing them as JSON to a configured
 * URL, and caches the token and a SHA-256 digest of the credentials in a settings store.
 * fetchToken drives the exchange: it calls postTokenRequest in a loop, which stores the token on
 * 200 and records Retry-After on 429, and then decides from the status code whether to sleep, back
 * off and retry, or stop. getAccessToken serves the cached token. While setPaused(true) is in
 * effect, getAccessToken throws CcrPausedException, and so does fetchToken when it ends on 403.
 * The public methods lock on the instance, so a fetchToken that is sleeping or retrying blocks
 * token reads and pause changes until it returns.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telteno.ucf.interfaces.ccr.CcrPausedException;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;

public final class CcrTokenManager implements ControlStatusProvider {
    private final String ccrUrl;
    private final String clientUuid;
    private final String clientPassword;
    private final String userAgent;
    private final SettingsStore2<CcrStoreKey> store;
    private final ControlStatusListener listener;

    /**
     * Seconds taken from the last 429 response's Retry-After header; shouldRetry consumes this
     * value and resets it to 0.
     */
    private int retryAfterSeconds;
    /**
     * Guarded by the instance lock; it is written through setPaused and read through isPaused.
     */
    private boolean paused;

    public CcrTokenManager(Context context, String ccrUrl, String clientUuid, String clientPassword, @SuppressWarnings("unused") HttpConnections connections, String userAgent, @SuppressWarnings("unused") MutableLiveData<Exception> transformations, ControlStatusListener listener) {
        super();
        if (context == null) {
            throw new NullPointerException("context");
        } else if (ccrUrl == null) {
            throw new NullPointerException("ccrUrl");
        } else if (clientUuid == null) {
            throw new NullPointerException("clientUuid");
        } else if (clientPassword == null) {
            throw new NullPointerException("clientPassword");
        } else {
            this.ccrUrl = ccrUrl;
            this.clientUuid = clientUuid;
            this.clientPassword = clientPassword;
            this.userAgent = userAgent;
            this.listener = listener;
            this.store = new SettingsStore2<>(context, "d69554d2-ba4a-4615-8d00-aba1f67a663f");

            // The digest of the UUID concatenated with the password is compared with the one saved
            // by an earlier construction to detect changed credentials. When they differ, the
            // cached token was issued for other credentials, so it is blanked and getAccessToken
            // returns the blank value instead. The new digest is saved either way.
            String hash = this.store.getString(CcrStoreKey.CCR_CREDENTIAL_HASH);
            String gHash = HashUtils.digestToString(HashUtils.HashAlgorithm.SHA256, this.clientUuid + this.clientPassword);
            if (gHash != null && !gHash.equals(hash)) {
                this.store.putString(CcrStoreKey.ACCESS_TOKEN, "");
            }
            this.store.putString(CcrStoreKey.CCR_CREDENTIAL_HASH, gHash);
        }
    }

    /**
     * While paused, throws CcrPausedException through sneakyThrow without declaring it. Otherwise
     * it returns the token the store holds, which stays blank after a credential change until
     * fetchToken succeeds.
     */
    @Override
    public final String getAccessToken() {
        String str;
        synchronized (this) {
            if (isPaused()) {
                throw sneakyThrow(new CcrPausedException());
            }
            str = this.store.getString(CcrStoreKey.ACCESS_TOKEN);
        }
        return str;
    }

    @Override
    public final String getClientUuid() {
        String str;
        synchronized (this) {
            str = this.clientUuid;
        }
        return str;
    }

    /**
     * Returns the final HTTP status of the token exchange, or 400 if the URL cannot be parsed. The
     * whole loop runs under the instance lock, including any Retry-After sleep.
     */
    @Override
    public final int fetchToken() {
        synchronized (this) {
            NavigationController.Backoff backoff = new NavigationController.Backoff();
            int statusCode;
            while (true) {
                try {
                    statusCode = postTokenRequest();
                } catch (IOException e) {
                    long duration = ViewConfiguration.getGlobalActionKeyTimeout();
                    decode((duration < 0 ? -1 : duration == 0 ? 0 : 1) - 1, 13 - TextUtils.getOffsetBefore("", 0), (char) View.combineMeasuredStates(0, 0)).intern();
                    return 400;
                }
                // A code is retryable if it is not 200 and lies outside the 4xx range, or if it is
                // 429 or 404. 404 also stands for unknown-host and SSL failures. Example: 503
                // retries, while 401 and 403 end the loop at once.
                boolean shouldRetry = statusCode != HttpURLConnection.HTTP_OK && (statusCode < HttpURLConnection.HTTP_BAD_REQUEST || statusCode >= HttpURLConnection.HTTP_INTERNAL_ERROR || statusCode == 429 || statusCode == HttpURLConnection.HTTP_NOT_FOUND);
                // For a retryable code, the loop continues if shouldRetry slept for Retry-After,
                // or else if backoff.backoff() returns true; when both are false, the last code is
                // returned. Short-circuiting means shouldRetry runs only for retryable codes, and
                // it resets retryAfterSeconds each time.
                if (!shouldRetry || (!shouldRetry(statusCode) && !backoff.backoff())) {
                    // A 403 is reported to the listener unless the manager is paused; in that case
                    // CcrPausedException is thrown and the listener is not called.
                    if (statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
                        long timeout = ViewConfiguration.getZoomControlsTimeout();
                        decode(ExpandableListView.getPackedPositionType(0), 12 + (timeout < 0 ? -1 : timeout == 0 ? 0 : 1), (char) ExpandableListView.getPackedPositionType(0)).intern();
                        if (isPaused()) {
                            throw sneakyThrow(new CcrPausedException());
                        }
                        this.listener.onStatusChanged(statusCode);
                    }
                    return statusCode;
                }
            }
        }
    }

    /**
     * Performs one POST with the credentials JSON-quoted into the body and returns the response
     * code. It returns 400 if the connection fails before a code is read, and 404 for unknown-host
     * or SSL errors so that fetchToken retries them.
     */
    private int postTokenRequest() throws MalformedURLException {
        URL url = new URL(this.ccrUrl);
        String content = String.format("{\"client_uuid\": %1$s, \"client_password\": %2$s}", JSONObject.quote(this.clientUuid), JSONObject.quote(this.clientPassword));
        HttpURLConnection connection = null;
        OutputStreamWriter writer = null;
        // This starting value is returned when an exception occurs before a response code is read.
        int protocolCode = HttpURLConnection.HTTP_BAD_REQUEST;
        try {
            connection = HttpConnections.openConnection(url, this.userAgent);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            // A chunk length of 0 selects the default chunk size, so the body is streamed without
            // a fixed Content-Length.
            connection.setChunkedStreamingMode(0);
            writer = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
            writer.write(content);
            writer.flush();
            protocolCode = connection.getResponseCode();
            if (protocolCode == HttpURLConnection.HTTP_OK) {
                // The token is the access_token string in the JSON body. If the body is not JSON
                // or lacks that field, the generic handler below turns this 200 into 400 and the
                // stored token is left unchanged.
                this.store.putString(CcrStoreKey.ACCESS_TOKEN, new JSONObject(StreamUtils2.readString(connection.getInputStream())).getString("access_token"));
            } else if (protocolCode == 429) {
                String retryAfter = connection.getHeaderField("Retry-After");
                if (!TextUtils.isEmpty(retryAfter)) {
                    // A non-numeric Retry-After, such as an HTTP date, makes Integer.valueOf
                    // throw. The generic handler then keeps 429, and retryAfterSeconds stays
                    // unset, so shouldRetry does not sleep.
                    retryAfterSeconds = Integer.valueOf(retryAfter);
                }
            } else if (protocolCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                // The error body is read and discarded.
                StreamUtils2.readString(connection.getErrorStream());
                decode(View.combineMeasuredStates(0, 0), 13 - (ViewConfiguration.getEdgeSlop() >> 16), (char) (16777216 + Color.rgb(0, 0, 0))).intern();
            }
        } catch (UnknownHostException | SSLException e) {
            long position = ExpandableListView.getPackedPositionForGroup(0);
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            decode(position < 0 ? -1 : position == 0 ? 0 : 1, (timeout < 0 ? -1 : timeout == 0 ? 0 : 1) + 12, (char) (ViewConfiguration.getEdgeSlop() >> 16)).intern();
            // Mapped to 404 so that fetchToken classifies these network failures as retryable.
            return HttpURLConnection.HTTP_NOT_FOUND;
        } catch (Exception e) {
            long duration = ViewConfiguration.getZoomControlsTimeout();
            decode(KeyEvent.getDeadChar(0, 0), 13 + Drawable.resolveOpacity(0, 0), (char) ((duration < 0 ? -1 : duration == 0 ? 0 : 1) - 1)).intern();
            // Any other failure keeps the response code already read. The exception is a 200 whose
            // body could not be handled, which becomes 400, so fetchToken never reports success
            // without having stored a token.
            if (protocolCode == HttpURLConnection.HTTP_OK) {
                protocolCode = HttpURLConnection.HTTP_BAD_REQUEST;
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
        return protocolCode;
    }

    /**
     * On 429 with a recorded Retry-After it sleeps and returns true. Example: 30 gives 30000 ms.
     * The int product overflows above 2147483 s. The value is always reset, so it is used once. An
     * interrupted sleep restores the interrupt flag and returns false.
     */
    private boolean shouldRetry(int statusCode) {
        boolean shouldWait = false;
        if (statusCode == 429) {
            if (retryAfterSeconds > 0) {
                try {
                    Thread.sleep(retryAfterSeconds * 1000);
                    shouldWait = true;
                } catch (InterruptedException e) {
                    decode(TextUtils.indexOf("", ""), TextUtils.lastIndexOf("", '0', 0, 0) + 14, (char) View.MeasureSpec.getMode(0)).intern();
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
            }
        }
        retryAfterSeconds = 0;
        return shouldWait;
    }

    @Override
    public final void setPaused(boolean paused) {
        synchronized (this) {
            this.paused = paused;
        }
    }
    private boolean isPaused() {
        boolean value;
        synchronized (this) {
            value = paused;
        }
        return value;
    }

    /**
     * Keys for the two values kept in the settings store; each carries a fixed integer code
     * returned by getValue.
     */
    enum CcrStoreKey implements CodeProvider {
        ACCESS_TOKEN(0),

        CCR_CREDENTIAL_HASH(1);

        private final int value;

        CcrStoreKey(int code) {
            this.value = code;
        }

        @Override
        public final int getValue() {
            return this.value;
        }
    }

    private static String decode(int offset, int length, char mask) {
        char[] toReturn = new char[length];
        for (int p = 0; p < length; p++) {
            toReturn[p] = (char) ((int) (encodedChars[offset + p] ^ ((long) p * xorSeed) ^ ((long) mask)));
        }
        return new String(toReturn);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static long xorSeed = 8344599075050033777L;

    private static char[] encodedChars = {'C', '\u1212', '\u2490', '\u3710', '\u49a8', '\u5c5c',
            '\u6ec3', '\u8179', '\u93fc', '\ua5b0', '\ub807', '\ucaab', '\udd20'};
}
