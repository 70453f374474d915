/*
 * Holds a Volley request and, when it is submitted, sets its caching, tag and retry policy from a
 * bit set of flags before handing it to a dispatcher. submit calls addToQueue with no explicit
 * retry policy. addToQueue may first refuse a duplicate. It then sets caching and tags the request
 * from the caller's tag or from the URL's last path segment. It can cancel earlier requests with
 * that tag, picks a retry policy and finally adds the request. The request field must be set
 * before either call, because every path reads it.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import com.android.volley.DefaultRetryPolicy;

public abstract class QueuedRequest<T> implements Response.ErrorListener, Response.Listener<T> {

    /**
     * Source tables for decodeTag: tagBytes is read when it is non-null, and tagShorts otherwise.
     */
    private static short[] tagShorts;
    private static byte[] tagBytes = {};
    private static int tagOffset = -1449953158;
    private static int tagCharBase = -99024308;

    public Request<T> request;

    /**
     * Each flag is a single bit, so callers combine them with bitwise OR, and addToQueue tests
     * each bit on its own.
     */
    public static final int ADD_NO_TAG    = 0x0001;
    public static final int REPLACE       = 0x0002;
    public static final int IGNORE_URL    = 0x0004;
    public static final int RETRY_FAST    = 0x0008;
    public static final int RETRY_MEDIUM  = 0x0010;
    public static final int RETRY_SLOW    = 0x0020;
    public static final int NO_CACHE      = 0x0040;
    public static final int TAG_PREFIX    = 0x0080;

    public final boolean submit(RequestQueueDispatcher dispatcher, String requestTag, int flags) {
        return addToQueue(dispatcher, requestTag, null, flags);
    }

    public final boolean addToQueue(RequestQueueDispatcher dispatcher, String requestTag, RetryPolicy retryPolicy, int flags) {
        Request<T> apiRequest = request;

        // With ADD_NO_TAG, false is returned without queuing when the dispatcher already has a
        // pending request with the same cache key, or with the same non-empty tag (and the same
        // URL unless IGNORE_URL is set).
        if ((flags & ADD_NO_TAG) != 0) {
            // This combination is only logged; processing goes on, and REPLACE still takes effect
            // below when a tag is given.
            if ((flags & REPLACE) != 0)
                Logger3.error(decodeTag().intern(), "Incompatible flag combination!");
            if ((!TextUtils.isEmpty(requestTag) && dispatcher.hasPendingRequest(
                    requestTag, ((flags & IGNORE_URL) != 0) ? null : apiRequest.getUrl()))
                    || dispatcher.hasPendingUrl(apiRequest.getCacheKey())) {
                Logger3.warn(decodeTag().intern(), "addToQueue: request already active");
                return false;
            }
        }

        // Caching is on unless NO_CACHE is set.
        apiRequest.setShouldCache((flags & NO_CACHE) == 0);
        if (requestTag != null) {
            RequestTag tag = new RequestTag(requestTag, (flags & TAG_PREFIX) != 0);
            apiRequest.setTag(tag);

            // Runs before the new request is added to the dispatcher.
            if ((flags & REPLACE) != 0)
                dispatcher.cancelAll(tag);
        }
        else {
            Uri uri = Uri.parse(apiRequest.getUrl());
            String path = uri.getLastPathSegment();

            if (path != null) {
                String bracedPath = "{" + path + "}";
                apiRequest.setTag(new RequestTag(bracedPath, (flags & TAG_PREFIX) != 0));
            }
        }

        // An explicit policy wins over the RETRY_ flags. FAST is tested before MEDIUM and MEDIUM
        // before SLOW, so only the first set flag counts. The arguments are the initial timeout in
        // ms, the number of retries and the backoff multiplier.
        if (retryPolicy != null) {
            apiRequest.setRetryPolicy(retryPolicy);
        } else {
            if ((flags & RETRY_FAST) != 0) {
                apiRequest.setRetryPolicy(new DefaultRetryPolicy(2500, 1, 1.0f));
            } else if ((flags & RETRY_MEDIUM) != 0) {
                apiRequest.setRetryPolicy(new DefaultRetryPolicy(1000, 2, 2.0f));
            } else if ((flags & RETRY_SLOW) != 0) {
                apiRequest.setRetryPolicy(new DefaultRetryPolicy(2500, 0, 0.0f));
            } else {
                // With no retry flag, each attempt gets 20000 ms and there is one retry.
                apiRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 0.5f));
            }
        }

        // Success means only that the dispatcher's add returned non-null.
        return dispatcher.add(apiRequest) != null;
    }

    // Decodes the obfuscated log tag; each char is the previous one plus a stored delta.
    private static String decodeTag() {
        // An empty tagBytes array yields an empty tag without reading either table.
        if (tagBytes != null && tagBytes.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        StringBuilder builder = new StringBuilder();
        byte[] bytes = tagBytes;
        short length;
        if (bytes != null) {
            // The first table entry, adjusted, gives the tag length. The remaining chars come from
            // walking the table backwards from its last used entry, each adjusted delta being
            // added to the previous char.
            length = (byte) (bytes[tagOffset + 1449953158] + 34);
        } else {
            length = (short) (tagShorts[tagOffset + 1449953158] + 34);
        }
        if (length > 0) {
            int index = 1449953158 + length - 2 + tagOffset + 1;
            char c = (char) (tagCharBase + 99024373);
            builder.append(c);
            for (int i = 1; i < length; i++) {
                byte[] data = tagBytes;
                short delta;
                if (data != null) {
                    delta = (byte) (data[index] + 18);
                } else {
                    delta = (short) (tagShorts[index] + 18);
                }
                index--;
                c = (char) (c + delta);
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
