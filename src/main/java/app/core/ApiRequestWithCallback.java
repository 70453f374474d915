/*
 * Wraps a Volley JsonObjectRequest so subclasses get JSON results through onSuccess or onResponse
 * and failures through onError. The private constructor turns an optional JSON header object into
 * a string map. It then builds the inner request with this object as both success and error
 * listener, overriding headers, body, priority and 204 handling on it. Each success first passes
 * the shared static ErrorFilter, which may swallow chosen failure replies. Subclasses must
 * implement onError and may override onResponse(JSONObject) or processBody.
 */
package app.core;

import androidx.appcompat.R;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiRequestWithCallback extends QueuedRequest
{
    /**
     * Read by the inner request on every getPriority call rather than copied at construction, so
     * later assignments are seen by Volley whenever it next asks.
     */
    public Request.Priority priority;
    private Map<String, String> extraHeaders;
    /**
     * Static, so one filter governs every instance at once; null turns filtering off.
     */
    private static ErrorFilter errorFilter;

    protected static JSONObject getCachedResponse() {
        return null;
    }

    static Request.Priority getPriority(final ApiRequestWithCallback apiRequestWithCallback) {
        return apiRequestWithCallback.priority;
    }

    /**
     * Each header value is stored through toString, so {"X-Count": 3} becomes "3"; a key whose
     * lookup throws JSONException is skipped and the rest are kept.
     */
    private ApiRequestWithCallback(final int method, final String url, final JSONObject body, final JSONObject headers) {
        this.priority = Request.Priority.NORMAL;
        if (headers != null) {
            this.extraHeaders = new HashMap<String, String>();
            final Iterator<String> keys = headers.keys();
            while (keys.hasNext()) {
                final String name = keys.next();
                try {
                    this.extraHeaders.put(name, headers.get(name).toString());
                }
                catch (JSONException ex) {}
            }
        }
        // Passing this twice makes this object's onResponse(Object) and onErrorResponse the inner
        // request's listeners.
        this.request = new JsonObjectRequest(method, url, body, this, this) {
            @Override
            public final Response<JSONObject> parseNetworkResponse(final NetworkResponse response) {
                // A 204 reply has no body to parse; when getCachedResponse supplies an object it
                // is delivered as success with cache headers read from the response, otherwise
                // default JSON parsing runs.
                if (response.statusCode == 204) {
                    final JSONObject cached = ApiRequestWithCallback.getCachedResponse();
                    if (cached != null) {
                        final Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                        return Response.success(cached, cacheEntry);
                    }
                }
                return super.parseNetworkResponse(response);
            }

            @Override
            public final Map<String, String> getHeaders() throws AuthFailureError {
                // The extra headers replace Volley's default headers entirely rather than being
                // merged with them.
                if (ApiRequestWithCallback.this.extraHeaders != null) {
                    return ApiRequestWithCallback.this.extraHeaders;
                }
                return super.getHeaders();
            }

            @Override
            public final byte[] getBody() {
                // Gives subclasses the default encoded body to transform; Volley's JsonRequest
                // hands over null when there is no body.
                return ApiRequestWithCallback.this.processBody(super.getBody());
            }

            @Override
            public final Request.Priority getPriority() {
                return ApiRequestWithCallback.getPriority(ApiRequestWithCallback.this);
            }
        };
    }

    public static void setErrorFilter(final ErrorFilter errorFilter) {
        ApiRequestWithCallback.errorFilter = errorFilter;
    }

    public ApiRequestWithCallback(final String url) {
        this(url, null);
    }

    public ApiRequestWithCallback(final String url, final JSONObject body) {
        this(url, body, null);
    }

    public ApiRequestWithCallback(final String url, final JSONObject body, final JSONObject headers) {
        // Volley uses 1 for POST and 0 for GET, so supplying a body switches the request to POST.
        this((body != null) ? 1 : 0, url, body, headers);
    }

    protected abstract void onError(final VolleyErrorResult error);

    protected void onSuccess(final JSONObject response) {
        // With a JSONObject argument this binds to the protected onResponse(JSONObject) overload,
        // not the final onResponse(Object), so it does not loop back through the filter.
        this.onResponse(response);
    }

    /** The name the VpnController requests give their success callback. */
    protected void onResponse(final JSONObject response) {
    }

    protected byte[] processBody(final byte[] array) {
        return array;
    }

    @Override
    public final void onResponse(final Object result) {
        final JSONObject jsonObject = (JSONObject)result;
        // A reply is swallowed only when result is "fail", reason is "upgrade-required" or
        // "arbitrary-error", and the filter returns true; {"result":"fail","reason":"other"}
        // always reaches onSuccess.
        if (ApiRequestWithCallback.errorFilter != null) {
            final String reason = jsonObject.optString("reason");
            if (jsonObject.optString("result", "").equals("fail") && (reason.equals("upgrade-required") || reason.equals("arbitrary-error")) && ApiRequestWithCallback.errorFilter.filter(jsonObject)) {
                return;
            }
        }
        this.onSuccess(jsonObject);
    }

    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        // Carries the inner request's tag together with the Volley error.
        this.onError(new VolleyErrorResult(this.request.getTag(), volleyError));
    }

    public interface ErrorFilter
    {
        boolean filter(final JSONObject response);
    }
}
