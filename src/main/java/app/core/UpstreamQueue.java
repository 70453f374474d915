/*
 * Buffers upstream events, groups the ready ones into upload batches, saves both in a key-value
 * store and runs uploads on one background thread with backoff. Events wait in pendingEvents until
 * drainPendingEvents moves the ready ones into currentRequest, closing it into pendingRequestList
 * when tryAdd refuses an event. schedulePost starts an UpstreamPostBatchCallable built with this
 * queue as its UploadCallbacks. onResult clears the scheduled post and schedules the next, so
 * batches go out one after another until NO_EVENTS. A connectivity listener cuts a long backoff
 * short when the network returns, and the constructor restores what persist saved.
 */
package app.core;

import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;
import app.core.LauncherTask.PendingRequest;
import app.core.UpstreamEventBuilder.UpstreamEvent;

import com.telteno.browser.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class UpstreamQueue implements UpstreamPostBatchCallable.UploadCallbacks {
    private static final TimeUnit UNIT = TimeUnit.SECONDS;
    /**
     * Closed batches awaiting upload. nextBatch hands out the first entry, and requeue removes a
     * given request.
     */
    private final PendingRequestList pendingRequestList = new PendingRequestList();
    /**
     * The batch still being filled by drainPendingEvents. It is never null: a new one replaces it
     * whenever it is moved into pendingRequestList.
     */
    private PendingRequest currentRequest = new PendingRequest(null);
    /**
     * Events not yet moved into a batch, either not ready or not drained yet; schedulePost does
     * not count them.
     */
    final LinkedList<UpstreamEvent> pendingEvents = new LinkedList<>();
    /**
     * The same list as pendingEvents, under the name UpstreamImplementation adds events by.
     */
    final LinkedList<UpstreamEvent> events = pendingEvents;
    /**
     * One thread runs both the batch-interval tick and the post callable, so the two never run at
     * the same time.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private final Runnable tickRunnable;
    private final String apiKey;
    final KeyValueStore store;
    private final ConnectivityReceiver2 connectivityReceiver;
    /**
     * Upload endpoint; schedulePost does nothing while it is null.
     */
    URL url;
    SSLSocketFactory sslSocketFactory;
    HashMap<String, String> headers;
    JSONObject persistentMarketingInfo;
    /**
     * Custom app data (UpstreamApi.setSession) added to each following event, or null for none.
     */
    JSONObject appData;
    JSONObject consentInfo;
    /**
     * Latest object passed to setConsent, starting as an empty object.
     */
    JSONObject consent;
    /**
     * Decides whether events with no consent flag of their own are kept; a product_improvement of
     * false inside consent clears it.
     */
    boolean productImprovement;
    /**
     * Pending count below which an unforced schedulePost waits for the tick. At its initial 1 it
     * never waits, because a pending count of zero returns earlier.
     */
    private int minPendingCount;
    private long batchIntervalSeconds;
    /**
     * failureCount counts consecutive failed posts, and backoffDelay is the delay in seconds
     * before the next post; both go back to 0 on SUCCESS.
     */
    private int failureCount;
    private long backoffDelay;
    /**
     * Non-null from scheduling a post until onResult clears it, which keeps at most one post
     * scheduled at a time.
     */
    private ScheduledFuture<Object> scheduledPost;
    private ScheduledFuture<?> scheduledTick;

    {
        url = null;
        sslSocketFactory = null;
        headers = null;
        persistentMarketingInfo = null;
        consentInfo = null;
        consent = new JSONObject();
        productImprovement = true;
        minPendingCount = 1;
        batchIntervalSeconds = 300L;
        backoffDelay = 0L;
        failureCount = 0;
        scheduledPost = null;
        scheduledTick = null;

        // Firing after batchIntervalSeconds forces a post of whatever is pending, whatever
        // minPendingCount is.
        tickRunnable = new Runnable() {
            UpstreamQueue self = UpstreamQueue.this;

            @Override
            public final void run() {
                self.schedulePost(true);
            }
        };
    }

    public UpstreamQueue(
        KeyValueStore store,
        String apiKey,
        ConnectivityReceiver2 connectivityReceiver
    ) {
        this.store = store;
        this.apiKey = apiKey;
        this.connectivityReceiver = connectivityReceiver;

        // Registered before the saved state is loaded; the listener only acts when connected is
        // true.
        connectivityReceiver.listeners.add(new ConnectivityReceiver2.ConnectivityListener() {
            UpstreamQueue self = UpstreamQueue.this;

            @Override
            public final void onConnectivityChanged(boolean connected, String networkType, String carrier) {
                if (connected) {
                    // A post waiting out a long backoff is restarted right away once the network is back
                    synchronized (self) {
                        // Example: after four failures backoffDelay is 160 s. On reconnect that
                        // post is cancelled, and onResult(SUCCESS) zeroes the backoff and
                        // schedules a fresh post with no delay. A post due within 10 s is left
                        // alone.
                        if (self.scheduledPost != null &&
                            !self.scheduledPost.isDone() &&
                            self.scheduledPost.getDelay(UNIT) > 10L) {
                            PipelineLog.debug("Upstream.UpstreamQueue", "connectivity change, rescheduling next post");
                            self.scheduledPost.cancel(false);
                            self.onResult(UpstreamPostBatchCallable.UploadCallbacks.UploadResult.SUCCESS);
                        }
                    }
                    // Returns at once if the block above already scheduled a post, since
                    // scheduledPost is then set; otherwise it forces a post of anything pending.
                    self.schedulePost(true);
                }
            }
        });

        synchronized (this) {
            // The saved array holds both undrained events and those that were in currentRequest.
            // All of them come back into pendingEvents and are drained again at the end.
            String eventsString = store.getString("pendingEvents", "[]");
            loadEvents(eventsString, pendingEvents);

            try {
                String marketingJson = store.getString("persistentMarketingInfo", "");
                if (!marketingJson.isEmpty()) {
                    persistentMarketingInfo = new JSONObject(marketingJson);
                }
            } catch (JSONException e) {
                PipelineLog.error("Upstream.UpstreamQueue", e.toString());
            }

            PendingRequestList requestList = this.pendingRequestList;
            // Requests are stored as a Base64 Java-serialized LinkedList. A decode or read failure
            // is logged, and the queue then starts without the restored requests.
            String requestsBase64 = store.getString("pendingRequests", "");
            if (!requestsBase64.isEmpty()) {
                ObjectInputStream ois = null;
                try {
                    byte[] bytes = Base64.decode(requestsBase64, Base64.DEFAULT);
                    ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
                    @SuppressWarnings("unchecked")
                    LinkedList<PendingRequest> restored = (LinkedList<PendingRequest>) ois.readObject();
                    requestList.pendingRequests.addAll(restored);
                    requestList.updateEventCount();
                } catch (Exception e) {
                    PipelineLog.error("Upstream.PendingRequestList", e.toString());
                    PipelineLog.error("Upstream.PendingRequestList", Log.getStackTraceString(e));
                } finally {
                    if (ois != null) {
                        try {
                            ois.close();
                        } catch (IOException e) {
                            PipelineLog.error("Upstream.PendingRequestList", e.toString());
                            PipelineLog.error("Upstream.PendingRequestList", Log.getStackTraceString(e));
                        }
                    }
                }
                // The list now matches what is stored, so persist skips rewriting it until
                // something marks it dirty.
                requestList.dirty = false;
            }

            // Ready restored events go into a batch here, so they count toward the next
            // schedulePost.
            drainPendingEvents();
        }
    }

    public final void setConsent(JSONObject consent) {
        synchronized (this) {
            this.consent = consent;
            // A missing consent key leaves productImprovement as it was; a missing
            // product_improvement inside it sets it to true.
            if (consent.has("consent")) {
                try {
                    JSONObject consentObj = consent.getJSONObject("consent");
                    productImprovement = consentObj.optBoolean("product_improvement", true);
                } catch (JSONException e) {
                    PipelineLog.error("Upstream.UpstreamQueue", e.toString());
                    PipelineLog.error("Upstream.UpstreamQueue", Log.getStackTraceString(e));
                }
            }

            // Drop events that are no longer permitted, stamp the new consent onto the rest
            Iterator<UpstreamEvent> iterator = pendingEvents.iterator();
            while (iterator.hasNext()) {
                UpstreamEvent event = iterator.next();
                // Worked cases for the flag from getConsent: true keeps the event, false removes
                // it, and null keeps it only while productImprovement is true.
                boolean wasConsented = event.getConsent() != null;
                boolean nowConsented = wasConsented && event.getConsent();
                boolean hadProductImprovement = !wasConsented && productImprovement;

                if (wasConsented == nowConsented && (wasConsented || hadProductImprovement)) {
                    try {
                        R.TabHelper.mergeJson(consent, event.json, false);
                    } catch (JSONException e) {
                        PipelineLog.error("Upstream.UpstreamEvent", e.toString());
                        PipelineLog.error("Upstream.UpstreamEvent", Log.getStackTraceString(e));
                    }
                } else {
                    iterator.remove();
                }
            }

            // Drains and then saves, so the filtered events replace the stored ones.
            // schedulePost(false) then posts once the pending count reaches minPendingCount.
            persist(true);
            schedulePost(false);
        }
    }

    /**
     * Replaces targetList with the events in a JSON array; the default "[]" gives an empty list.
     * On a parse error, events read before the bad element stay and the rest are dropped.
     */
    private void loadEvents(String eventsJson, LinkedList<UpstreamEvent> targetList) {
        synchronized (this) {
            targetList.clear();
            try {
                JSONArray array = new JSONArray(eventsJson);
                for (int i = 0; i < array.length(); i++) {
                    targetList.add(new UpstreamEvent(array.getJSONObject(i)));
                }
            } catch (JSONException e) {
                PipelineLog.error("Upstream.UpstreamQueue", e.toString());
            }
        }
    }

    /**
     * Joins both lists into one JSON array, list1 first, and skips a null list; persist uses it to
     * save unbatched and current-batch events together.
     */
    private String serializeEvents(LinkedList<UpstreamEvent> list1, LinkedList<UpstreamEvent> list2) {
        synchronized (this) {
            JSONArray array = new JSONArray();
            if (list1 != null) {
                for (UpstreamEvent event : list1) {
                    array.put(event.json);
                }
            }
            if (list2 != null) {
                for (UpstreamEvent event : list2) {
                    array.put(event.json);
                }
            }
            return array.toString();
        }
    }

    /**
     * Events that are not ready stay in pendingEvents. When tryAdd refuses an event,
     * currentRequest is closed into pendingRequestList and a new one is started holding that
     * event.
     */
    private void drainPendingEvents() {
        synchronized (this) {
            Iterator<UpstreamEvent> iterator = pendingEvents.iterator();
            while (iterator.hasNext()) {
                UpstreamEvent event = iterator.next();
                if (event.isReady()) {
                    if (!currentRequest.tryAdd(event)) {
                        pendingRequestList.addRequest(currentRequest);
                        currentRequest = new PendingRequest(event);
                    }
                    iterator.remove();
                }
            }
        }
    }

    /**
     * The common data handed over by UpstreamImplementation carries the consent too, so it is
     * applied as setConsent applies it: kept for new events and merged into the pending ones.
     */
    final void updateCommon(JSONObject common) {
        setConsent(common);
    }

    /**
     * Same as persist.
     */
    final void storeEvents(boolean drainFirst) {
        persist(drainFirst);
    }

    /**
     * Same as schedulePost: true posts whatever is pending, false waits for minPendingCount.
     */
    final void setEnabled(boolean force) {
        schedulePost(force);
    }

    /**
     * The events key is rewritten on every call; the requests key only when pendingRequestList is
     * marked dirty.
     */
    final void persist(boolean drainFirst) {
        synchronized (this) {
            if (drainFirst) {
                drainPendingEvents();
            }
            store.write("pendingEvents", serializeEvents(pendingEvents, currentRequest.events));
            if (pendingRequestList.dirty) {
                store.write("pendingRequests", pendingRequestList.serialize());
            }
        }
    }

    public final void schedulePost(boolean force) {
        synchronized (this) {
            int totalPending = currentRequest.events.size() + pendingRequestList.eventCount;
            // Nothing happens while no url is set, a post is already scheduled, or currentRequest
            // and the closed requests hold no events.
            if (url == null || scheduledPost != null || totalPending == 0) {
                return;
            }

            if (!force && totalPending < minPendingCount) {
                // Only one tick is armed; a later unforced call finds scheduledTick set and adds
                // nothing.
                if (scheduledTick == null && batchIntervalSeconds > 0L) {
                    scheduledTick = scheduler.schedule(tickRunnable, batchIntervalSeconds, TimeUnit.SECONDS);
                }
            } else {
                // Cancelling the tick keeps it from forcing another schedulePost once this post
                // has started.
                if (scheduledTick != null) {
                    scheduledTick.cancel(false);
                    scheduledTick = null;
                }
                UpstreamPostBatchCallable callable = new UpstreamPostBatchCallable(
                    this, url, apiKey, sslSocketFactory, headers
                );
                PipelineLog.debug("Upstream.UpstreamQueue",
                    String.format(Locale.US, "schedule posting batch, delay: %d", backoffDelay));
                // The delay is backoffDelay seconds: 0 after a success, 10 after one failure.
                scheduledPost = scheduler.schedule(callable, backoffDelay, UNIT);
            }
        }
    }

    @Override
    public final PendingRequest nextBatch() {
        synchronized (this) {
            if (pendingRequestList.pendingRequests.size() == 0) {
                if (currentRequest.events.size() == 0) {
                    return null;
                }
                pendingRequestList.addRequest(currentRequest);
                currentRequest = new PendingRequest(null);
            }
            return pendingRequestList.pendingRequests.getFirst();
        }
    }

    @Override
    public final boolean canUpload() {
        // Asks the connectivity manager directly instead of the receiver's lastConnected, so the
        // answer is current at upload time.
        NetworkInfo activeNetwork = connectivityReceiver.connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public final void requeue(PendingRequest request) {
        // Removes the given request and recounts events. It marks the list dirty so persist
        // rewrites the stored requests, then saves without draining. failureCount returns to 0,
        // while backoffDelay keeps its value.
        synchronized (this) {
            PipelineLog.debug("Upstream.UpstreamQueue",
                String.format(Locale.US, "Removing request with %d events from the queue", request.events.size()));
            PendingRequestList list = pendingRequestList;
            list.dirty = true;
            list.pendingRequests.remove(request);
            list.updateEventCount();
            PipelineLog.debug("Upstream.PendingRequestList",
                String.format(Locale.US, "Removed pending request from the queue (now has %d events)", list.eventCount));
            persist(false);
            failureCount = 0;
        }
    }

    @Override
    public final void onResult(UpstreamPostBatchCallable.UploadCallbacks.UploadResult result) {
        synchronized (this) {
            // Clearing scheduledPost first lets the schedulePost call below start the next post.
            scheduledPost = null;
            // NO_EVENTS schedules nothing more, so posting resumes only at the next schedulePost
            // call.
            if (result != UpstreamPostBatchCallable.UploadCallbacks.UploadResult.NO_EVENTS) {
                if (result == UpstreamPostBatchCallable.UploadCallbacks.UploadResult.SUCCESS) {
                    failureCount = 0;
                    backoffDelay = 0L;
                } else {
                    // Quadratic backoff in seconds, capped at one hour
                    failureCount++;
                    // Example: failures 1, 2 and 3 give 10, 40 and 90 s, while the 19th gives
                    // 3610, capped to 3600.
                    long exponentialDelay = (long) (Math.pow(failureCount, 2.0) * 10.0);
                    backoffDelay = Math.min(exponentialDelay, 3600L);
                }
                // Forced, so the next batch or the retry goes out after backoffDelay whatever
                // minPendingCount is.
                schedulePost(true);
            }
        }
    }

    @Override
    public final void onUnauthorized() {
        // With url null, schedulePost returns early, so no further posts are scheduled until url
        // is set again.
        url = null;
        headers = null;
    }
}
