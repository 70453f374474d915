package app.core;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Volley's {@link RequestQueue} under the name the queue classes use; the members below only hand
 * the callers' names on to Volley's.
 */
public class RequestQueue2 extends RequestQueue {

    public RequestQueue2(Cache cache, Network network, int threadPoolSize) {
        super(cache, network, threadPoolSize);
    }

    public void addListener(RequestEventListener listener) {
        addRequestEventListener(listener);
    }

    public void cancelAll(RequestMatcher matcher) {
        super.cancelAll((RequestFilter) matcher);
    }

    /** Volley's {@link RequestQueue.RequestFilter}. */
    public interface RequestMatcher extends RequestFilter {
        boolean matches(Request<?> request);

        @Override
        default boolean apply(Request<?> request) {
            return matches(request);
        }
    }

    /** Volley's {@link RequestQueue.RequestEventListener}. */
    public interface if_ extends RequestEventListener {
        void onRequestStateChanged(Request<?> request, int event);

        @Override
        default void onRequestEvent(Request<?> request, int event) {
            onRequestStateChanged(request, event);
        }
    }
}
