/*
 * Tracks in-flight Volley requests in a map from request to its last accepted state, registering
 * itself as a state listener on the queue it extends. addPending records a request with a null
 * state; onRequestStateChanged later stores states and removes the request on state 5, logging
 * whether it was canceled, delivered or failed. Every query reads the map under its own lock:
 * null-state entries count as pending, non-zero states as active, and tag or URL lookups skip
 * canceled requests. The tag lookup compares a request's tag against a String, which
 * RequestTag.equals answers by name.
 */
package app.core;

import android.text.TextUtils;

import com.android.volley.Cache;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.core.qw;

public class RequestQueueDispatcher extends RequestQueue2 implements RequestQueue2.if_
{
    /**
     * A null value means the request was added through addPending and has no accepted state yet;
     * the map also serves as the lock for every access.
     */
    private final HashMap<Request<?>, Integer> pending;
    private static char[] table = {};

    public RequestQueueDispatcher(final Cache cacheStore, final qw backend, final int threadCount) {
        super(cacheStore, backend, 4);
        this.pending = new HashMap<Request<?>, Integer>();
        // Registering here is what lets onRequestStateChanged fill and empty the pending map.
        this.addListener(this);
    }

    /**
     * Adding a request that is already tracked resets its recorded state to null.
     */
    final void addPending(final Request<?> key) {
        synchronized (this.pending) {
            this.pending.put(key, null);
        }
    }

    /**
     * Builds a new list under the lock, so callers can iterate it without holding the lock or
     * racing state updates.
     */
    final List<Request<?>> getPendingRequests() {
        final List<Request<?>> list = new ArrayList<Request<?>>();
        synchronized (this.pending) {
            for (final Map.Entry<Request<?>, Integer> entry : this.pending.entrySet()) {
                if (entry.getValue() == null) {
                    list.add(entry.getKey());
                }
            }
        }
        return list;
    }

    /**
     * An empty key matches any URL, otherwise the URL must equal key exactly; a request tagged
     * RequestTag("sync") at URL u matches ("sync", null) and ("sync", u) but not ("sync", v).
     */
    public final boolean hasPendingRequest(final String tagName, final String key) {
        if (TextUtils.isEmpty(tagName)) {
            return false;
        }
        synchronized (this.pending) {
            final Iterator<Request<?>> iterator = this.pending.keySet().iterator();
            while (iterator.hasNext()) {
                final Request<?> apiRequest = iterator.next();
                if (!apiRequest.isCanceled()) {
                    final Object tag = apiRequest.getTag();
                    // Calling equals on the tag lets a RequestTag match a plain name string
                    // through its name-based equals.
                    if (tag == null || !tag.equals(tagName)) {
                        continue;
                    }
                    if (TextUtils.isEmpty(key) || key.equals(apiRequest.getUrl())) {
                        return true;
                    }
                    continue;
                }
            }
            return false;
        }
    }

    public final boolean hasPendingUrl(final String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        synchronized (this.pending) {
            final Iterator<Request<?>> iterator = this.pending.keySet().iterator();
            while (iterator.hasNext()) {
                final Request<?> apiRequest = iterator.next();
                if (!apiRequest.isCanceled() && url.equals(apiRequest.getUrl())) {
                    return true;
                }
            }
            return false;
        }
    }

    final int countActive() {
        int count;
        synchronized (this.pending) {
            count = 0;
            for (final Map.Entry<Request<?>, Integer> entry : this.pending.entrySet()) {
                // Requests without a reported state yet are not active.
                if (entry.getValue() != null && entry.getValue() != 0) {
                    ++count;
                }
            }
        }
        return count;
    }

    @Override
    public final void onRequestStateChanged(final Request<?> apiRequest, final int state) {
        // State 5 ends tracking: the outcome is logged from the request's canceled and delivered
        // flags, then its entry is removed.
        if (state == 5) {
            if (apiRequest.isCanceled()) {
                AppLog.debug(decode(new int[0], "").intern(), new StringBuilder("Canceled: ").append(ReconnectManager.describe(apiRequest, false)).toString());
            }
            else if (apiRequest.hasHadResponseDelivered()) {
                AppLog.debug(decode(new int[0], "").intern(), new StringBuilder("Finished: ").append(ReconnectManager.summarize(apiRequest)).toString());
            }
            else {
                AppLog.error(decode(new int[0], "").intern(), new StringBuilder("Failed: ").append(ReconnectManager.describe(apiRequest, false)).toString());
            }
            synchronized (this.pending) {
                this.pending.remove(apiRequest);
                AppLog.debug(decode(new int[0], "").intern(), String.format(Locale.US, "%d requests pending", this.pending.size()));
            }
        }
        else {
            synchronized (this.pending) {
                // A state is stored only if the request already has a non-null state or the new
                // state is 0, so 0 starts tracking; after addPending(r), state 2 is ignored, state
                // 0 stores 0, then state 3 stores 3 and countActive counts r.
                if (this.pending.get(apiRequest) != null || state == 0) {
                    this.pending.put(apiRequest, state);
                }
            }
        }
    }

    /**
     * Every call in this class passes an empty params array.
     */
    private static String decode(final int[] params, final String encoded) {
        if (params.length == 0) return ""; // the hidden string is empty in this source
        try {
            final byte[] bytes = encoded.getBytes("ISO-8859-1");
            int i = 0;
            final int offset = params[0];
            final int length = params[1];
            final int shift = params[2];
            final int rotation = params[3];
            final char[] table = RequestQueueDispatcher.table;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (bytes != null) {
                final char[] decoded = new char[length];
                char previous = '\0';
                for (int j = 0; j < length; j++) {
                    if (bytes[j] == 1) {
                        decoded[j] = (char)((chars[j] << 1) + 1 - previous);
                    }
                    else {
                        decoded[j] = (char)((chars[j] << 1) - previous);
                    }
                    previous = decoded[j];
                }
                chars = decoded;
            }
            if (rotation > 0) {
                final char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                final int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (shift > 0) {
                for (; i < length; i++) {
                    chars[i] -= shift;
                }
            }
            return new String(chars);
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same unchecked rethrow as HandshakeListener, so decode can surface checked exceptions
     * without declaring them.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
