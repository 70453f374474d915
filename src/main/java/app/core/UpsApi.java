package app.core;

import android.content.Context;

import com.telteno.ucf.interfaces.ccr.CcrPausedException;

import java.io.IOException;

/**
 * The UPS (user profile service) client of the profile worker.
 */
public final class UpsApi {

    private UpsApi() {
    }

    /**
     * Posts the client id to the tenant's UPS endpoint through AnalyticsIdRequest, with the
     * token of the given control status and the given user agent.
     */
    public static final class ProtectionEngine implements UpsUploader {
        private final AnalyticsIdRequest request;

        public ProtectionEngine(Context context, String upsUrl, ControlStatusProvider controlStatus, String userAgent) {
            this.request = new AnalyticsIdRequest(context, upsUrl, controlStatus, HttpConnections.getInstance(), userAgent,
                    new LiveDataTransformationsKt(), null);
        }

        @Override
        public final int upload(String data, AnalyticsIdCallback callback) throws CcrPausedException, IOException {
            return this.request.requestAnalyticsId(data, callback);
        }
    }
}
