/*
 * Wraps a failed Volley request as a non-successful VpnRequestResult, turning the VolleyError into
 * a numeric code and a short text. The constructor keeps the error and writes the text, plus the
 * cause's class name, into the label of a RequestTag. It logs the cause when the error maps to no
 * known kind. getResultCode and describeError both look at the HTTP response first and the Volley
 * error subclass second, but they test the subclasses in different orders.
 */
package app.core;

import androidx.appcompat.R;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.net.UnknownHostException;
import java.util.Locale;

public final class VolleyErrorResult implements VpnRequestResult {

    private VolleyError error;

    /**
     * The tag may be any object; only a RequestTag gets its label filled, for example
     * "TimeoutError : SocketTimeoutException".
     */
    VolleyErrorResult(Object requestTag, VolleyError error) {
        this.error = error;

        // cache normalized error message
        if (requestTag instanceof RequestTag) {
            String msg = describeError();

            if (error.getCause() != null)
                msg += " : " + error.getCause().getClass().getSimpleName();

            ((RequestTag) requestTag).label = msg;
        }

        // Code 99 means there was no HTTP response and none of the listed error subclasses
        // matched.
        if (getResultCode() == 99) {
            Logger3.exception(decodeTag("", "", "").intern(), error.getCause());
        }
    }

    @Override
    public boolean isSuccess() {
        return false;
    }

    @Override
    public int getResultCode() {
        // An HTTP status, when present, is returned as it is; otherwise a small code is chosen per
        // error subclass.
        if (error.networkResponse != null) {
            return error.networkResponse.statusCode;
        }
        else {
            // In Volley NoConnectionError extends NetworkError, so it must be tested first to get
            // 1 instead of 4.
            if (error instanceof NoConnectionError) {
                return 1;
            }
            else if (error instanceof TimeoutError) {
                return 2;
            }
            else if (error instanceof AuthFailureError) {
                return 3;
            }
            else if (error instanceof NetworkError) {
                return 4;
            }
            else if (error instanceof ParseError) {
                return 5;
            }
            else if (error instanceof ServerError) {
                return 6;
            }
        }

        return 99;
    }

    public String getMessage() {
        return describeError();
    }

    public String describeError() {
        String msg;
        Throwable debugError = error.getCause();

        if (error.networkResponse != null) {
            msg = String.format(Locale.US, "Server error: %d", error.networkResponse.statusCode);
        } else if (debugError instanceof UnknownHostException) {
            msg = "Unable to resolve host";
        } else if (error instanceof AuthFailureError) {
            msg = "AuthFailureError";
        } else if (error instanceof NoConnectionError) {
            msg = "NoConnectionError";
        } else if (error instanceof NetworkError) {
            msg = "NetworkError";
        } else if (error instanceof ParseError) {
            msg = "ParseError";
        } else if (error instanceof ServerError) {
            msg = "ServerError";
        } else if (error instanceof TimeoutError) {
            msg = "TimeoutError";
        } else {
            msg = "Unknown error";
        }

        return msg;
    }

    // Decodes an obfuscated log tag by xoring it with a rolling key stream.
    private static String decodeTag(String data, String state, String key) {
        char[] keyChars = key.toCharArray();
        char[] stateChars = state.toCharArray();
        char[] dataChars = data.toCharArray();
        char[] keyCopy = keyChars.clone();
        char[] stateCopy = stateChars.clone();
        keyCopy[0] ^= 0;
        stateCopy[2] = (char) stateCopy[2];
        int length = dataChars.length;
        char[] out = new char[length];
        // Each output char is the input char xored with one key char and a constant, after the
        // helper has advanced the key and state for position i.
        for (int i = 0; i < length; i++) {
            R.if_.IconCompatParcelizer(keyCopy, stateCopy, i);
            out[i] = (char) (int) (dataChars[i] ^ keyCopy[(i + 3) % 4] ^ 0x766eeab9L);
        }
        return new String(out);
    }
}
