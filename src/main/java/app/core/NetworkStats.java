package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/** Maintains counters for delay and loss based network statistics */
public final class NetworkStats {
    public long queries;
    public long txBytes;
    public long rxBytes;
    public long errors;
    public long timeouts;

    public RttHistogram rttHistogram = new RttHistogram();

    /**
     * Field names become snake_case keys, and the histogram is nested under "rtt_hist".
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("queries", queries);
        json.put("tx_bytes", txBytes);
        json.put("rx_bytes", rxBytes);
        json.put("errors", errors);
        json.put("timeouts", timeouts);
        json.put("rtt_hist", rttHistogram.toJson());
        return json;
    }

    /**
     * Schedules work to be executed on the main thread.
     */
    public static final Executor mainThreadExecutor = new MainThreadExecutor();

    static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public MainThreadExecutor() {
        }

        @Override
        public final void execute(Runnable runnable) {
            // Handler.post always enqueues, so the runnable runs later on the main looper, even
            // when execute is called from the main thread.
            handler.post(runnable);
        }
    }

    /**
     * Executor used to deliver task callbacks to internal listeners.
     */
    static final Executor directExecutor = new DirectExecutor();
}
