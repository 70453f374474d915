package app.core;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.concurrent.Callable;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static entry point. Every call goes to the one shared UpstreamImplementation.
 */
public final class UpstreamApi {

    private static final String TAG = "Upstream.UpstreamApi";

    private static KeyValueStore keyValueStore = null;
    static final UpstreamImplementation upstream = new UpstreamImplementation();

    /**
     * Initialization using given parameters.
     *
     * @param store   you can pass your own implementation of KeyValueStore. But it is an optional parameter, pass null if context parameter is given.
     * @param context   pass an android context that offered by your application. if not happy with our PreferenceStore implementation, you can alternatively pass null and pass your own store implementation in earlier parameter.
     */
    public static void init(KeyValueStore store, Context context) {
        // The store is fixed on the first call; store arguments in later calls are ignored.
        if (keyValueStore == null) {
            if (store == null) {
                keyValueStore = new UrlCategory.PreferenceStore(context);
            } else {
                keyValueStore = store;
            }
        }
        final UpstreamImplementation inst = upstream;
        if (keyValueStore != null) {
            // Once a context is stored, a later call with a non-null context does nothing. A call
            // with a null context starts a new session, which replaces queue and connectivity.
            if (inst.context == null || context == null) {
                inst.store = keyValueStore;
                if (inst.context == null) {
                    inst.context = context;
                }
                if (inst.context != null) {
                    // Submitted before the collector so the queue exists before any task that
                    // follows.
                    inst.executor.submit(inst.new SessionStarter(inst));
                    // Receives the context argument, which can be null even when inst.context is
                    // not.
                    inst.executor.submit(new DeviceInfoCollector(inst, keyValueStore, context));
                }
            }
        }
    }

    /**
     * configure the endpoint events are sent to
     *
     * @param host    endpoint where events should be sent
     * @param headers hardcoded headers to include in every request
     * @param params  query parameters appended to the endpoint
     * @param factory trusted ssl/tls certificate and/or key if .pem isn't supported by the device
     */
    public static void configure(String host, HashMap<String, String> headers, HashMap<String, String> params, SSLSocketFactory factory) {
        // The validation result is discarded, so a null host or a malformed URL leaves the
        // endpoint unchanged without any signal.
        upstream.configure(host, headers, params, factory);
    }

    /**
     * collect consent information
     */
    public static void collectConsent(boolean forceSend) {
        upstream.executor.submit(new ConsentInfoCollector(upstream, forceSend, false));
    }

    /**
     * merge tenant information with other it has
     *
     * @param data informaiton of the service
     */
    public static void setConfig(TenantConfig data) {
        final TenantConfig data2 = upstream.config;
        // Null fields keep their current values, so this cannot clear a field. tenantId must be
        // set before configure builds the endpoint.
        if (data.source != null) {
            data2.source = data.source;
        }
        if (data.tenantId != null) {
            data2.tenantId = data.tenantId;
        }
        if (data.language != null) {
            data2.language = data.language;
        }
        if (data.brandKey != null) {
            data2.brandKey = data.brandKey;
        }
        if (data.baseTenantId != null) {
            data2.baseTenantId = data.baseTenantId;
        }
        upstream.executor.submit(new ApplicationInfoCollector(upstream, upstream.context, upstream.config));
    }

    /**
     * merge personal identity data with other it has
     *
     * @param data user identity data
     */
    public static void setIdentity(UserIdentity data) {
        final UserIdentity data2 = upstream.identity;
        // Passing null is the only way to clear userId. A null userId inside data keeps the
        // current one.
        if (data == null) {
            data2.analyticsId = null;
        } else {
            if (data.analyticsId != null) {
                data2.analyticsId = data.analyticsId;
            }
        }
        upstream.executor.submit(new OsAccountInfoCollector(upstream, upstream.identity));
    }

    /**
     * sets custom app data added to the following events
     *
     * @param data custom fields to be added
     */
    public static void setSession(LiveDataTask.AppDataPayload data) {
        // Passing null clears the app data, so later events carry no app_data.
        final JSONObject copyJSON = (data != null) ? data.payload : null;
        upstream.executor.submit(new Callable<Object>() {
            @Override
            public final Object call() {
                UpstreamQueue queue = upstream.queue;
                synchronized (queue) {
                    queue.appData = copyJSON;
                }
                return null;
            }
        });
    }


    /**
     * resume the event queue if previously disabled
     */
    public static void enableQueue() {
        upstream.executor.submit(new Callable<Object>() {
            @Override
            public final Object call() {
                upstream.queue.setEnabled(true);
                return null;
            }
        });
    }

    /**
     * Example: ("user_interaction", null, true) gives
     * {"type":"user_interaction","consent":{"force_send":true}}. addEvent reads that flag to get
     * past missing consent.
     */
    static JSONObject buildPayload(String type, ErrorData data, boolean forceSend) {
        final JSONObject outerWrapper = new JSONObject();
        try {
            outerWrapper.put("type", type);
            if (data != null) {
                outerWrapper.put("error", data.message);
            }
            if (forceSend) {
                final JSONObject middleWrapper = new JSONObject();
                middleWrapper.put("force_send", true);
                outerWrapper.put("consent", middleWrapper);
            }
        } catch (JSONException e) {
           PipelineLog.error(TAG, e.toString());
           PipelineLog.error(TAG, Log.getStackTraceString(e));
        }
        return outerWrapper;
    }

    static void addStatus(JSONObject event, RequestSender.Status status) {
        try {
            final JSONObject statusWrapper = new JSONObject();
            statusWrapper.put("type", status.toString());
            event.put("status", statusWrapper);
        } catch (JSONException e) {
            PipelineLog.error(TAG, e.toString());
            PipelineLog.error(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * a user interacted to some element on the current view (session)
     *
     * @param action activity on the event element, such as click.
     * @param view   a simple descriptor on which the interacted element was found.
     * @param element a simple descriptor (X or X.Y) of what element was interracted with.
     * @param decoration additional context of the element.
     * @param error error message in case one or more of the given parameters are invalid. This messsage should be a constant and must not contain any user identifiying data.
     * @param forceSend set true if you want to force send the event even the user rejected the privacy terms
     */
    public static void trackUserInteraction(String action, String view, String element, JSONObject decoration, ErrorData error, boolean forceSend) {
        // A null view or element leaves out its key, because org.json does not store null values.
        final JSONObject outerWrapper = buildPayload("user_interaction", error, forceSend);
        final JSONObject innerWrapper = new JSONObject();
        try {
            if (decoration != null) {
                innerWrapper.put("context", decoration);
            }
            innerWrapper.put("type", action);
            innerWrapper.put("view_id", view);
            innerWrapper.put("element_id", element);
            outerWrapper.put("user_interaction", innerWrapper);
            upstream.addEvent(outerWrapper);
        } catch (JSONException e) {
            PipelineLog.error(TAG, e.toString());
            PipelineLog.error(TAG, Log.getStackTraceString(e));
        }
    }
}
