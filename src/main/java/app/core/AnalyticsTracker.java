package app.core;

import java.util.Date;

import org.json.JSONObject;

/**
 * Analytics sink. Events carry a JSON payload plus optional ErrorData, and enablement is toggled
 * through setEnabled.
 */
public interface AnalyticsTracker extends BaseController {
    void flush();

    boolean isEnabled();

    void sendEvent(String event, JSONObject json, ErrorData error, boolean critical);

    void sendEvent(String category, String event, JSONObject json, ErrorData error, boolean flag);

    void sendMarketing(MarketingDataEvent.MarketingData data, ErrorData error);

    void setEnabled(boolean value);

    void setMetric(String name, String value);

    void setMetric(int index, int value);

    void setScreen(String screen);

    void start();

    void stop();

    void trackEvent(String event, JSONObject json, ErrorData error, boolean flag);

    JSONObject getEvent(String name);

    void clearEvent(String name);

    long getTimestamp(Date date);

    void reportError(ErrorData data);

    JSONObject buildParams(Object... args);

    /** isEnabled() under the name TrackingTask (the "is tracking allowed" use case) calls. */
    default Boolean getTrackingId() {
        return isEnabled();
    }

    // The calls below are the ones above under the names the callers use; each hands on to one.

    /** The analytics id the UPS service gave this client; every later event carries it. */
    default void setAnalyticsId(String analyticsId) {
        setMetric("analytics_id", analyticsId);
    }

    /** An action on a view: (view, action, properties, error, flag). */
    default void trackEvent(String view, String action, JSONObject json, ErrorData error, boolean flag) {
        sendEvent(view, action, json, error, flag);
    }

    default void trackAction(String view, String action, JSONObject json, ErrorData error, boolean flag) {
        sendEvent(view, action, json, error, flag);
    }

    default void trackClick(String view, String action, JSONObject json, ErrorData error, boolean flag) {
        sendEvent(view, action, json, error, flag);
    }

    default void trackElementEvent(String view, String action, JSONObject json, ErrorData error, boolean flag) {
        sendEvent(view, action, json, error, flag);
    }

    default void trackCoreEvent(String view, String action, JSONObject json, ErrorData error, boolean flag) {
        sendEvent(view, action, json, error, flag);
    }

    default void trackLicense(String view, String action, JSONObject json, ErrorData error, boolean flag) {
        sendEvent(view, action, json, error, flag);
    }

    default void logEvent(String view, String action, JSONObject json, ErrorData error, boolean flag) {
        sendEvent(view, action, json, error, flag);
    }

    default void track(String view, String action, JSONObject json, ErrorData error, boolean flag) {
        sendEvent(view, action, json, error, flag);
    }

    /** The same as trackEvent: an action on a view. */
    default void log(String view, String action, JSONObject json, ErrorData error, boolean flag) {
        trackEvent(view, action, json, error, flag);
    }

    default void logAction(String view, String action, JSONObject json, ErrorData error, boolean flag) {
        sendEvent(view, action, json, error, flag);
    }

    /** Event properties holding the one given key and value. */
    default JSONObject createProperties(String key, Object value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(key, value);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return properties;
    }

    /** The same as createProperties, under the name the purchase screens use. */
    default JSONObject createJson(String key, Object value) {
        return createProperties(key, value);
    }

    /** An action on a view with its properties, no error data and flag false. */
    default void logEvent(String view, String action, JSONObject json) {
        logEvent(view, action, json, null, false);
    }

    /** An action on a view, no properties. */
    default void logEvent(String view, String action) {
        logEvent(view, action, null, null, false);
    }

    /** The same as createProperties. */
    default JSONObject createEventData(String key, Object value) {
        return createProperties(key, value);
    }

    /** The same as createProperties. */
    default JSONObject propertiesOf(String key, Object value) {
        return createProperties(key, value);
    }

    /** A single event or view: (name, properties, error, flag). */
    default void track(String event, JSONObject json, ErrorData error, boolean flag) {
        trackEvent(event, json, error, flag);
    }

