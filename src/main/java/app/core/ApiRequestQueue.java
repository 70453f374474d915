/*
 * Queues Volley API requests and runs them through a network stack that throttles frequent
 * background calls per URL path and retries DNS and connect failures. add() parks a request
 * through addPending until CredentialState reports the credential it needs. configure() installs
 * the TLS-backed delegate network and, once a certificate exists, releases the parked requests.
 * VpnRoutingStack.performRequest brackets each call with RequestTracker.begin and end, and stores
 * each recorded status in SharedPreferences so the throttling history survives restarts. A request
 * with IMMEDIATE priority gets its own queue on the same stack when four or more requests are
 * already active.
 */
package app.core;

import com.android.volley.toolbox.HurlStack;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.telteno.browser.R;
import com.telteno.vpn.core.openvpn.OpenVpnService;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.net.ssl.SSLException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps the routing stack so configure and setNetworkCallbacks can change its routing after the
 * queue has been built; parked requests are handed to super.add when they are released or
 * canceled.
 */
public final class ApiRequestQueue extends RequestQueueDispatcher
{
    /**
     * Per-path history of recent responses and in-flight requests. Every access holds this
     * object's monitor, and VpnRoutingStack locks the tracker directly when it records a response.
     */
    public final static class RequestTracker
    {
        /**
         * A moment on the elapsedRealtime clock paired with an int; in persisted history the int
         * is the HTTP status.
         */
        static final class TimedCount
        {
            long time;
            int count;

            TimedCount(long time, int count)
            {
                this.time = time;
                this.count = count;
            }

            /**
             * Converts a stored [epochSeconds, status] pair back to the monotonic clock: validity
             * is how long ago it was written, so an entry 600 s old gives validity 600000 and time
             * = elapsedRealtime - 600000. Entries from the future, entries older than MAX_AGE, and
             * malformed arrays return null, and the caller skips them.
             */
            static TimedCount fromJson(JSONArray json)
            {
                try
                {
                    long validity = System.currentTimeMillis() - json.getLong(0) * 1000;
                    if (validity >= 0 && validity < TrackerEntry.MAX_AGE)
                        return new TimedCount(ClockUtils.elapsedRealtime() - validity, json.getInt(1));
                }
                catch (JSONException ignored)
                {
                }
                return null;
            }
        }

        static final class TrackerEntry
        {
            /**
             * Thirty minutes in milliseconds; older history is neither loaded nor kept.
             */
            static final long MAX_AGE = 1800000L;
            /**
             * Oldest first; performRequest caps it at ten entries.
             */
            Deque<TimedCount> timestamps = new LinkedList<>();
            /**
             * Requests currently between begin and end for this path.
             */
            List<Request<?>> pending = new LinkedList<>();
            /**
             * SharedPreferences key under which this path's history is stored.
             */
            String key;

            /**
             * Derives the preference key from a digest of the path, or from its hashCode if the
             * algorithm is unavailable, then loads the stored history; a preference that fails to
             * parse leaves timestamps empty.
             */
            TrackerEntry(String url)
            {
                try
                {
                    MessageDigest md = MessageDigest.getInstance("");
                    key = "resp" + Base64.encodeToString(md.digest(url.getBytes()), Base64.NO_PADDING | Base64.NO_WRAP);
                }
                catch (NoSuchAlgorithmException ignored)
                {
                    key = "resp" + url.hashCode();
                }
                String persisted = VpnContext.getPrefs().getString(key, "");
                try
                {
                    JSONArray json = new JSONArray(persisted);
                    for (int i = 0; i < json.length(); ++i)
                    {
                        TimedCount value = TimedCount.fromJson(json.getJSONArray(i));
                        if (value != null)
                            timestamps.add(value);
                    }
                }
                catch (JSONException ignored)
                {
                }
            }
        }

        /**
         * Cause wrapped in the NoConnectionError thrown by begin, so a throttled request can be
         * told apart from a real connection loss.
         */
        final static class TrackerAbortException extends IOException { }

        private static char[] tagTable = {};
        Map<String, TrackerEntry> entries = new HashMap<>();

