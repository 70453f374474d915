/*
 * Reads and updates a remote settings document over HTTP, keeping an ETag in a SettingsStore2 so
 * that reads can be conditional and writes can be guarded. fetch and patch are the public entry
 * points. Each one refreshes the access token through the optional ControlStatusProvider when none
 * is held, then loops over retrieve or send under a NavigationController.Backoff, refreshing once
 * more on a 401. retrieve hands the response's data object to a MessageSink and records the new
 * ETag. send posts a PATCH that applies only while that ETag still matches, so patch returns 412
 * until a fetch has stored an ETag.
 */
package app.core;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.telteno.ucf.interfaces.ccr.CcrPausedException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.Primitives;

public final class SettingsClient {
    private final String baseUrl;
    private final String path;
    private final ControlStatusProvider controlStatusProvider;
    /**
     * Both are JSON object strings of header name to value, parsed on every request; headers is
     * applied after extraHeaders, so its entries replace ones with the same name.
     */
    private final String extraHeaders;
    private final String headers;
    private final SettingsStore2<SettingKey> settingsStore;
    private final String userAgent;
    /**
     * Selects which form of the view query parameter retrieve sends.
     */
    private final boolean mergedView;

    public SettingsClient(String baseUrl, String path, ControlStatusProvider controlStatusProvider, String extraHeaders, String headers, boolean mergedView, SettingsStore2<SettingKey> settingsStore, HttpConnections httpConnections, String userAgent, LiveDataTransformationsKt liveDataTransformations) {
        this.baseUrl = baseUrl;
        this.path = path;
        this.controlStatusProvider = controlStatusProvider;
        this.extraHeaders = extraHeaders;
        this.headers = headers;
        this.mergedView = mergedView;
        this.userAgent = userAgent;
        this.settingsStore = settingsStore;
        // Without a provider no client identity is tracked and the stored ETag and PNS id are left
        // as they are.
        if (controlStatusProvider != null) {
            String savedUuid = settingsStore.getString(SettingKey.CLIENT_UUID);
            String newUuid = controlStatusProvider.getClientUuid();
            // A different client drops the cached ETag and PNS id.
            if (!TextUtils.isEmpty(savedUuid) && !savedUuid.equals(newUuid)) {
                settingsStore.set(SettingKey.ETAG, null, String.class);
                settingsStore.set(SettingKey.PNS_ID, null, String.class);
            }
            // Written on every construction with a provider; an empty saved UUID never clears
            // anything, so a store holding no UUID keeps any ETag it already has.
            settingsStore.putString(SettingKey.CLIENT_UUID, newUuid);
        }
    }

    /**
     * Returns an HTTP status: the token refresh status if that fails, the last retrieve status, or
     * 400 when the URL cannot be built. Example with a provider: retrieve gives 401, the refresh
     * gives 200, the second retrieve gives 200, so fetch returns 200.
     */
    public int fetch(MessageSink sink, boolean retrieveOnly, boolean isPNS) {
        int status = 200;
        ControlStatusProvider cp = this.controlStatusProvider;
        // A missing token is refreshed up front; a failed refresh status is returned without any
        // request being sent.
        if (cp != null && TextUtils.isEmpty(cp.getAccessToken())) {
            status = this.controlStatusProvider.refreshToken();
        }
        if (200 == status) {
            try {
                NavigationController.Backoff backoff = new NavigationController.Backoff();
                while (true) {
                    // merged is always true here, and isPNS is passed as receiverOnly, so a
                    // push-triggered read omits If-None-Match and gets the full body rather than a
                    // 304.
                    status = this.retrieve(sink, true, isPNS);
                    if (this.controlStatusProvider == null) {
                        // Without a provider there is no way to get new credentials, so 401 and
                        // 403 end the loop at once; with a provider a 403 falls through to the
                        // backoff.
                        if (401 == status || status == 403) {
                            return status;
                        }
                    } else if (401 == status) {
                        // Each iteration does at most one refresh and one re-request; a failed
                        // refresh returns the original 401.
                        if (200 != this.controlStatusProvider.refreshToken()) {
                            return status;
                        }
                        status = this.retrieve(sink, true, isPNS);
                    }
                    if (status == 200) {
                        return status;
                    }
                    // 304 means the stored settings are current, so it is final like 200. Any
                    // other code, including a 5xx or a 401 that survived the refresh, is retried
                    // until the backoff gives up, and then that last code is returned.
                    if (status == 304 || !backoff.shouldRetry()) {
                        return status;
                    }
                }
            } catch (IOException e) {
                decode(-1302232761 - TextUtils.getCapsMode("", 0, 0), (byte) (-82 - View.resolveSizeAndState(0, 0, 0)),
                        (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 20),
                        -73981509 - KeyEvent.normalizeMetaState(0), -34 - View.resolveSize(0, 0)).intern();
                // Building the URL can throw UnsupportedEncodingException or
                // MalformedURLException; both arrive here and are reported as 400.
                return 400;
            }
        } else {
            return status;
        }
    }

