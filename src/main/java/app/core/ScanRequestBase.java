/*
 * Base for clients that supply service URLs, headers and query parameters for each API, holding
 * the shared settings and building query strings. Subclasses implement the lookup and cache
 * methods, and getUrl and reset forward to them under other names. appendParams and
 * appendRespmodQuery build the query part of a scan request URL, writing boolean settings as 0 or
 * 1.
 */
package app.core;

import com.telteno.ufo.doorman.UltralightAuthNetworkException;
import com.telteno.ufo.doorman.UltralightAuthenticationException;

import java.util.Iterator;
import java.util.Map;

public abstract class ScanRequestBase {
    protected UltralightSettings settings;

    protected ScanRequestBase(UltralightSettings settings) {
        this.settings = settings;
    }

    public abstract Map<String, String> getHeaders(String api, String method) throws UltralightAuthenticationException;
    public abstract String getServiceUrl(String api, String method) throws UltralightAuthNetworkException, UltralightAuthenticationException;
    public abstract Map<String, String> getParams(String api, String method) throws UltralightAuthenticationException;
    public abstract void cancel();
    public abstract void clear();

    /** getServiceUrl under the name the verdict check uses. */
    public final String getUrl(String api, String method) throws UltralightAuthNetworkException, UltralightAuthenticationException {
        return getServiceUrl(api, method);
    }

    /** Drops the cached request state, so the next lookup fetches it again. */
    public final void reset() {
        clear();
    }

    /** appendParams under the name the verdict check uses. */
    public static void appendQuery(java.lang.StringBuilder builder, Map<String, String> params, boolean firstParam) {
        appendParams(builder, params, firstParam);
    }

    public static void appendParams(java.lang.StringBuilder builder, Map<String, String> params, boolean firstParam) {
        // The first pair gets '?' and the rest get '&'. For example {a:1, b:2} gives ?a=1&b=2 with
        // firstParam true, and &a=1&b=2 with it false. Keys and values are not URL-encoded, and
        // their order follows the map's iteration.
        Iterator<String> keys = params.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = params.get(key);
            String entry = key + "=" + value;
            if (firstParam) {
                builder.append('?');
            } else {
                builder.append('&');
            }
            builder.append(entry);
            firstParam = false;
        }
    }

    public final void appendRespmodQuery(java.lang.StringBuilder builder, boolean isTestCall) {
        // The fixed prefix already contains '?', so every flag below passes first=false and joins
        // with '&'.
        builder.append("/respmod");
        builder.append('?');
        builder.append("scan_riskware=1");
        builder.append('&');
        builder.append("scan_archives=0");

        appendFlag(builder, "allow_upstream_qos_component_telemetry", "ULSETT_a5", false);
        appendFlag(builder, "allow_upstream_qos_service_telemetry", "ULSETT_a6", false);
        appendFlag(builder, "allow_upstream_crash_trace", "ULSETT_a7", false);
        appendFlag(builder, "allow_upstream_crash_dump", "ULSETT_a8", false);
        appendFlag(builder, "allow_upstream_metadata", "ULSETT_a9", false);
        appendFlag(builder, "allow_upstream_application_files", "ULSETT_a10", false);
        appendFlag(builder, "allow_upstream_data_files", "ULSETT_a16", false);
        appendFlag(builder, "allow_3rd_hash_lookup", "ULSETT_a17", false);
        appendFlag(builder, "allow_3rd_cloud_upload", "ULSETT_a18", false);

        // test_call is appended last, after all the flags.
        if (isTestCall) {
            builder.append('&');
            builder.append("test_call=1");
        }
    }

    private void appendFlag(java.lang.StringBuilder builder, String key, String settingKey, boolean first) {
        if (first) {
            builder.append('?');
        } else {
            builder.append('&');
        }
        builder.append(key);
        // Example: with ULSETT_a5 true this appends &allow_upstream_qos_component_telemetry=1, and
        // with it false, =0.
        if (this.settings.getBoolean(settingKey)) {
            builder.append("=1");
        } else {
            builder.append("=0");
        }
    }
}
