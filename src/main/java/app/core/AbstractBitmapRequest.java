package app.core;

import android.graphics.Bitmap;

import androidx.appcompat.R;

import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.telteno.billing.IabManager;

public abstract class AbstractBitmapRequest extends QueuedRequest {
    protected abstract void deliverError(final VolleyErrorResult error, final String tag);
    protected abstract void deliverBitmap(final Bitmap bitmap, final String tag);

    @Override
    public final void onErrorResponse(final VolleyError error) {
        final VolleyErrorResult result = new VolleyErrorResult(request.url, error);
        deliverError(result, request.cacheKey);
    }

    @Override
    public final void onResponse(final Object o) {
        final Bitmap bitmap = (Bitmap) o;
        deliverBitmap(bitmap, request.cacheKey);
    }

    public static final class BitmapHolder {
        public Bitmap bitmap;

        public BitmapHolder(final Bitmap bmp) {
            bitmap = bmp;
        }
    }

    public AbstractBitmapRequest(final String url, final int maxWidth, final int maxHeight) {
        super();
        request = new BitmapRequest(url, this, maxWidth, maxHeight, null, this);
    }

    public final static class BitmapRequest extends ImageRequestBase {
        public BitmapRequest(final String url,
                             final RequestBase.Listener<Bitmap> listener,
                             final int maxWidth,
                             final int maxHeight,
                             final Bitmap.Config decodeConfig,
                             final RequestBase.ErrorListener errorListener) {
            super(url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
        }

        @Override
        public final RequestBase<Bitmap> parseNetworkResponse(final IabManager.Response response) {
            if (response.statusCode == 200 || response.statusCode == 304) {
                if (!response.notModified) {
                    if (response.headers.containsKey("Content-Type") && response.headers.get("Content-Type").equalsIgnoreCase("image/png")) {
                        final byte[] data = response.data;
                        if (response.headers.containsKey("Content-Length") && Integer.parseInt(response.headers.get("Content-Length")) == data.length) {
                            // OK, data length matches.
                        } else {
                            AppLog.debug(BitmapRequest.logTag("").intern(), "Content length does not match, header: " + response.headers.get("Content-Length") + " data: " + data.length);

                            return new RequestBase<Bitmap>(new ParseError(response));
                        }
                    } else {
                        AppLog.debug(BitmapRequest.logTag("").intern(), "Wrong mime type");

                        return new RequestBase<Bitmap>(new ParseError(response));
                    }
                }

                if (response.data == null) {
                    return new RequestBase<Bitmap>(null, R.a.IconCompatParcelizer(response));
                } else {
                    final RequestBase<Bitmap> entry = super.parseNetworkResponse(response);
                    if (entry != null) {
                        if (entry.cacheEntry.ttl == 0) {
                            // Without cache headers keep the image for one week.
                            entry.cacheEntry.ttl = System.currentTimeMillis() + 604800000L;
                        }

                        final boolean set_softTtl = entry.cacheEntry.softTtl != 0;
                        if (!set_softTtl) {
                            entry.cacheEntry.softTtl = entry.cacheEntry.ttl;
                        }
                    }

                    return entry;
                }
            }

            final VolleyError error = new ServerError(response);

            return new RequestBase<Bitmap>(error);
        }

        public final boolean shouldRefresh(final CacheStore store) {
            final CacheStore.CacheEntry entry = store.get(cacheKey);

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
        public final void finish(String tag) {
            super.finish(tag);
        }

        @Override
        public final NetworkRequest.Priority getPriority() {
            final NetworkRequest.Priority priority = NetworkRequest.Priority.LOW;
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
