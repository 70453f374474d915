package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registration of this device's FCM token with the push server. The token last registered is kept
 * under "deviceToken" in prefs, so a new token is sent with the old one it replaces.
 */
public final class PushRegistration {
    public final SharedPreferences prefs;
    public final String endpointUrl;
    public final String appName;
    public final String userAgent;
    public final HttpClient httpClient;

    public PushRegistration(Context context, String endpointUrl, String appName) {
        this(context, endpointUrl, appName, null);
    }

    public PushRegistration(Context context, String endpointUrl, String appName, String userAgent) {
        this.prefs = context.getSharedPreferences("push_registration", Context.MODE_PRIVATE);
        this.endpointUrl = endpointUrl;
        this.appName = appName;
        this.userAgent = userAgent;
        this.httpClient = new HttpClient();
    }

    /**
     * Posts the registration body to url. The server answers with the push client id
     * ("client_id"); the token is then stored as the registered one and the id handed to callback.
     */
    public final void register(String deviceToken, String url, Map<String, String> body, String userAgent,
            String authToken, String headers, String params, PushCallback<String> callback) {
        Request request = RequestUtils.buildPostRequest(url, body, userAgent, authToken, headers, params);
        httpClient.enqueue(request, new RegisterResponse(this, deviceToken, callback));
    }

    /** Sends the push server requests. */
    public static final class HttpClient {
        private final OkHttpClient client = new OkHttpClient();

        public final void enqueue(Request request, Callback callback) {
            client.newCall(request).enqueue(callback);
        }
    }

    static final class RegisterResponse implements Callback {
        private final PushRegistration registration;
        private final String deviceToken;
        private final PushCallback<String> callback;

        RegisterResponse(PushRegistration registration, String deviceToken, PushCallback<String> callback) {
            this.registration = registration;
            this.deviceToken = deviceToken;
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            callback.onFailure(e);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            String text = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                callback.onError(response.code(), text);
                return;
            }
            String clientId;
            try {
                clientId = new JSONObject(text).getString("client_id");
            } catch (JSONException e) {
                callback.onFailure(e);
                return;
            }
            registration.prefs.edit().putString("deviceToken", deviceToken).apply();
            callback.onSuccess(clientId);
        }
    }
}