        /**
         * Registers the request as in flight for its path and may refuse it. Foreground and
         * IMMEDIATE requests are never added to pending, so performRequest records no history for
         * them.
         */
        public synchronized void begin(Request<?> request, String key) throws NoConnectionError
        {
            SharedPreferences.Editor editor = null;

            // drop persisted history that is older than MAX_AGE
            synchronized (this)
            {
                // An idle path whose newest entry is at least MAX_AGE old is cleared from memory
                // and from preferences, and all removals are applied in one editor batch.
                for (TrackerEntry entry : entries.values())
                {
                    if (!entry.timestamps.isEmpty() && entry.pending.isEmpty() &&
                            Clock.elapsedSince(entry.timestamps.getLast().time) >= TrackerEntry.MAX_AGE)
                    {
                        entry.timestamps.clear();
                        if (editor == null)
                            editor = VpnContext.getEditor();
                        editor.remove(entry.key);
                    }
                }
                if (editor != null)
                    editor.apply();
            }

            // background requests to a path are aborted when they come too often
            boolean d = false;
            if (!AppLifecycleTracker.isForeground() && request.getPriority() != Request.Priority.IMMEDIATE)
            {
                synchronized (this)
                {
                    TrackerEntry entry = entries.get(key);
                    if (entry == null)
                        entries.put(key, entry = new TrackerEntry(key));
                    entry.pending.add(request);
                    // The count includes this request. For example, four stored entries with the
                    // oldest 20 minutes ago plus this one give 1200000 / 5 = 240000 ms, under ten
                    // minutes, so the request is aborted; with no stored entries the span is 0, so
                    // any count above three aborts.
                    final int count = entry.timestamps.size() + entry.pending.size();
                    if (count > 3 && (entry.timestamps.isEmpty() ? 0 :
                            Clock.elapsedSince(entry.timestamps.getFirst().time)) / count < 600000L)
                        d = true;
                }
            }

            if (d)
            {
                Logger.debug(decodeTag().intern(), ApiRequestQueue.describe(request) + " : abort");
                throw new NoConnectionError(new TrackerAbortException());
            }
        }

        /**
         * Must follow every begin, which performRequest ensures in a finally block; a leftover
         * pending request would keep the path's history from ever expiring.
         */
        public void end(Request<?> request, String key)
        {
            synchronized (this)
            {
                TrackerEntry entry = entries.get(key);
                if (entry != null)
                    entry.pending.remove(request);
            }
        }

        // decodes the log tag pairwise through a 4x4 table
        private static String decodeTag()
        {
            char[] in = "".toCharArray();
            if (in.length == 0)
            {
                return ""; // the hidden string is empty in this source
            }
            char[] table = tagTable;
            char[] out = new char[15];
            out[14] = (char) (in[14] - 121);
            for (int i = 0; i < 14; i += 2)
            {
                int first = in[i];
                int second = in[i + 1];
                if (first == second)
                {
                    out[i] = (char) (first - 121);
                    out[i + 1] = (char) (second - 121);
                }
                else
                {
                    int row1 = first / 4;
                    int col1 = first % 4;
                    int row2 = second / 4;
                    int col2 = second % 4;
                    // Same column takes the cell one row up, same row takes the cell one column
                    // left, and otherwise the two chars swap columns; the modulo wraps the edges.
                    if (col1 == col2)
                    {
                        out[i] = table[((((row1 + 4) - 1) % 4) << 2) + col1];
                        out[i + 1] = table[((((row2 + 4) - 1) % 4) << 2) + col2];
                    }
                    else if (row1 == row2)
                    {
                        out[i] = table[(row1 << 2) + ((col1 + 4) - 1) % 4];
                        out[i + 1] = table[(row2 << 2) + ((col2 + 4) - 1) % 4];
                    }
                    else
                    {
                        out[i] = table[(row1 << 2) + col2];
                        out[i + 1] = table[(row2 << 2) + col1];
                    }
                }
            }
            return new String(out);
        }
    }

    /**
     * Queried by add and configure: a request that isAllowed rejects waits for hasCert, and one it
     * accepts waits only for hasKeyPair.
     */
    public interface CredentialState
    {
        boolean hasKeyPair();
        boolean hasCert();
    }

    /**
     * Replaces a "*" authority with a fixed host, so one URL reaches whichever host the HurlStack
     * using this rewriter targets; other URLs and null pass through unchanged.
     */
    static final class AuthorityRewriter implements HurlStack.UrlRewriter
    {
        private String authority;

        AuthorityRewriter(String authority)
        {
            this.authority = authority;
        }

        @Override
        public String rewriteUrl(String originalUrl)
        {
            if (originalUrl != null)
            {
                Uri uri = Uri.parse(originalUrl);
                if ("*".equals(uri.getAuthority()))
                    originalUrl = uri.buildUpon().authority(authority).build().toString();
            }
            return originalUrl;
        }
    }

