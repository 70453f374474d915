/*
 * Holds the single process-wide UploadExecutor and builds upload URLs for each request kind from
 * the scan request's obus service data.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.telteno.ufo.doorman.UltralightAuthNetworkException;
import com.telteno.ufo.doorman.UltralightAuthenticationException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

public class UploadRegistry {
    private static UploadExecutor executor;

    private UploadRegistry() {
    }

    /**
     * Only the first call creates the executor, and later calls are ignored along with their
     * arguments. The executor receives the application context rather than the given one.
     */
    public static void init(Context context, ScanRequestBase scanRequestBase, RetryBackoff retryBackoff) {
        synchronized (UploadRegistry.class) {
            if (executor == null) {
                executor = new UploadExecutor(context.getApplicationContext(), scanRequestBase, retryBackoff);
            }
        }
    }

    public static UploadExecutor getExecutor() {
        return executor;
    }

    public interface UploadRequest {
        JSONObject getPayload();

        String getKind();
    }

    /**
     * Returns null when the endpoint is empty, the authentication network lookup fails, or the URL
     * is malformed. An UltralightAuthenticationException from the scan request propagates, and
     * UploadTask.resolveUrl swallows it.
     */
    static URL buildUrl(ScanRequestBase scanRequestBase, String kind) throws UltralightAuthenticationException {
        String endpoint;
        try {
            endpoint = scanRequestBase.getServiceUrl("obus", kind);
        } catch (UltralightAuthNetworkException e) {
            endpoint = null;
        }
        Map<String, String> params = scanRequestBase.getParams("obus", kind);
        URL url = null;
        if (!TextUtils.isEmpty(endpoint)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(endpoint);
            // Sample uploads go to the endpoint's /meta path, and the kind match ignores case.
            if (kind.equalsIgnoreCase("android_ultralight_sample")) {
                stringBuilder.append("/meta");
            }
            ScanRequestBase.appendParams(stringBuilder, params, true);
            if (UltralightSettings.getInstance().getBoolean("ULSETT_a4")) {
                stringBuilder.append('&');
                stringBuilder.append("test_call=1");
            }
            try {
                url = new URL(stringBuilder.toString());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return url;
    }
}
