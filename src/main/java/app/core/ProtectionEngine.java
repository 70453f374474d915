package app.core;

import android.content.Context;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The browsing-protection engine behind BrowserProtectionController: it binds the URL-rating
 * service (SpApiService, through the connection in database) and runs the reputation lookups of
 * its request queue against it, with a filter made of the categories the user blocks.
 * The controller opens the connection on the first lookup after needsReload is set.
 */
public final class ProtectionEngine {

    /** Whether content blocking is on; the category filter is registered only while it is. */
    public final class FilterState {
        public boolean enabled;

        /** Registers the current category filter with the running queue worker. */
        public final void update() {
            RequestQueue.QueueWorker worker = requestQueue.worker;
            if (worker != null) {
                worker.register(categories());
            }
        }
    }

    /** The connection to the URL-rating service; open() binds it. */
    public final class Connection extends SpApiConnection {
        Connection(Context context, String[] credentials, String doormanUrl) {
            super(context, credentials, doormanUrl);
        }

        public final boolean open() {
            return connect();
        }

        @Override
        public final void onConnected(NrsService service) {
            ProtectionEngine.this.service = service;
            startWorker();
        }

        @Override
        public final void onDisconnected() {
            ProtectionEngine.this.service = null;
            databaseOpen = false;
            needsReload = true;
            requestQueue.shutdown();
        }
    }

    /** The filter the rule parser of the service reads: the blocked categories block. */
    final class CategoryRuleSet implements ScanServiceClient.RuleSet {
        @Override
        public final String createFilter(Collection<String> categoryNames) {
            try {
                JSONObject config = new JSONObject();
                config.put("default_action", "SHOW");
                JSONArray ruleSets = new JSONArray();
                for (String category : categoryNames) {
                    JSONObject rule = new JSONObject();
                    rule.put("", category);
                    rule.put("value", 1);
                    JSONObject ruleSet = new JSONObject();
                    ruleSet.put("rules", new JSONArray().put(rule));
                    ruleSet.put("action", "BLOCK");
                    ruleSets.put(ruleSet);
                }
                config.put("rule_sets", ruleSets);
                return config.toString();
            } catch (JSONException e) {
                return null;
            }
        }

        @Override
        public final boolean reportsCategories() {
            return true;
        }

        @Override
        public final int requestId(PendingRequest request) {
            return request.categoryId;
        }
    }

    private final Context context;
    private final Clock clock;
    private final AnalyticsTracker tracker;
    private final BrowsingSettings settings;
    private final ServiceMarker protection;
    private NrsService service;

    public boolean contentBlockingEnabled;
    public boolean needsReload = true;
    public boolean databaseOpen;
    public final FilterState filterState = new FilterState();
    public final Connection database;
    public final RequestQueue requestQueue;

    public ProtectionEngine(Context context, Clock clock, AnalyticsTracker tracker, BrowsingSettings settings,
            String[] doormanCredentials, String doormanUrl, ServiceMarker protection, boolean enabled) {
        this.context = context;
        this.clock = clock;
        this.tracker = tracker;
        this.settings = settings;
        this.protection = protection;
        this.contentBlockingEnabled = enabled;
        this.filterState.enabled = enabled;
        this.requestQueue = new RequestQueue(new CategoryRuleSet());
        this.database = new Connection(context, doormanCredentials, doormanUrl);
    }

    /** The categories to block: the user's blocked ones while content blocking is on, else none. */
    final Collection<String> categories() {
        if (!filterState.enabled) {
            return Collections.emptyList();
        }
        return settings.blockedCategories();
    }

    final synchronized void startWorker() {
        NrsService current = service;
        if (current == null) {
            return;
        }
        // a running worker ends first; the requests still waiting for one are kept for the new one
        if (requestQueue.worker != null) {
            requestQueue.shutdown();
        }
        RequestQueue.QueueWorker worker = requestQueue.new QueueWorker(current, categories());
        requestQueue.worker = worker;
        requestQueue.executor = Executors.newSingleThreadExecutor();
        requestQueue.executor.execute(worker);
    }

    /** Starts the lookups again with the current filter; with no service, ends the pending ones. */
    public final void reset() {
        if (databaseOpen && service != null) {
            startWorker();
        } else {
            requestQueue.shutdown();
        }
    }

    /** Turned off, the lookups stop; turned on, the next lookup opens the service again. */
    public final void setEnabled(boolean enabled) {
        if (enabled) {
            needsReload = true;
        } else {
            requestQueue.shutdown();
        }
    }
}
