/*
 * Looks up server verdicts for scan items in batches. lookup picks up to 50 items that have a hash
 * and a negative score, keyed by hash. queryServer sends those hashes one per line, writes the
 * scores, detection names and permission rules from the JSON reply back into the same items, and
 * stores cacheable verdicts in the shared result cache. queryServer returns an integer code that
 * lookup turns into a LookupResult status. Per-query flags, byte counts and retries live in
 * fields, so an instance serves one lookup at a time, and cancelled stops a query between steps.
 */
package app.core;

import app.core.ScanItem.PackageScanInfo;
import com.telteno.ucf.appcontrol.ResetWorker;
import com.telteno.ufo.doorman.UltralightAuthNetworkException;
import com.telteno.ufo.doorman.UltralightAuthenticationException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReputationLookup {

    /**
     * Set by an authentication network failure; lookup uses it with timedOut to decide which
     * status a 104 code becomes.
     */
    private boolean authTimedOut = false;
    /**
     * Cleared whenever a queried hash gets no usable verdict, which turns a successful final batch
     * into ERROR.
     */
    private boolean allFound = true;
    /**
     * Counts re-sends after a 102 reply; lookup resets it to zero, so one lookup makes at most
     * three attempts.
     */
    private int retries = 0;
    private long elapsedMillis;
    private long bytesReceived;
    private long bytesSent;
    private boolean timedOut;
    /**
     * Checked under the instance lock before the request is built and before each reply entry; a
     * true value makes queryServer return 103, which lookup reports as CANCELLED. lookup sets it
     * back to false at its start.
     */
    public boolean cancelled = false;
    public ScanRequestBase scanRequest;
    public HttpRequest request;
    /**
     * Static and reassigned by every constructor, so all instances write to the cache the latest
     * constructor obtained.
     */
    public static ResultCacheDatabase cache;

    public ReputationLookup(ScanRequestBase scanRequestBase) {
        cache = ResultCacheDatabase.getInstance(UltraLightScanner.context);
        this.scanRequest = scanRequestBase;
    }


    public static final class LookupResult {
        public Status status;
        public final long bytesReceived;
        public final long elapsedMillis;
        public final long bytesSent;

        public LookupResult(Status status, long bytesReceived, long elapsedMillis, long bytesSent) {
            this.status = status;
            this.bytesReceived = bytesReceived;
            this.elapsedMillis = elapsedMillis;
            this.bytesSent = bytesSent;
        }

        public enum Status {
            OK,
            OK_MORE_AVAILABLE,
            ERROR,
            ERROR_TIMEOUT,
            CANCELLED,
            EXPIRED,
            AUTHENTICATION_TIMEOUT,
            ERROR_NO_NETWORK
        }
    }

    /**
     * Returns 0 on success, or 100 (malformed URL or bad JSON), 102 (authentication rejected), 103
     * (cancelled), 104 (I/O or authentication network failure), or any other nonzero code from
     * HttpRequest.send. The per-query fields are reset first, so lookup reads only this attempt's
     * figures.
     */
    private int queryServer(Map<String, PackageScanInfo> map, boolean storeResults) {
        this.authTimedOut = false;
        this.timedOut = false;
        this.allFound = true;
        this.elapsedMillis = 0;
        this.bytesReceived = 0;
        this.bytesSent = 0;
        try {
            HttpRequest httpRequest;
            // The cancel check and the assignment of request happen under the instance lock, so
            // other code synchronizing on this object sees either no request or a fully built one.
            synchronized (this) {
                if (this.cancelled) {
                    return 103;
                }
                StringBuilder stringBuilder = new StringBuilder(this.scanRequest.getServiceUrl("lorsp", "fr"));
                boolean first;
                // With the test setting on, test_call=1 becomes the first query parameter and the
                // service parameters follow with '&'; otherwise the first service parameter gets
                // the '?'.
                if (UltralightSettings.getInstance().getBoolean("ULSETT_a4")) {
                    stringBuilder.append('?');
                    stringBuilder.append("test_call=1");
                    first = false;
                } else {
                    first = true;
                }
                Map<String, String> params = this.scanRequest.getParams("lorsp", "fr");
                if (params != null && params.size() > 0) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        stringBuilder.append(first ? "?" : "&");
                        stringBuilder.append(entry.getKey());
                        stringBuilder.append("=");
                        stringBuilder.append(entry.getValue());
                        first = false;
                    }
                }

                URL url = new URL(stringBuilder.toString());
                Map<String, String> headers = this.scanRequest.getHeaders("lorsp", "fr");
                String userAgent = UltralightUserAgent.get(UltraLightScanner.context);
                httpRequest = this.request = new HttpRequest(url, 10000, "text/plain; charset=utf-8", headers,
                        userAgent, false);
            }
            int send = !this.cancelled ? httpRequest.send(joinKeys(map), 0) : 103;
            // On 102 the scan request's state is cleared and the whole query is rebuilt and sent
            // again recursively; after two retries the 102 falls through and is returned.
            if (send == 102) {
                if (this.retries < 2) {
                    this.retries++;
                    this.scanRequest.clear();
                    return queryServer(map, storeResults);
                }
            }
            // The traffic figures are copied before the status check, so they are reported even
            // when send failed.
            String body = this.request.responseBody.toString();
            this.elapsedMillis = this.request.elapsedMillis;
            this.bytesReceived = this.request.bytesReceived;
            this.bytesSent = this.request.bytesSent;
            this.timedOut = this.request.timedOut;
            if (send != 0) {
                return send;
            }
            JSONObject response = new JSONObject(body);
            // The setting chooses which field of each per-hash object holds the verdict: gen_r
            // when it equals 1, fso_r otherwise.
            String verdictKey = UltralightSettings.getInstance().getLong("ULSETT_z29") == 1 ? "gen_r" : "fso_r";
            for (Map.Entry<String, PackageScanInfo> entry : map.entrySet()) {
                synchronized (this) {
                    if (this.cancelled) {
                        return 103;
                    }
                }
                String packageName = entry.getKey();
                if (packageName != null) {
                    PackageScanInfo packageScanInfo = entry.getValue();
                    // Negative scores mark hashes without a verdict: -2 when the hash is absent
                    // from the reply, -3 when it maps to JSON null, and -4 when its object lacks
                    // the verdict field. Such items stay eligible for a later lookup.
                    if (!response.has(packageName)) {
                        packageScanInfo.score = -2;
                        this.allFound = false;
                    } else if (response.isNull(packageName)) {
                        packageScanInfo.score = -3;
                        this.allFound = false;
                    } else {
                        JSONObject result = response.getJSONObject(packageName);
                        int verdict;
                        boolean store;
                        if (result.has(verdictKey)) {
                            verdict = result.getInt(verdictKey);
                            store = storeResults;
                        } else {
                            this.allFound = false;
                            verdict = -4;
                            store = false;
                        }
                        packageScanInfo.score = verdict;
                        int ttl;
                        // A result is cached only if the caller asked to store it, the verdict
                        // field is present and a ttls value exists.
                        if (result.has("ttls")) {
                            ttl = result.getInt("ttls");
                        } else {
                            store = false;
                            ttl = 0;
                        }
                        String infectionName;
                        if (result.has("infname2")) {
                            infectionName = result.getString("infname2");
                            packageScanInfo.detectionName = infectionName;
                        } else {
                            infectionName = null;
                        }
                        String notPermName;
                        JSONObject certLimit;
                        if (result.has("cert_limit")
                                && (certLimit = result.getJSONObject("cert_limit")).has("not_perm")) {
                            notPermName = certLimit.getString("not_perm");
                            packageScanInfo.permissionRules = notPermName;
                        } else {
                            notPermName = null;
                        }
                        if (store) {
                            cache.open();
                            // Expiry is now plus ttls seconds, in milliseconds. Casting to long
                            // first matters: ttls of 3,000,000 times 1000 would overflow an int.
                            cache.store(new ResetWorker.ScanRecord(packageName,
                                    System.currentTimeMillis() + (((long) ttl) * 1000), verdict, infectionName, 1,
                                    notPermName));
                        }
                    }
                }
            }
            return 0;
        } catch (MalformedURLException e) {
            return 100;
        } catch (IOException e2) {
            if (this.cancelled) {
                return 103;
            }
            return 104;
        } catch (JSONException e3) {
            return 100;
        } catch (UltralightAuthenticationException e4) {
            if (this.cancelled) {
                return 103;
            }
            return 102;
        } catch (UltralightAuthNetworkException e5) {
            this.authTimedOut = true;
            if (this.cancelled) {
                return 103;
            }
            return 104;
        }
    }

    /**
     * Gathers items with a non-empty hash and a negative score until 50 distinct hashes are held;
     * a duplicate hash keeps the later item. If the list has any element after the one that filled
     * the batch, a successful query returns OK_MORE_AVAILABLE so the caller can call again. Items
     * that received a non-negative score are skipped on that next call.
     */
    public final LookupResult lookup(List<PackageScanInfo> list) {
        this.cancelled = false;
        HashMap<String, PackageScanInfo> hashMap = new HashMap<>();
        Iterator<PackageScanInfo> it = list.iterator();
        while (it.hasNext()) {
            PackageScanInfo packageScanInfo = it.next();
            String packageName = packageScanInfo.hash;
            if (packageName != null && packageName.length() != 0 && packageScanInfo.score < 0) {
                hashMap.put(packageName, packageScanInfo);
            }
            // at most 50 packages are queried per request
            if (hashMap.size() == 50) {
                break;
            }
        }
        hashMap.size();
        // With nothing to query, no request is sent and OK is returned.
        if (hashMap.size() == 0) {
            return new LookupResult(LookupResult.Status.OK,
                    this.bytesReceived, this.elapsedMillis, this.bytesSent);
        }
        this.retries = 0;
        int result = queryServer(hashMap, true);
        // allFound decides the status only for the final batch; when items remain,
        // OK_MORE_AVAILABLE is returned even if some hashes lacked verdicts.
        if (result == 0) {
            if (it.hasNext()) {
                return new LookupResult(LookupResult.Status.OK_MORE_AVAILABLE,
                        this.bytesReceived, this.elapsedMillis, this.bytesSent);
            } else if (!this.allFound) {
                return new LookupResult(LookupResult.Status.ERROR,
                        this.bytesReceived, this.elapsedMillis, this.bytesSent);
            } else {
                return new LookupResult(LookupResult.Status.OK,
                        this.bytesReceived, this.elapsedMillis, this.bytesSent);
            }
        } else if (result == 103) {
            return new LookupResult(LookupResult.Status.CANCELLED,
                    this.bytesReceived, this.elapsedMillis, this.bytesSent);
        } else if (result == 102) {
            return new LookupResult(LookupResult.Status.EXPIRED,
                    this.bytesReceived, this.elapsedMillis, this.bytesSent);
        } else if (result == 104 && this.timedOut) {
            return new LookupResult(LookupResult.Status.ERROR_TIMEOUT,
                    this.bytesReceived, this.elapsedMillis, this.bytesSent);
        } else if (result != 104 || !this.authTimedOut) {
            return new LookupResult(LookupResult.Status.ERROR,
                    this.bytesReceived, this.elapsedMillis, this.bytesSent);
        } else {
            return new LookupResult(LookupResult.Status.AUTHENTICATION_TIMEOUT,
                    this.bytesReceived, this.elapsedMillis, this.bytesSent);
        }

    }

    /**
     * Keys come in HashMap order, each followed by a newline, so two keys give "a\nb\n" and an
     * empty map gives an empty string.
     */
    private static final String joinKeys(Map<String, PackageScanInfo> map) {
        StringBuilder stringBuilder =  new StringBuilder();
        for (String key : map.keySet()) {
            stringBuilder.append(key);
            stringBuilder.append("\n");
        }
        return stringBuilder.toString();
    }
}
