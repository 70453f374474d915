/*
 * Obtains and caches service URLs, headers and query parameters for each API and method from a
 * token endpoint, and counts the traffic of each request. Lookups go through refreshIfExpired,
 * which calls performRequest once half of an entry's lifetime has passed. performRequest posts a
 * JSON body listing the requested API versions and the credentials, and storeResponse turns the
 * reply into the in-memory cache and persists it under ULSETT_z18. Retries recurse through
 * retryIfNeeded with one shared RetryBackoff, and cancel(), guarded by lock, stops the request in
 * flight. networkError, set during a fetch, decides which exception getServiceUrl throws when no
 * valid entry remains.
 */
package app.core;

import android.text.TextUtils;

import com.telteno.ufo.SettingException;
import com.telteno.ufo.doorman.UltralightAuthNetworkException;
import com.telteno.ufo.doorman.UltralightAuthenticationException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class DoormanAuthClient extends ScanRequestBase {
    /**
     * Maps API name to method name to an object holding service_url, headers, params, expires and
     * halfexpires. It is loaded from settings at construction and replaced whole after each
     * successful fetch.
     */
    private JSONObject cache;
    /**
     * Created lazily by refreshIfExpired when null; cancel() also resets its barrier.
     */
    private RetryBackoff retry = null;
    private final java.util.List<AccessibilityBlocker.ComponentInfo> apis;
    /**
     * The latest request, written under lock so cancel() reaches the one in flight. performRequest
     * compares it by identity to tell that a nested retry was sent.
     */
    private HttpRequest request;
    private final Object lock = new Object();
    /**
     * Set by cancel() and cleared at the start of getServiceUrl; performRequest checks it before
     * it creates a request.
     */
    private boolean cancelled = false;
    /**
     * Reset at the start of each fetch. It is set for status 400, 429, 5xx, any other non-403
     * failure, and an unknown host.
     */
    private boolean networkError = false;

    /**
     * accumulateStats adds to these counters after every send, and copyStatsTo zeroes them.
     */
    private long requestCount, cachedCount, errorCount, bytesIn, bytesOut, totalDurationMs, totalSizeBytes, fileCount, scanned, threats;
    private java.util.List<Integer> statusCodes = new java.util.ArrayList<Integer>();

    public DoormanAuthClient(java.util.ArrayList<AccessibilityBlocker.ComponentInfo> apis) {
        this(UltralightSettings.getInstance(), apis);
    }

    private DoormanAuthClient(UltralightSettings settings, java.util.ArrayList<AccessibilityBlocker.ComponentInfo> apis) {
        this(settings, null, new EventsAuthority.Holder(), apis);
    }

    private DoormanAuthClient(UltralightSettings settings, RetryBackoff retry, EventsAuthority.Holder backoff, java.util.ArrayList<AccessibilityBlocker.ComponentInfo> apis) {
        super(settings);
        this.retry = retry;
        // loadCache must follow super(settings) because it reads the settings field set there.
        loadCache();
        this.apis = apis;
    }

    @Override
    public final Map<String, String> getHeaders(String api, String method) throws UltralightAuthenticationException {
        return readCachedMap(api, method, "headers");
    }

    @Override
    public final Map<String, String> getParams(String api, String method) throws UltralightAuthenticationException {
        return readCachedMap(api, method, "params");
    }

    @Override
    public final String getServiceUrl(String api, String method) throws UltralightAuthNetworkException, UltralightAuthenticationException {
        String url = null;
        // A cancel left over from an earlier lookup must not stop this one, so the flag is cleared
        // before any fetch.
        cancelled = false;
        refreshIfExpired(api, method);
        // Checked after the refresh attempt, so an entry past halfexpires but before expires is
        // still served even if the refresh failed.
        if (isExpired(api, method)) {
            // A 403 leaves networkError false, so a rejected login surfaces as an authentication
            // error rather than a network one.
            if (networkError) {
                throw new UltralightAuthNetworkException("Network error");
            } else {
                throw new UltralightAuthenticationException("No service");
            }
        }
        java.lang.StringBuilder builder = new java.lang.StringBuilder();
        try {
            url = cache.getJSONObject(api).getJSONObject(method).getString("service_url");
            return url;
        } catch (Exception e) {
            return builder.toString();
        }
    }

    @Override
    public final void cancel() {
        // Holding lock pairs with the checks in performRequest: a request is either never created,
        // or it is created before this runs and is cancelled here.
        synchronized (lock) {
            cancelled = true;
            if (request != null) {
                request.cancel();
            }
            if (retry != null) {
                retry.barrier.reset();
            }
        }
    }

    @Override
    public final void clear() {
        // The persisted copy is overwritten as well, so a client built later also starts empty.
        cache = new JSONObject();
        settings.setString("ULSETT_z18", cache.toString());
    }

    public final void copyStatsTo(ScanRecord record) {
        record.recordTimings(statusCodes, requestCount, cachedCount, errorCount, bytesIn, 0, bytesOut, totalDurationMs, fileCount, 0, scanned, threats);
        // Zeroing after the copy means each record gets only the traffic since the previous copy.
        resetCounters();
    }

    // Only the OAuth2 auth type (2) sends a bearer token header.
    private Map<String, String> getAuthHeaders() throws UltralightAuthenticationException {
        if (settings.getLong("ULSETT_z27") != 2) {
            return null;
        }
        Map<String, String> headers = new HashMap<String, String>();
        // Auth type 2 with no stored token fails before any request is built.
        if (TextUtils.isEmpty(settings.getString("ULSETT_z36"))) {
            throw new UltralightAuthenticationException("OAUTH2 Bearer missing!");
        } else {
            headers.put("Authorization", "Bearer " + settings.getString("ULSETT_z36"));
            return headers;
        }
    }

    /**
     * Refreshes the entry if due, then copies the named sub-object (headers or params) into a new
     * map. A missing level of the lookup gives an empty map, never null. It does not check expires
     * itself.
     */
    private Map<String, String> readCachedMap(String serviceName, String methodName, String key) throws UltralightAuthenticationException {
        JSONObject json;
        refreshIfExpired(serviceName, methodName);
        Map<String, String> map = new HashMap<String, String>();
        try {
            json = cache.getJSONObject(serviceName).getJSONObject(methodName).getJSONObject(key);
            for (Iterator<String> iterator = json.keys(); iterator.hasNext(); ) {
                String str = iterator.next();
                map.put(str, json.getString(str));
            }
        } catch (JSONException e) {
        }
        return map;
    }

    // Auth types: 0 = username/password, 1 = license, 2 = OAuth2 (no credentials in the body).
    private JSONObject buildRequestBody(String userAgent) throws UltralightAuthenticationException {
        JSONObject requestJson = new JSONObject();
        try {
            JSONObject requestApis = new JSONObject();
            // Each requested component with name N and value V becomes "N": {"version": V} inside
            // request_apis.
            for (AccessibilityBlocker.ComponentInfo api : apis) {
                JSONObject versionJson = new JSONObject();
                versionJson.put("version", api.value);
                requestApis.put(api.name, versionJson);
            }
            requestJson.put("request_apis", requestApis);
            long authType = settings.getLong("ULSETT_z27");
            if (authType != 2) {
                JSONObject credentials = new JSONObject();
                if (authType == 0) {
                    String username = settings.getString("ULSETT_z13");
                    String password = settings.getString("ULSETT_z14");
                    if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                        throw new UltralightAuthenticationException("No credentials!");
                    }
                    credentials.put("username", username);
                    // The stored value is sent unchanged under password_sha1; nothing here hashes
                    // it.
                    credentials.put("password_sha1", password);
                } else if (authType == 1) {
                    String domain = settings.getString("ULSETT_z13");
                    String license = settings.getString("ULSETT_z14");
                    if (TextUtils.isEmpty(domain) || TextUtils.isEmpty(license)) {
                        throw new UltralightAuthenticationException("No license!");
                    }
                    credentials.put("domain", domain);
                    credentials.put("id", license);
                } else {
                    throw new JSONException("Could not specify a valid auth type.");
                }
                requestJson.put("credentials", credentials);
            }
            requestJson.put("client_name", userAgent);
            // Only type 0 reaches this line labelled simple, because other unknown types threw
            // just above.
            requestJson.put("auth_type", authType == 1 ? "license" : authType == 2 ? "oauth2" : "simple");
        } catch (JSONException e) {
            e.getMessage();
        }
        return requestJson;
    }

    private URL buildUrl() throws MalformedURLException {
        // An empty ULSETT_z37 falls back to the built-in endpoint. A malformed value throws
        // MalformedURLException, which performRequest catches without marking a network error.
        return new URL(TextUtils.isEmpty(settings.getString("ULSETT_z37")) ? "https://auth.vendor.example/v1/tokens" : settings.getString("ULSETT_z37"));
    }

    /**
     * A missing setting or unparsable JSON leaves an empty cache, so every lookup then counts as
     * expired and triggers a fetch.
     */
    private void loadCache() {
        try {
            cache = new JSONObject(settings.getString("ULSETT_z18"));
        } catch (SettingException e) {
            cache = new JSONObject();
        } catch (JSONException e2) {
            cache = new JSONObject();
        }
    }

    // Replaces each method's "ttl" (seconds) with absolute "expires" and "halfexpires" timestamps.
    private boolean storeResponse(String responseString) {
        if (responseString == null) {
            return false;
        }
        try {
            JSONObject response = new JSONObject(responseString);
            JSONObject newCache = new JSONObject();
            JSONObject allowedApis = response.getJSONObject("allowed_apis");
            java.util.Iterator<String> apiKeys = allowedApis.keys();
            while (apiKeys.hasNext()) {
                String apiName = apiKeys.next();
                JSONObject api = allowedApis.getJSONObject(apiName);
                JSONObject apiCache = new JSONObject();
                java.util.Iterator<String> methodKeys = api.keys();
                while (methodKeys.hasNext()) {
                    String methodName = methodKeys.next();
                    JSONObject method = api.getJSONObject(methodName);
                    // Example: ttl 3600 gives 3,600,000 ms, so expires is now + 3,600,000 and
                    // halfexpires is now + 1,800,000. Lookups refresh after 30 minutes but keep
                    // serving the entry until 60.
                    long ttl = method.getLong("ttl") * 1000L;
                    method.remove("ttl");
                    method.put("expires", ttl + System.currentTimeMillis());
                    method.put("halfexpires", ttl / 2L + System.currentTimeMillis());
                    apiCache.put(methodName, method);
                }
                newCache.put(apiName, apiCache);
            }
            // The method objects were changed in place, so the persisted allowed_apis already
            // carries expires and halfexpires instead of ttl, in the form loadCache reads back.
            settings.setString("ULSETT_z18", allowedApis.toString());
            // The new cache is built separately and assigned only after the whole response parsed,
            // so a JSONException leaves the previous cache in use.
            cache = newCache;
            return true;
        } catch (JSONException e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * Runs one fetch, and possibly nested ones through retryIfNeeded that share the same
     * RetryBackoff. Success shows only as a replaced cache; failures show in networkError and
     * errorCount.
     */
    private void performRequest(RetryBackoff retryBackoff) throws UltralightAuthenticationException {

        synchronized (lock) {
            // Returns before any work when cancel() has already run.
            if (cancelled) {
                return;
            }
        }

        networkError = false;
        try {
            URL url = buildUrl();
            String host = url.getHost();
            String userAgent = UltralightUserAgent.get(UltraLightScanner.context);
            Map<String, String> authHeaders = getAuthHeaders();
            synchronized (lock) {
                // Checked again under lock because cancel() may have run while the URL, user agent
                // and headers were being built.
                if (cancelled) {
                    return;
                }
                request = new HttpRequest(url, 10000, "application/json", authHeaders, userAgent, false);
            }
            String requestBody = buildRequestBody(userAgent).toString();
            // A result of 0 leads to the response body being stored; any other value goes through
            // the handling below.
            int requestResult = request.send(requestBody, 0);
            // Stats are recorded for every send, including failed and retried ones.
            accumulateStats();

            // This result wipes both the in-memory and the persisted cache and skips the status
            // handling.
            if (requestResult == 102) {
                cache = new JSONObject();
                settings.setString("ULSETT_z18", cache.toString());
                return;
            }

            // When a retry was sent, that nested call handles the outcome; otherwise the status
            // handling below runs for this call.
            if (requestResult == 104 && !cancelled) {
                HttpRequest sent = request;
                retryIfNeeded(retryBackoff);
                // A nested performRequest replaces request, so a changed reference shows that a
                // retry went out.
                if (request != sent) {
                    errorCount++;
                    return;
                }
            }

            if (requestResult != 0) {
                errorCount++;
                int statusCode = request.statusCode;
                // Status 400, 429 and any status not listed here set networkError; only 403 leaves
                // it false.
                if (statusCode == 400) {
                    networkError = true;
                    return;
                } else if (statusCode == 403) {
                    return;
                } else if (statusCode == 429) {
                    networkError = true;
                    return;
                } else if (statusCode >= 500 && statusCode <= 599) {
                    networkError = true;
                    retryIfNeeded(retryBackoff);
                    return;
                } else {
                    networkError = true;
                    return;
                }
            }

            String responseBody = request.responseBody.toString();
            // A body that is not valid JSON or lacks allowed_apis leaves the cache unchanged.
            storeResponse(responseBody);
        } catch (MalformedURLException e) {
        } catch (UnknownHostException e) {
            // Of the caught exceptions only UnknownHostException marks a network error. An
            // authentication exception is not caught here and propagates to the caller.
            networkError = true;
        } catch (IOException e) {
        }
    }

    // Fetches new tokens once half of the cached lifetime has passed.
    private void refreshIfExpired(String api, String method) throws UltralightAuthenticationException {
        // halfExpiresAt returns 0 for an unknown entry, so the first lookup of an entry always
        // fetches.
        if (System.currentTimeMillis() > halfExpiresAt(api, method)) {
            if (retry == null) {
                retry = new RetryBackoff();
            }
            // The backoff is reset to its full delay count before the fetch and again after it, so
            // each lookup starts with a fresh retry budget.
            retry.barrier.reset();
            retry.remaining = retry.delays.length;
            try {
                performRequest(retry);
            } catch (UltralightAuthenticationException e) {
                // An auth failure is tolerated while the cached entry has not fully expired. Once
                // it has, the persisted cache is wiped and the error is rethrown.
                if (isExpired(api, method)) {
                    settings.setString("ULSETT_z18", new JSONObject().toString());
                    throw e;
                }
            }
            retry.barrier.reset();
            retry.remaining = retry.delays.length;
        }
    }

    /**
     * A missing entry or expires field counts as expired.
     */
    private boolean isExpired(String api, String method) {
        try {
            return System.currentTimeMillis() >= cache.getJSONObject(api).getJSONObject(method).getLong("expires");
        } catch (JSONException e) {
            return true;
        }
    }

    private long halfExpiresAt(String api, String method) {
        // A missing API triggers a reload from settings, so entries persisted since construction
        // are picked up.
        if (!cache.has(api)) {
            loadCache();
        }
        try {
            return cache.getJSONObject(api).getJSONObject(method).getLong("halfexpires");
        } catch (JSONException e) {
            return 0;
        }
    }

    private void resetCounters() {
        requestCount = 0;
        cachedCount = 0;
        errorCount = 0;
        statusCodes.clear();
        bytesIn = 0;
        bytesOut = 0;
        totalDurationMs = 0;
        totalSizeBytes = 0;
        fileCount = 0;
        scanned = 0;
        threats = 0;
    }

    /**
     * Reads fields of request, so it must run right after send and before a retry replaces
     * request.
     */
    private void accumulateStats() {
        statusCodes.add(request.statusCode);
        requestCount++;
        if (request.fromCache) {
            cachedCount++;
        }
        bytesIn += request.bytesReceived;
        bytesOut += request.bytesSent;
        scanned += request.scanned;
        threats += request.threats;
        totalSizeBytes += request.sizeBytes;
        fileCount += request.fileCount;
        totalDurationMs += request.elapsedMillis;
    }

    private void retryIfNeeded(RetryBackoff retryBackoff) throws UltralightAuthenticationException {
        // A retry runs when attempts or a pending delay remain and shouldRetry() agrees. The
        // nested call can retry again, so recursion goes on until this condition fails.
        if ((retryBackoff.remaining > 0 || retryBackoff.pendingDelay > 0) && retryBackoff.shouldRetry()) {
            performRequest(retryBackoff);
        }
    }
}
