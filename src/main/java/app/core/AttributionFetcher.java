package app.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the attribution service for the referrer term of this install, from the advertising id and
 * the promotion id. Tries up to attempts times; the listener gets the term, or null when none came.
 */
public final class AttributionFetcher {
    private final ResultListener listener;
    private final String serviceUrl;
    /** The promotion id the app was configured with. */
    public String generatedPromotionId;
    /** The advertising id; fetching waits until it is known. */
    public String adId;
    public String promotionId;
    public int attempts;
    public boolean fetching;

    /** Told the term that the attribution service gave, or null. */
    public interface ResultListener {
        void onReferrerReceived(String term);
    }

    public AttributionFetcher(ResultListener listener, String serviceUrl, String promotionId) {
        this.listener = listener;
        this.serviceUrl = serviceUrl;
        this.generatedPromotionId = promotionId;
    }

    public final void fetch() {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String term = request();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        attempts--;
                        if (term == null && attempts > 0) {
                            fetch();
                            return;
                        }
                        fetching = false;
                        listener.onReferrerReceived(term);
                    }
                });
            }
        }, "attribution").start();
    }

    private String request() {
        HttpURLConnection connection = null;
        try {
            Uri uri = Uri.parse(serviceUrl).buildUpon()
                    .appendQueryParameter("ad_id", adId)
                    .appendQueryParameter("promotion_id", promotionId)
                    .build();
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            try {
                String term = reader.readLine();
                return term == null || term.trim().isEmpty() ? null : term.trim();
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
