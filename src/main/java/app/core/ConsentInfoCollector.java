/*
 * Builds a consent record with the product-improvement flag and a tips-and-offers flag, and
 * submits it to a JsonSink when run as a Callable; JSON errors are logged instead of submitted.
 */
package app.core;

import android.util.Log;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

final class ConsentInfoCollector implements Callable<Object> {
    private final boolean productImprovement;
    private final JsonSink sink;
    private final boolean tipsAndOffers;

    public ConsentInfoCollector(JsonSink sink, boolean productImprovementConsent, boolean tipsAndOffersConsent) {
        this.sink = sink;
        this.productImprovement = productImprovementConsent;
        // Tips and offers are always reported as not consented.
        this.tipsAndOffers = false;
    }

    @Override
    public final Object call() {
        try {
            JSONObject payload = new JSONObject();
            JSONObject consent = new JSONObject();
            consent.put("product_improvement", this.productImprovement);
            // The single tipsAndOffers flag feeds both the tips and the offers fields.
            consent.put("tips", this.tipsAndOffers);
            consent.put("offers", this.tipsAndOffers);
            payload.put("consent", consent);
            // The sink receives one object whose only key is consent.
            this.sink.submit(payload);
        } catch (JSONException e) {
            PipelineLog.log("Upstream.CollectConsentCallable", e.toString());
            PipelineLog.log("Upstream.CollectConsentCallable", Log.getStackTraceString(e));
        }

        return null;
    }
}
