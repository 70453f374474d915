/*
 * Keeps the shared analytics state and runs queue work on a single-thread executor. SessionStarter
 * builds the connectivity receiver and the UpstreamQueue; configure, addEvent and the connectivity
 * listener then submit tasks that lock that queue and change it. Because the executor runs tasks
 * one at a time in submission order, those tasks find a queue only if a SessionStarter was
 * submitted before them. Common data gathered through submit and put lives in one JSONObject, and
 * the queue receives a fresh copy of it after each change.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import app.core.UpstreamEventBuilder.UpstreamEvent;

import com.telteno.browser.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

final class UpstreamImplementation implements JsonSink {

    private static final String TAG = "Upstream.UpstreamImplementation";

    Context context = null;
    UpstreamQueue queue = null;
    KeyValueStore store = null;
    final TenantConfig config = new TenantConfig();
    final UserIdentity identity = new UserIdentity();
    ConnectivityReceiver2 connectivity = null;

    /**
     * Common data merged from collectors and connectivity changes; the queue only ever receives
     * string-copied snapshots of it, never this live object.
     */
    private final JSONObject data = new JSONObject();
    /**
     * A single worker thread, so queued tasks never overlap and run in the order they were
     * submitted.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();

    final class SessionStarter implements Callable<Object> {
        final UpstreamImplementation upstream;

        public SessionStarter(UpstreamImplementation upstream) {
            this.upstream = upstream;
        }

        @Override
        public final Object call() {
            upstream.connectivity = new ConnectivityReceiver2(context);
            upstream.queue = new UpstreamQueue(store, "0.0.0-SNAPSHOT", upstream.connectivity);
            // On each connectivity change the listener builds
            // {"network":{"carrier":..,"connection":..}} and hands it to submit.
            connectivity.listeners.add(new ConnectivityReceiver2.ConnectivityListener() {
                @Override
                public final void onConnectivityChanged(boolean active, String connection, String carrier) {
                    try {
                        final JSONObject object = new JSONObject();
                        final JSONObject network = new JSONObject();
                        network.put("carrier", carrier);
                        network.put("connection", connection);
                        object.put("network", network);
                        // The merge is queued rather than run in the callback, so it runs on the
                        // worker thread in order with the other queued work.
                        executor.submit(new Callable<Object>() {
                            @Override
                            public final Object call() throws JSONException {
                                upstream.submit(object);
                                return null;
                            }
                        });
                    } catch (JSONException e) {
                        PipelineLog.error(TAG, e.toString());
                        PipelineLog.error(TAG, Log.getStackTraceString(e));
                    }
                }
            });
            return null;
        }
    }

    public UpstreamImplementation() {
    }

    /**
     * configure the endpoint events are sent to
     *
     * @param host   endpoint where events should be sent
     * @param easy   hardcoded headers to include in every request
     * @param hard   query parameters appended to the endpoint
     * @param socket trusted ssl/tls certificate and/or key if .pem isn't supported by the device
     * @return success of validation
     */
    public final boolean configure(final String host, final HashMap<String, String> easy, final HashMap<String, String> hard, final SSLSocketFactory socket) {
        // A null host returns false before anything is queued.
        if (host == null) {
            return false;
        }

        final URL url;
        String path = String.format(Locale.US, "%s/tenant/%s/topic/analytics/contentformat/base-v2-client", host, config.tenantId);
        // Parameters are appended unencoded, "?" before the first and "&" before the rest, in
        // HashMap iteration order; {a=1,b=2} can give "...?a=1&b=2".
        if (hard != null && !hard.isEmpty()) {
            String joiner = "?";
            for (Map.Entry<String, String> entry : hard.entrySet()) {
                path = String.format(Locale.US, "%s%s%s=%s", path, joiner, entry.getKey(), entry.getValue());
                joiner = "&";
            }
        }
        // The URL is checked on the caller's thread, so a malformed one returns false and the
        // queue is left unchanged.
        try {
            url = new URL(path);
        } catch (MalformedURLException e) {
            PipelineLog.error(TAG, e.toString());
            PipelineLog.error(TAG, Log.getStackTraceString(e));
            return false;
        }

        // Headers, URL and socket factory are applied on the worker thread, after any
        // SessionStarter submitted earlier has created the queue.
        executor.submit(new Callable<Object>() {
            @Override
            public final Object call() {
                UpstreamQueue headersQueue = queue;
                synchronized (headersQueue) {
                    headersQueue.headers = easy;
                    headersQueue.setEnabled(true);
                }
                UpstreamQueue urlQueue = queue;
                synchronized (urlQueue) {
                    urlQueue.url = url;
                    urlQueue.sslSocketFactory = socket;
                    urlQueue.setEnabled(true);
                }
                return null;
            }
        });
        // True means only that the URL parsed and the update is queued; it has not been applied
        // yet.
        return true;
    }

    /**
     * enqueue an event
     *
     * @param event metadata in json format
     */
    public final void addEvent(JSONObject event) {
        try {
            // The string round trip gives the task its own copy, so later changes by the caller to
            // event cannot reach the queued event.
            final JSONObject copyJSON = new JSONObject(event.toString());
            executor.submit(new Callable<Object>() {
                @Override
                public final Object call() {
                    UpstreamQueue queue = UpstreamImplementation.this.queue;
                    JSONObject event = copyJSON;
                    synchronized (queue) {
                        try {
                            // The flag is read from the nested consent object, as buildPayload
                            // adds it when forceSend is set.
                            boolean forceSend = event.has("consent")
                                    && event.getJSONObject("consent").optBoolean("force_send", false);
                            // Without product-improvement consent or force_send the event is
                            // dropped without a log.
                            if (queue.productImprovement || forceSend) {
                                // An event that carries marketing data replaces the remembered
                                // value and saves it in the store; events without it inherit the
                                // last remembered value.
                                if (event.has("marketing")) {
                                    JSONObject marketing = queue.persistentMarketingInfo = event.getJSONObject("marketing");
                                    queue.store.put("persistentMarketingInfo", marketing.toString());
                                } else {
                                    JSONObject marketing = queue.persistentMarketingInfo;
                                    if (marketing != null) {
                                        event.put("marketing", marketing);
                                    }
                                }
                                if (queue.appData != null) {
                                    event.put("app_data", queue.appData);
                                }
                                // The event is paired with the queue's consent as it stands at
                                // enqueue time.
                                UpstreamEvent entry = new UpstreamEvent(event, queue.consent);
                                PipelineLog.debug("Upstream.UpstreamQueue", "add event: " + entry.toString());
                                queue.events.add(entry);
                                queue.storeEvents(true);
                                synchronized (queue) {
                                    queue.setEnabled(false);
                                }
                            }
                        } catch (JSONException e) {
                            PipelineLog.error("Upstream.UpstreamQueue", e.toString());
                            PipelineLog.error("Upstream.UpstreamQueue", Log.getStackTraceString(e));
                        }
                    }
                    return null;
                }
            });
        } catch (JSONException e) {
            PipelineLog.error(TAG, e.toString());
            PipelineLog.error(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * merge properties into the common data attached to events
     *
     * @param object metadata in json format
     */
    @Override
    public final void submit(JSONObject object) throws JSONException {
        // The queue is sent a snapshot only when the call returns true, and nothing is sent while
        // SessionStarter has not yet created the queue.
        if (R.TabHelper.mergeJson(object, data, true)) {
            UpstreamQueue queue = this.queue;
            if (queue != null) {
                // A copy is passed so that later merges into data cannot change what the queue
                // already holds.
                queue.updateCommon(new JSONObject(data.toString()));
            }
        }
    }

    /**
     * add or change a property of the common data attached to events
     *
     * @param key child name
     * @param value child element
     */
    @Override
    public final void put(String key, JSONObject value) throws JSONException {
        // The update is skipped when the key already holds a value that compares equal, or when
        // the key is absent and value is null.
        Object target = null;
        if (data.has(key)) {
            target = data.get(key);
        }
        if (target != null) {
            if (R.TabHelper.jsonEquals(value, target)) {
                // already exists
                return;
            }
        } else if (value == null) {
            // skip empty data
            return;
        }

        // With org.json, putting null removes the key, so a null value for an existing key deletes
        // that key unless the comparison reported it as equal.
        data.put(key, value);
        UpstreamQueue queue = this.queue;
        if (queue != null) {
            queue.updateCommon(new JSONObject(data.toString()));
        }
    }
}