    /**
     * fetch under the name the Cosmos worker calls. A paused CCR session surfaces as
     * CcrPausedException from the token refresh.
     */
    public int sendRequest(MessageSink sink, boolean retrieveOnly, boolean isPNS) throws CcrPausedException, IOException {
        return fetch(sink, retrieveOnly, isPNS);
    }

    /** patch under the name the Cosmos worker calls. */
    public int sendRequest(String patchBody) throws CcrPausedException, IOException {
        return patch(patchBody);
    }

    public int patch(String patchBody) {
        // Without a stored ETag there is nothing for If-Match to guard with, so 412 is returned
        // before any token refresh or request.
        if (TextUtils.isEmpty(this.settingsStore.getString(SettingKey.ETAG))) {
            return 412;
        }
        int status = 200;
        ControlStatusProvider cp = this.controlStatusProvider;
        if (cp != null && TextUtils.isEmpty(cp.getAccessToken())) {
            status = this.controlStatusProvider.refreshToken();
        }
        if (200 == status) {
            try {
                NavigationController.Backoff backoff = new NavigationController.Backoff();
                while (true) {
                    status = this.send(patchBody);
                    if (this.controlStatusProvider == null) {
                        if (401 == status || status == 403) {
                            return status;
                        }
                    } else if (401 == status) {
                        if (200 != this.controlStatusProvider.refreshToken()) {
                            return status;
                        }
                        status = this.send(patchBody);
                    }
                    // 200 and 204 are success. 412 (the ETag no longer matches) and 422 are
                    // returned at once rather than retried. Unlike in fetch, a 304 here goes to
                    // the backoff.
                    if (status == 200
                            || status == 204
                            || status == 412
                            || status == 422
                            || !backoff.shouldRetry()) {
                        return status;
                    }
                }
            } catch (IOException e) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                decode((android.os.Process.myPid() >> 22) - 1302232761,
                        (byte) (-82 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                        (short) (-20 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                        ExpandableListView.getPackedPositionGroup(0L) - 73981509,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 34).intern();
                // As in fetch, a failure to build the URL is reported as 400.
                return 400;
            }
        } else {
            return status;
        }
    }

    /**
     * Returns the HTTP status, or 400 when none could be read; receiverOnly only decides whether
     * the conditional header is sent.
     */
    private int retrieve(MessageSink sink, boolean merged, boolean receiverOnly) throws UnsupportedEncodingException, MalformedURLException {
        Uri.Builder builder = Uri.parse(this.baseUrl).buildUpon().appendPath(this.path);
        if (merged) {
            // Example: Uri.encode turns +merged into %2Bmerged, appendQueryParameter encodes that
            // again to %252Bmerged, and the URLDecoder pass below brings it back to %2Bmerged, so
            // the server sees a plus sign instead of a space.
            if (this.mergedView) {
                builder.appendQueryParameter("view", Uri.encode("+merged"));
            } else {
                builder.appendQueryParameter("view", "merged");
            }
        }
        // Decoding the whole URL once also decodes any percent escapes in baseUrl or path and
        // turns a literal plus there into a space.
        URL url = new URL(URLDecoder.decode(builder.build().toString(), "UTF-8"));
        int responseCode = 400;
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = HttpConnections.openConnection(url, this.userAgent);
            // The token is read at request time, so a refresh done by fetch or patch is picked up
            // on the next request.
            if (this.controlStatusProvider != null && !TextUtils.isEmpty(this.controlStatusProvider.getAccessToken())) {
                urlConnection.setRequestProperty("Authorization", "Bearer " + this.controlStatusProvider.getAccessToken());
            }
            // Authorization is set first, so a header of that name in either JSON string replaces
            // it; a null map from parseHeaders is skipped.
            if (!TextUtils.isEmpty(this.extraHeaders)) {
                Map<String, String> parsedHeaders = parseHeaders(this.extraHeaders);
                if (parsedHeaders != null) {
                    for (Map.Entry<String, String> header : parsedHeaders.entrySet()) {
                        urlConnection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
            }
            if (!TextUtils.isEmpty(this.headers)) {
                Map<String, String> customHeaders = parseHeaders(this.headers);
                if (customHeaders != null) {
                    for (Map.Entry<String, String> header : customHeaders.entrySet()) {
                        urlConnection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
            }
            String etag = this.settingsStore.getString(SettingKey.ETAG);
            // The conditional header lets the server answer 304 with no body when the settings
            // have not changed since the stored ETag.
            if (!receiverOnly && !TextUtils.isEmpty(etag)) {
                urlConnection.setRequestProperty("If-None-Match", etag);
            }
            responseCode = urlConnection.getResponseCode();
            if (responseCode == 200) {
                // Only the data member goes to the sink, re-serialized. If the body is not JSON or
                // lacks data, this throws, the catch below runs, and the ETag is not updated
                // because it is stored only after the sink call.
                sink.storeCosmosData(new JSONObject(StreamUtils2.readString(urlConnection.getInputStream())).getJSONObject("data").toString());
                this.settingsStore.putString(SettingKey.ETAG, urlConnection.getHeaderField("ETag"));
            } else if (responseCode >= 400) {
                String error = StreamUtils2.readString(urlConnection.getErrorStream());
                StringBuilder msg = new StringBuilder();
                msg.append("doRetrieveSettings received error:");
                msg.append(error);
                FileLogger.log("E",
                        decode(-1302232762 - TextUtils.indexOf("", '0', 0),
                                (byte) (-34 - AndroidCharacter.getMirror('0')),
                                (short) (-21 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                -73981509 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                -34 - TextUtils.indexOf("", "")).intern(), msg.toString(), true);
            }
            if (urlConnection == null) {
                return responseCode;
            }
            urlConnection.disconnect();
            return responseCode;
        } catch (Exception e) {
            StringBuilder msg = new StringBuilder();
            msg.append("do retrieve settings exception:");
            msg.append(e.toString());
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            float maxVolume = AudioTrack.getMaxVolume();
            FileLogger.log("E",
                    decode((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1302232762,
                            (byte) (View.MeasureSpec.getSize(0) - 82),
                            (short) (TextUtils.indexOf("", "", 0, 0) - 20),
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) - 73981509,
                            -33 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(),
                    msg.toString(), true);
            // The status may still be known after a failure in body handling. If openConnection
            // itself threw, urlConnection is null, this call throws, and 400 is returned.
            try {
                responseCode = urlConnection.getResponseCode();
            } catch (Exception e2) {
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                decode(Drawable.resolveOpacity(0, 0) - 1302232761,
                        (byte) (PhoneNumberUtils.toaFromString("") - 211),
                        (short) (View.MeasureSpec.getSize(0) - 20),
                        (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 73981510,
                        -35 - TextUtils.indexOf("", '0')).intern();
                responseCode = 400;
            }
            if (urlConnection == null) {
                return responseCode;
            }
            urlConnection.disconnect();
            return responseCode;
        } catch (Throwable th) {
            // Errors that are not Exceptions still disconnect before they propagate.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            throw th;
        }
    }

    // Sends the body as a PATCH (POST with method override) guarded by the stored ETag.
    private int send(String str) throws UnsupportedEncodingException, MalformedURLException {
        Uri.Builder builder = Uri.parse(this.baseUrl).buildUpon().appendPath(this.path);
        URL url = new URL(URLDecoder.decode(builder.build().toString(), "UTF-8"));
        HttpURLConnection urlConnection = null;
        OutputStreamWriter outputWriter = null;
        int responseCode = 400;
        try {
            urlConnection = HttpConnections.openConnection(url, this.userAgent);
            if (this.controlStatusProvider != null && !TextUtils.isEmpty(this.controlStatusProvider.getAccessToken())) {
                urlConnection.setRequestProperty("Authorization", "Bearer " + this.controlStatusProvider.getAccessToken());
            }
            // If-Match makes the server refuse the change when the settings have moved on from the
            // stored ETag; nothing here updates the ETag after a successful patch.
            urlConnection.setRequestProperty("If-Match", this.settingsStore.getString(SettingKey.ETAG));
            // Properties and the method must all be set before getOutputStream, which opens the
            // connection; changing them afterwards fails.
            urlConnection.setDoOutput(true);
            // A chunk length of 0 asks for the default chunk size, so the body is streamed without
            // its length being known in advance.
            urlConnection.setChunkedStreamingMode(0);
            urlConnection.setRequestProperty("Content-Type", "application/json");
            // The request goes out as POST, and the override header asks the server to treat it as
            // PATCH.
            urlConnection.setRequestProperty("X-HTTP-Method-Override", "PATCH");
            urlConnection.setRequestMethod("POST");
            outputWriter = new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8");
            outputWriter.write(str);
            outputWriter.flush();
            responseCode = urlConnection.getResponseCode();
            if (responseCode >= 400) {
                // The error body is read but not kept.
                StreamUtils2.readString(urlConnection.getErrorStream());
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                decode((ViewConfiguration.getKeyRepeatDelay() >> 16) - 1302232761,
                        (byte) (-82 - ExpandableListView.getPackedPositionType(0L)),
                        (short) (-19 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                        -73981509 - View.MeasureSpec.getMode(0), -34 - TextUtils.indexOf("", "", 0)).intern();
            }
        } catch (Exception e) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            decode(-1302232760 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    (byte) (-82 - (ViewConfiguration.getTapTimeout() >> 16)),
                    (short) (-20 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                    KeyEvent.getDeadChar(0, 0) - 73981509, MotionEvent.axisFromString("") - 33).intern();
            // As in retrieve, a null connection makes this throw, so the result is 400.
            try {
                responseCode = urlConnection.getResponseCode();
            } catch (Exception e2) {
                double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                decode((decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) - 1302232761,
                        (byte) (-82 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                        (short) (Gravity.getAbsoluteGravity(0, 0) - 20), View.MeasureSpec.getMode(0) - 73981509,
                        View.MeasureSpec.getMode(0) - 34).intern();
                responseCode = 400;
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (outputWriter == null) {
                return responseCode;
            }
            try {
                outputWriter.close();
                return responseCode;
            } catch (IOException e3) {
                return responseCode;
            }
        } catch (Throwable th) {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (outputWriter != null) {
                try {
                    outputWriter.close();
                } catch (IOException e4) {
                }
            }
            throw th;
        }
        // On the normal path the connection is closed and then the writer, and a close failure is
        // ignored because the status is already known.
        if (urlConnection != null) {
            urlConnection.disconnect();
        }
        if (outputWriter == null) {
            return responseCode;
        }
        try {
            outputWriter.close();
            return responseCode;
        } catch (IOException e5) {
            return responseCode;
        }
    }

    // Parses a JSON object string into a header map.
    private static Map<String, String> parseHeaders(String str) {
        // Input must be a JSON object; for example {"X-A":"1"} yields one entry, X-A mapped to 1.
        // A null string yields null, while malformed JSON yields the empty map, so callers must
        // handle both.
        Map<String, String> map = new HashMap();
        try {
            Gson gson = new GsonBuilder().create();
            Object parsed = str == null ? null : gson.fromJson(new StringReader(str), Map.class);
            // Primitives.wrap leaves Map.class unchanged, so this is a plain cast; JSON that is
            // not an object fails during parsing or here and lands in the catch.
            map = (Map<String, String>) Primitives.wrap(Map.class).cast(parsed);
            return map;
        } catch (Exception e) {
            decode(TextUtils.lastIndexOf("", '0', 0, 0) - 1302232760, (byte) (ImageFormat.getBitsPerPixel(0) - 81),
                    (short) (-20 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                    -73981509 - TextUtils.indexOf("", "", 0), android.os.Process.getGidForName("") - 33).intern();
            return map;
        }
    }

    /**
     * Keys for the values this client keeps in the settings store; getCode gives each constant's
     * fixed number, 0 to 2.
     */
    enum SettingKey implements CodeProvider {
        PNS_ID(0),
        ETAG(1),
        CLIENT_UUID(2);

        private final int code;

        private SettingKey(int i) {
            this.code = i;
        }

        @Override
        public final int getCode() {
            return this.code;
        }
    }

    /**
     * Lookup data and constants read only by decode; shortTable is consulted only when byteTable
     * is null.
     */
    private static short[] shortTable = null;

    private static byte[] byteTable = {-27, -66, -64, 104, -66, -106};

    private static int keyA = 1302232761;

    private static int keyB = 73981576;

    private static int offset = 33;

    // Rebuilds a string from the encoded lookup table.
    private static String decode(int codeKey, byte xorKey, short deltaKey, int baseIndex,
            int groupLen) {
        StringBuilder out = new StringBuilder();
        int count = groupLen + offset;
        // A count of -1 means the length is stored in the table itself at index keyA plus codeKey,
        // and the character data is then read from one slot further along.
        boolean lengthFromTable = count == -1;
        if (lengthFromTable) {
            if (byteTable != null) {
                count = (byte) (byteTable[keyA + codeKey] + offset);
            } else {
                count = (short) (shortTable[keyA + codeKey] + offset);
            }
        }
        // A count of zero or below yields the empty string.
        if (count > 0) {
            int idx = codeKey + count - 2 + keyA + (lengthFromTable ? 1 : 0);
            // The first character comes straight from baseIndex plus keyB. Each later character
            // adds (table value plus deltaKey) XOR xorKey to the previous one, reading the table
            // backwards from idx.
            char cur = (char) (baseIndex + keyB);
            out.append(cur);
            for (int i = 1; i < count; i++) {
                short val;
                if (byteTable == null) {
                    val = (short) (shortTable[idx] + deltaKey);
                } else {
                    val = (byte) (byteTable[idx] + deltaKey);
                }
                idx--;
                cur += val ^ xorKey;
                out.append(cur);
            }
        }
        return out.toString();
    }
}