    /**
     * Network that forwards to delegate, adding tracking, throttling and retries; until configure
     * sets delegate, every request fails with AuthFailureError.
     */
    static final class VpnRoutingStack implements qw
    {
        /**
         * Forwards to the wrapped policy, remembers the last error for FallbackHttpStack, and, in
         * the background, sleeps the current timeout after a 4xx or 5xx response. The sleep
         * happens only when the wrapped policy accepted the retry, because retry.retry throws
         * otherwise.
         */
        static final class RetryPolicyWrapper implements RetryPolicy
        {
            private RetryPolicy retry;
            /**
             * Null until the first retry; FallbackHttpStack routes to the bound stack when its
             * cause is UnknownHostException.
             */
            VolleyError lastError;

            RetryPolicyWrapper(RetryPolicy retry)
            {
                this.retry = retry;
            }

            @Override
            public int getCurrentTimeout()
            {
                return retry.getCurrentTimeout();
            }

            @Override
            public int getCurrentRetryCount()
            {
                return retry.getCurrentRetryCount();
            }

            @Override
            public void retry(VolleyError error) throws VolleyError
            {
                lastError = error;
                retry.retry(error);
                if (error.networkResponse != null && error.networkResponse.statusCode >= 400 && error.networkResponse.statusCode <= 599)
                    try { if (!AppLifecycleTracker.isForeground()) Thread.sleep(retry.getCurrentTimeout()); } catch (InterruptedException ignored) { }
            }
        }

        /**
         * Set through setNetworkCallbacks; null makes FallbackHttpStack and NetworkBoundHurlStack
         * use the default routes.
         */
        OpenVpnService.NetworkCallbacks networkCallbacks;
        /**
         * Null until configure receives a TlsConfig.
         */
        Network delegate;

        private String userAgent;
        private RequestTracker tracker = new RequestTracker();

        VpnRoutingStack(Context context)
        {
            userAgent = AppConfig.getUserAgent(context);
        }

        /**
         * Copies the caller's headers, or starts an empty map for null, so the caller's map is
         * left untouched, then sets User-Agent when known and always sets Accept-Language.
         */
        final Map<String, String> decorateHeaders(Map<String, String> headers)
        {
            Map<String, String> m = (headers != null) ? new HashMap<>(headers) : new HashMap<>();
            if (userAgent != null)
                m.put("User-Agent", userAgent);
            m.put("Accept-Language",
                    LocaleTagProvider.LocaleHolder.instance.languageTag(false));
            return m;
        }

        /**
         * Loops until a response, a rethrown error or an exhausted retry policy ends it; the
         * tracker is released in the finally block whichever way the loop exits.
         */
        @Override
        public NetworkResponse performRequest(Request<?> request) throws VolleyError
        {
            if (delegate != null)
            {
                String key = Uri.parse(request.getUrl()).getPath();
                if (key != null)
                {
                    // Makes BasicNetwork send server errors through the wrapped policy too, so the
                    // background back-off in RetryPolicyWrapper applies to them.
                    request.setShouldRetryServerErrors(true);
                    request.setRetryPolicy(new RetryPolicyWrapper(request.getRetryPolicy()));
                    try
                    {
                        tracker.begin(request, key);
                        while (true)
                        {
                            long t = 0;
                            try
                            {
                                t = ClockUtils.elapsedRealtime();
                                NetworkResponse response = delegate.performRequest(request);
                                int status = response.statusCode;
                                synchronized (tracker)
                                {
                                    RequestTracker.TrackerEntry entry = tracker.entries.get(key);
                                    // Records only requests that begin put in pending, that is,
                                    // background requests that are not IMMEDIATE.
                                    if (entry != null && entry.pending.contains(request))
                                    {
                                        // keep the last 10 results per path, persisted as [seconds, status]
                                        while (entry.timestamps.size() >= 10)
                                            entry.timestamps.removeFirst();
                                        entry.timestamps.add(new RequestTracker.TimedCount(ClockUtils.elapsedRealtime(), status));
                                        JSONArray json = new JSONArray();
                                        for (RequestTracker.TimedCount value : entry.timestamps)
                                            json.put(new JSONArray()
                                                    .put((System.currentTimeMillis() - Clock.elapsedSince(value.time)) / 1000)
                                                    .put(value.count));
                                        VpnContext.getEditor().putString(entry.key, json.toString()).apply();
                                    }
                                }
                                return response;
                            }
                            catch (VolleyError e)
                            {
                                Throwable cause = e.getCause();
                                if (cause != null)
                                {
                                    if (cause instanceof UnknownHostException)
                                    {
                                        // DNS failures always retry until the policy gives up.
                                        retryOrGiveUp("resolve", request, e);
                                        continue;
                                    }
                                    if (cause instanceof ConnectException || cause instanceof SSLException)
                                    {
                                        // Connect and SSL failures retry only when the attempt
                                        // failed within 6 s, after padding it to 2 s: a failure
                                        // after 500 ms sleeps 1500 ms and retries, while one after
                                        // 7 s is rethrown.
                                        if (Clock.elapsedSince(t) < 6000)
                                        {
                                            try
                                            {
                                                Thread.sleep(Math.max(0, 2000 - Clock.elapsedSince(t)));
                                            }
                                            catch (InterruptedException ignored)
                                            {
                                            }
                                            retryOrGiveUp("connect", request, e);
                                            continue;
                                        }
                                    }
                                }
                                // Errors with any other cause, and slow connect failures, end the
                                // request.
                                throw e;
                            }
                        }
                    }
                    finally
                    {
                        tracker.end(request, key);
                    }
                }
                // Reached when the URL has no path to use as a tracker key.
                throw new VolleyError("invalid url");
            }
            else
                throw new AuthFailureError("No SSL context");
        }

