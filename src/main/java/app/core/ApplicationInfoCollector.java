/*
 * Builds a JSON record describing the app and submits it to a JsonSink when run as a Callable.
 * call() copies fixed fields from its ApplicationInfoData into a top-level object with a constant
 * format tag, nests the application object built by applicationInfo(), and submits the result. A
 * JSONException at any step is logged and nothing is submitted; call() returns null in either
 * case.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

final class ApplicationInfoCollector implements Callable<Object> {
    private final ApplicationInfoData info;
    private final Context context;
    private final JsonSink sink;

    public ApplicationInfoCollector(JsonSink sink, Context context, ApplicationInfoData applicationInfoData) {
        this.sink = sink;
        this.context = context;
        // Keeps a new ApplicationInfoData built from the argument rather than holding the caller's
        // instance.
        this.info = new ApplicationInfoData(applicationInfoData);
    }

    @Override
    public final Object call() {
        String source = this.info.source;
        String tenantId = this.info.tenantId;
        String language = this.info.language;
        String brandKey = this.info.brandKey;
        String baseTenantId = this.info.baseTenantId;

        try {
            JSONObject json = new JSONObject();
            json.put("source", source);
            json.put("format", "base-v2-client");
            json.put("tenant_id", tenantId);
            json.put("base_tenant_id", baseTenantId);
            json.put("brand_key", brandKey);
            // A JSONException from applicationInfo skips submit for the whole record.
            json.put("application", applicationInfo(this.context, language));
            this.sink.submit(json);
        } catch (JSONException e) {
            PipelineLog.log("Upstream.CollectApplicationInfoCallable", e.toString());
            PipelineLog.log("Upstream.CollectApplicationInfoCallable", Log.getStackTraceString(e));
        }

        return null;
    }

    /**
     * With a null context only language is set; if the package lookup fails, name, version and
     * package_name are left out but language is still added.
     */
    private static JSONObject applicationInfo(Context context, String language) throws JSONException {
        JSONObject obj = new JSONObject();
        if (context != null) {
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();

            try {
                PackageInfo pkg = pm.getPackageInfo(packageName, 0);
                obj.put("name", context.getPackageManager().getApplicationLabel(pkg.applicationInfo));
                obj.put("version", pkg.versionName);
                obj.put("package_name", packageName);
            } catch (PackageManager.NameNotFoundException e) {
                PipelineLog.log("Upstream.CollectApplicationInfoCallable", e.toString());
                PipelineLog.log("Upstream.CollectApplicationInfoCallable", Log.getStackTraceString(e));
            }
        }

        // A null language leaves the key out, since JSONObject.put with a null value removes the
        // key.
        obj.put("language", language);
        return obj;
    }
}
