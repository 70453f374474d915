package app.core;

import androidx.appcompat.R;

import com.android.volley.VolleyError;
import com.telteno.billing.IabManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.core.rk;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiRequestWithCallback extends RequestTask
{
    public ApiRequest.Priority priority;
    private Map<String, String> extraHeaders;
    private static ErrorFilter errorFilter;

    protected static JSONObject getCachedResponse() {
        return null;
    }

    static ApiRequest.Priority getPriority(final ApiRequestWithCallback apiRequestWithCallback) {
        return apiRequestWithCallback.priority;
    }

    private ApiRequestWithCallback(final int method, final String url, final JSONObject body, final JSONObject headers) {
        this.priority = ApiRequest.Priority.NORMAL;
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
        this.request = new rk(method, url, body, this, this) {
            @Override
            public final RequestBase<JSONObject> parseResponse(final IabManager.IF response) {
                if (response.statusCode == 204) {
                    final JSONObject cached = ApiRequestWithCallback.getCachedResponse();
                    if (cached != null) {
                        final CacheStore3.CacheEntry cacheEntry = R.a.IconCompatParcelizer(response);
                        return new RequestBase<JSONObject>(cached, cacheEntry);
                    }
                }
                return super.parseResponse(response);
            }

            @Override
            public final Map<String, String> getHeaders() {
                if (ApiRequestWithCallback.this.extraHeaders != null) {
                    return ApiRequestWithCallback.this.extraHeaders;
                }
                return super.getHeaders();
            }

            @Override
            public final byte[] getBody() {
                return ApiRequestWithCallback.this.processBody(super.getBody());
            }

            @Override
            public final ApiRequest.Priority getRequestPriority() {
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
        this((body != null) ? 1 : 0, url, body, headers);
    }

    protected abstract void deliverError(final VpnStatus error);

    protected abstract void handleResponse(final JSONObject response);

    protected byte[] processBody(final byte[] array) {
        return array;
    }

    @Override
    public final void onResult(final Object result) {
        final JSONObject jsonObject = (JSONObject)result;
        if (ApiRequestWithCallback.errorFilter != null) {
            final String reason = jsonObject.optString("reason");
            if (jsonObject.optString("result", "").equals("fail") && (reason.equals("upgrade-required") || reason.equals("arbitrary-error")) && ApiRequestWithCallback.errorFilter.filter(jsonObject)) {
                return;
            }
        }
        this.handleResponse(jsonObject);
    }

    @Override
    public final void onFailure(final VolleyError volleyError) {
        this.deliverError(new VpnStatus(this.request.tag, volleyError));
    }

    public interface ErrorFilter
    {
        boolean filter(final JSONObject response);
    }
}
