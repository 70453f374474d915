/*
 * Loads images through Volley for subclasses, which receive a decoded Bitmap or an error, each
 * tagged with the request's cache key. The constructor builds the nested BitmapRequest with this
 * object as both its success and error listener, so results reach onResponse or onErrorResponse
 * and are forwarded to the abstract callbacks. BitmapRequest only accepts 200 or 304 responses
 * whose PNG body matches the declared length. It fills in cache lifetimes when the headers give
 * none and offers shouldRefresh to check an existing cache entry against those lifetimes.
 */
package app.core;

import android.graphics.Bitmap;

import androidx.appcompat.R;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.ImageRequest;

public abstract class AbstractBitmapRequest extends QueuedRequest {
    protected abstract void onError(final VolleyErrorResult error, final String tag);
    protected abstract void onSuccess(final Bitmap bitmap, final String tag);

    @Override
    public final void onErrorResponse(final VolleyError error) {
        // The URL comes from the wrapped request; the cache key passed as tag lets a subclass tell
        // concurrent loads apart.
        final VolleyErrorResult result = new VolleyErrorResult(request.getUrl(), error);
        onError(result, request.getCacheKey());
    }

    @Override
    public final void onResponse(final Object o) {
        // The cast relies on the BitmapRequest built in the constructor being the only source of
        // responses; the bitmap can be null when a response carried no body.
        final Bitmap bitmap = (Bitmap) o;
        onSuccess(bitmap, request.getCacheKey());
    }

    public static final class BitmapHolder {
        public Bitmap bitmap;

        public BitmapHolder(final Bitmap bmp) {
            bitmap = bmp;
        }
    }

    public AbstractBitmapRequest(final String url, final int maxWidth, final int maxHeight) {
        super();
        // Passing this twice routes both outcomes of the request back into the final handlers
        // above.
        request = new BitmapRequest(url, this, maxWidth, maxHeight, null, this);
    }

    public final static class BitmapRequest extends ImageRequest {
        public BitmapRequest(final String url,
                             final Response.Listener<Bitmap> listener,
                             final int maxWidth,
                             final int maxHeight,
                             final Bitmap.Config decodeConfig,
                             final Response.ErrorListener errorListener) {
            super(url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
        }

        @Override
        public final Response<Bitmap> parseNetworkResponse(final NetworkResponse response) {
            // Any status other than 200 or 304 falls through to the ServerError at the end of this
            // method.
            if (response.statusCode == 200 || response.statusCode == 304) {
                // Not-modified responses skip body checks because their data comes from the cache,
                // not the network.
                if (!response.notModified) {
                    // The type must equal image/png ignoring case, so a value such as "image/png;
                    // charset=x" or a missing header is rejected.
                    if (response.headers.containsKey("Content-Type") && response.headers.get("Content-Type").equalsIgnoreCase("image/png")) {
                        final byte[] data = response.data;
                        // Example: a header of "1024" with 1024 body bytes passes, while 1000
                        // bytes or no Content-Length header gives a ParseError.
                        if (response.headers.containsKey("Content-Length") && Integer.parseInt(response.headers.get("Content-Length")) == data.length) {
                            // OK, data length matches.
                        } else {
                            AppLog.debug(BitmapRequest.logTag("").intern(), "Content length does not match, header: " + response.headers.get("Content-Length") + " data: " + data.length);

                            return Response.error(new ParseError(response));
                        }
                    } else {
                        AppLog.debug(BitmapRequest.logTag("").intern(), "Wrong mime type");

                        return Response.error(new ParseError(response));
                    }
                }

                // A missing body yields a successful response with a null bitmap, still cached
                // under the parsed headers.
                if (response.data == null) {
                    return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
                } else {
                    // The parent class decodes the bytes and scales them to the maximum width and
                    // height from the constructor.
                    final Response<Bitmap> entry = super.parseNetworkResponse(response);
                    if (entry != null && entry.cacheEntry != null) {
                        // ttl is an absolute time in epoch milliseconds, so the fallback is the
                        // current time plus 604800000 ms; 0 means the headers produced no expiry.
                        if (entry.cacheEntry.ttl == 0) {
                            // Without cache headers keep the image for one week.
                            entry.cacheEntry.ttl = System.currentTimeMillis() + 604800000L;
                        }

                        // With no soft limit, softTtl is set to ttl, so shouldRefresh reports
                        // false only until the hard expiry.
                        final boolean set_softTtl = entry.cacheEntry.softTtl != 0;
                        if (!set_softTtl) {
                            entry.cacheEntry.softTtl = entry.cacheEntry.ttl;
                        }
                    }

                    return entry;
                }
            }

            final VolleyError error = new ServerError(response);

            return Response.error(error);
        }

        /**
         * Returns true when there is no entry or ttl has passed, and false only while softTtl is
         * still in the future. Example: ttl = now + 1 h, softTtl = now − 1 min gives true; softTtl
         * = now + 1 min gives false.
         */
        public final boolean shouldRefresh(final Cache store) {
            final Cache.Entry entry = store.get(getCacheKey());

            if (entry == null) {
                return true;
            }

            boolean res = (entry.ttl < System.currentTimeMillis());

            if (res) {
                return true;
            }

            res = (entry.softTtl >= System.currentTimeMillis());

            if (res) {
                return false;
            }

            return true;
        }

        @Override
        public final Request.Priority getPriority() {
            // LOW priority lets Volley dispatch these image loads after requests of higher
            // priority.
            final Request.Priority priority = Request.Priority.LOW;
            return priority;
        }

        /* Decodes an obfuscated string pairwise; the first decoded char holds the length. */
        private static String logTag(final String base) {
            final char[] chars = base.toCharArray();
            final char[] result = new char[chars.length];

            for(int i = 0; i < chars.length; i+= 2) {
                final char[] pair = new char[2];
                pair[0] = chars[i];
                pair[1] = chars[i + 1];
                R.if_.read(pair, '\u77fb', '\u9684', '\u41bc', '\u24fb');
                result[i] = pair[0];
                result[i + 1] = pair[1];
            }

            final int sz = result[0];
            return new String(result, 1, sz);
        }
    }
}
