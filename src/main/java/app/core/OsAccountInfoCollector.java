/*
 * Sends the OS account's analytics id to a JsonSink under the key os_account when run as a
 * Callable, using put rather than submit. JSON errors are logged.
 */
package app.core;

import android.util.Log;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

final class OsAccountInfoCollector implements Callable<Object> {
    private final OsAccountInfoData info;
    private final JsonSink sink;

    public OsAccountInfoCollector(JsonSink sink, OsAccountInfoData osAccountInfoData) {
        this.sink = sink;
        // Keeps a new OsAccountInfoData built from the argument rather than the caller's instance.
        this.info = new OsAccountInfoData(osAccountInfoData);
    }

    @Override
    public final Object call() {
        try {
            // Stays null when there is no analytics id, and that null is what put receives.
            JSONObject account = null;
            if (this.info.analyticsId != null) {
                account = new JSONObject();
                account.put("analytics_id", this.info.analyticsId);
            }

            this.sink.put("os_account", account);
        } catch (JSONException e) {
            PipelineLog.log("Upstream.CollectOsAccountInfoCallable", e.toString());
            PipelineLog.log("Upstream.CollectOsAccountInfoCallable", Log.getStackTraceString(e));
        }

        return null;
    }
}
