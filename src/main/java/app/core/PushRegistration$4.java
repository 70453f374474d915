package app.core;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The push server's answer to an unregistration: a success status completes callback, any other
 * status or a failure to reach the server is reported to it.
 */
public final class PushRegistration$4 implements Callback {
    private final PushCallback<Void> callback;

    public PushRegistration$4(PushCallback<Void> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onFailure(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            callback.onSuccess(null);
        } else {
            callback.onError(response.code(), response.body() != null ? response.body().string() : "");
        }
    }
}