    default void trackAction(String event, JSONObject json, ErrorData error, boolean flag) {
        trackEvent(event, json, error, flag);
    }

    default void trackError(String event, JSONObject json, ErrorData error, boolean flag) {
        trackEvent(event, json, error, flag);
    }

    default void logEvent(String event, JSONObject json, ErrorData error, boolean flag) {
        trackEvent(event, json, error, flag);
    }

    default void trackScreenView(String screen, JSONObject json, ErrorData error, boolean flag) {
        trackEvent(screen, json, error, flag);
    }

    /** The tracking properties of a EULA link event: the EULA version. */
    default JSONObject resolve(String eulaVersion) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("version", eulaVersion);
        } catch (org.json.JSONException e) {
            // put only fails for a non-finite number
        }
        return properties;
    }

    /** trackScreenView under the name the about screen calls. */
    default void showScreen(String screen, JSONObject json, ErrorData error, boolean flag) {
        trackScreenView(screen, json, error, flag);
    }

    default void trackView(String screen, JSONObject json, ErrorData error, boolean flag) {
        trackEvent(screen, json, error, flag);
    }

    default void trackViewEvent(String screen, JSONObject json, ErrorData error, boolean flag) {
        trackEvent(screen, json, error, flag);
    }

    default void trackEvent(MarketingDataEvent.MarketingData data, ErrorData error) {
        sendMarketing(data, error);
    }

    default void track(ErrorData data) {
        reportError(data);
    }

    default void setTrackingAllowed(boolean value) {
        setEnabled(value);
    }

    default long millisSinceLastEvent(Date date) {
        return getTimestamp(date);
    }

    /** Properties from key, value pairs. */
    default JSONObject createPayload(Object... args) {
        return buildParams(args);
    }

    default JSONObject buildPayload(Object... args) {
        return buildParams(args);
    }

    default JSONObject buildProperties(Object... args) {
        return buildParams(args);
    }

    default JSONObject buildParameters(Object... args) {
        return buildParams(args);
    }

    default JSONObject buildAttributes(Object... args) {
        return buildParams(args);
    }

    default JSONObject withProperty(Object... args) {
        return buildParams(args);
    }

    default JSONObject createProperties(Object... args) {
        return buildParams(args);
    }

    default JSONObject createEventJson(Object... args) {
        return buildParams(args);
    }

    default JSONObject createEventData(Object... args) {
        return buildParams(args);
    }

    default JSONObject createJson(Object... args) {
        return buildParams(args);
    }

    default JSONObject buildJson(Object... args) {
        return buildParams(args);
    }

    default JSONObject buildEvent(Object... args) {
        return buildParams(args);
    }

    default JSONObject jsonOf(Object... args) {
        return buildParams(args);
    }

    default JSONObject toJson(Object... args) {
        return buildParams(args);
    }

    default JSONObject trackScreen(Object... args) {
        return buildParams(args);
    }

    default JSONObject track(String key, Object value, Object... more) {
        Object[] args = new Object[more.length + 2];
        args[0] = key;
        args[1] = value;
        System.arraycopy(more, 0, args, 2, more.length);
        return buildParams(args);
    }

    /** The version property of an event. */
    default JSONObject formatVersion(String version) {
        return buildParams("version", version);
    }

    default JSONObject versionProperties(String version) {
        return buildParams("version", version);
    }

    /** An event with its properties and error: sendEvent under the name the start-up reports with. */
    default void report(String event, JSONObject json, ErrorData error, boolean critical) {
        sendEvent(event, json, error, critical);
    }

    /** Keeps the antivirus state and its details as metrics of the tracked user. */
    default void updateAntiVirusProperties(ScanState state, String details) {
        setMetric("antivirus_state", String.valueOf(state));
        setMetric("antivirus_state_details", details);
    }

    /** An error event: (event, properties, error, critical). */
    default void error(String event, JSONObject json, ErrorData error, boolean critical) {
        sendEvent(event, json, error, critical);
    }
}
