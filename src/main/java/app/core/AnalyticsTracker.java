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

    void sendMarketing(Marketing.MarketingData data, ErrorData error);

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
}