        /**
         * If the policy accepts the retry, a "-retry" marker is added and the caller loops again;
         * if it throws, a give-up marker is added and the error propagates out of performRequest.
         * The timeout is read first because retry may change it.
         */
        private static void retryOrGiveUp(String marker, Request<?> request, VolleyError error) throws VolleyError
        {
            int timeout = request.getRetryPolicy().getCurrentTimeout();
            try
            {
                request.getRetryPolicy().retry(error);
                request.addMarker(String.format("%s-retry [timeout=%s]", marker, timeout));
            }
            catch (VolleyError e)
            {
                request.addMarker(String.format("%s-timeout-giveup [timeout=%s]", marker, timeout));
                throw e;
            }
        }
    }

    /**
     * The returned queue has no delegate until configure supplies a TlsConfig.
     */
    public static ApiRequestQueue create(Context context, CredentialState credentialState)
    {
        File file = StorageDirs.cacheDir(context, "api-cache");
        return new ApiRequestQueue(new DiskBasedCache(file), new VpnRoutingStack(context), credentialState);
    }

    /**
     * Copied on each decode call so the key schedule itself is never altered.
     */
    private static int[] decodeKey = {};

    private VpnRoutingStack stack;
    private CredentialState credentials;

    private ApiRequestQueue(Cache cache, VpnRoutingStack stack, CredentialState credentials)
    {
        // The 4 matches the active-request threshold above which add gives IMMEDIATE requests
        // their own queue.
        super(cache, stack, 4);
        this.stack = stack;
        this.credentials = credentials;
        DateFormat sdf = new SimpleDateFormat("", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        sdf.format(new Date(0));
    }

    public void setNetworkCallbacks(OpenVpnService.NetworkCallbacks callbacks)
    {
        stack.networkCallbacks = callbacks;
    }

    /**
     * With a TlsConfig, installs a FallbackHttpStack over three stacks sharing one protected
     * socket factory: a gateway stack rewriting "*" to altHostname, a bound stack rewriting to
     * hostname and opening connections on the VPN network, and a default stack rewriting to
     * hostname. Then, if a certificate is present, every parked request is logged and passed to
     * super.add, even when tlsConfig is null.
     */
    public void configure(AuthManager.TlsConfig tlsConfig, String hostname, String altHostname)
    {
        VpnRoutingStack stack = this.stack;
        if (tlsConfig != null)
        {
            TlsSocketFactory tls = new TlsSocketFactory(tlsConfig.sslContext.getSocketFactory(), "");
            ProtectedSocketFactory psf = new ProtectedSocketFactory(tls, altHostname);
            stack.delegate = new BasicNetwork(new FallbackHttpStack(stack, altHostname, new HurlStack(
                    new AuthorityRewriter(altHostname), psf), new NetworkBoundHurlStack(stack,
                    new AuthorityRewriter(hostname), psf, altHostname), new HurlStack(
                    new AuthorityRewriter(hostname), psf)));
        }
        if (credentials.hasCert())
            for (Request<?> request : getPendingRequests())
            {
                logRelease(request);
                super.add(request);
            }
    }

    /**
     * Parked requests that isAllowed rejects are canceled and passed on through super.add instead
     * of staying parked.
     */
    public void cancelDisallowed()
    {
        for (Request<?> request : getPendingRequests())
            if (!isAllowed(request))
            {
                request.cancel();
                logRelease(request);
                super.add(request);
            }
    }

    /**
     * super.cancelAll reaches only requests already in the dispatcher; matching parked ones are
     * handled here, skipping any already canceled.
     */
    @Override
    public void cancelAll(RequestQueue2.RequestMatcher matcher)
    {
        super.cancelAll(matcher);
        for (Request<?> request : getPendingRequests())
            if ((matcher.matches(request)) && !request.isCanceled())
            {
                Logger.debug(decode(new int[]{}).intern(), "Cancel: " + describe(request));
                request.cancel();
                super.add(request);
            }
    }

    private static void logRelease(Request<?> request)
    {
        Logger.debug(decode(new int[]{}).intern(), "releasing " + (request.isCanceled() ? "canceled " : "")
                + "request: " + describe(request));
    }

    /**
     * True for URLs containing a fixed substring or for requests with a sticky RequestTag; the
     * answer decides which credential add waits for.
     */
    private static boolean isAllowed(Request<?> request)
    {
        return request.getUrl().contains("")
                || RequestTag.isStickyTag(request.getTag());
    }

    @Override
    public <T> Request<T> add(Request<T> request)
    {
        // A default tag lets describe and isAllowed rely on a non-null tag.
        if (request.getTag() == null)
            request.setTag(new RequestTag(""));
        if (!isAllowed(request))
        {
            if (!credentials.hasCert())
            {
                addPending(request);
                Logger.debug(decode(new int[]{}).intern(), "request waiting for cert: " + describe(request));
                return request;
            }
        }
        else if (!credentials.hasKeyPair())
        {
            addPending(request);
            Logger.debug(decode(new int[]{}).intern(), "request waiting for key pair: " + describe(request));
            return request;
        }
        // When four or more requests are active, an IMMEDIATE request skips the shared queue and
        // its slots, so it never waits behind them.
        if (request.getPriority() == Request.Priority.IMMEDIATE && countActive() >= 4)
        {
            final RequestQueue2 immQueue = new RequestQueue2(new R.NoOpListener(), stack, 1);
            final ApiRequestQueue self = this;
            immQueue.addListener(new RequestQueue2.RequestEventListener()
            {
                @Override
                public void onRequestEvent(Request<?> request, int event)
                {
                    // forward events 0 and 5 to this queue; event 5 also stops the private queue
                    if (event == 0 || event == 5)
                    {
                        self.onRequestStateChanged(request, event);
                        if (event == 5)
                            immQueue.stop();
                    }
                }
            });
            immQueue.start();
            Logger.debug(decode(new int[]{}).intern(), "immediate request added: " + describe(request));
            return immQueue.add(request);
        }
        else
        {
            Logger.debug(decode(new int[]{}).intern(), "request added: " + describe(request));
            return super.add(request);
        }
    }

    static String describe(Request<?> request)
    {
        return describe(request, true);
    }

    /**
     * Tag text, or "(-)" without a tag, plus " (retry N)" once the policy has retried, for example
     * "tag (retry 2)"; Locale.US keeps the digits ASCII.
     */
    static String describe(Request<?> request, boolean withRetries)
    {
        Object tag = request.getTag();
        String text = (tag != null) ? tag.toString() : "(-)";
        if (withRetries)
        {
            int retries = request.getRetryPolicy().getCurrentRetryCount();
            if (retries > 0)
                text = text + String.format(Locale.US, " (retry %d)", retries);
        }
        return text;
    }

    /**
     * Lists the values decorateHeaders adds to an empty map: User-Agent when known, and
     * Accept-Language.
     */
    public String getHeaderSummary()
    {
        return stack.decorateHeaders(null).values().toString();
    }

    /**
     * Takes eight ints as four pairs, splits each pair into four 16-bit chars from the high and
     * low halves, and passes them with a copy of decodeKey to IconCompatParcelizer, then reads the
     * results back from kb. This builds 16 chars, of which the first 15 are returned.
     */
    private static String decode(int[] data)
    {
        if (data.length == 0)
        {
            return ""; // the hidden string is empty in this source
        }
        char[] kb = new char[4];
        char[] buf = new char[16];
        int[] ks = decodeKey.clone();
        for (int i = 0; i < 8; i += 2)
        {
            kb[0] = (char) (data[i] >> 16);
            kb[1] = (char) data[i];
            kb[2] = (char) (data[i + 1] >> 16);
            kb[3] = (char) data[i + 1];
            androidx.appcompat.R.if_.IconCompatParcelizer(kb, ks);
            int off = i << 1;
            buf[off] = kb[0];
            buf[off + 1] = kb[1];
            buf[off + 2] = kb[2];
            buf[off + 3] = kb[3];
        }
        return new String(buf, 0, 15);
    }
}
