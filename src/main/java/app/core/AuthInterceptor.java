/*
 * Adds a bearer token and a user-agent to each outgoing request. The token is read from the
 * session through ApiClient2.getAppContext; if it is empty, the session is asked to refresh once
 * and the token is read again, and a failure in either step is wrapped in BearerException. The
 * Authorization and User-Agent headers are then added to a copy of the request, and the chain
 * proceeds with it. The private decode rebuilds strings from the static tables using arguments
 * taken from Android platform queries, and counterA and counterB are shared static state.
 */
package app.core;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telteno.ucf.services.frea.BearerException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class AuthInterceptor implements Interceptor {
    /**
     * Keeps the initializer so that each intercept call can reach its apiClient.
     */
    AuthInterceptor(ApolloClientInitializer owner) {
        super();
        this.owner = owner;
    }

    /**
     * Runs on OkHttp's call thread for every request made through the Apollo client.
     */
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        int counter = AuthInterceptor.counterA + 9;
        AuthInterceptor.counterB = counter % 128;

        chain.request();
        chain.request();

        byte key = ((byte)((ViewConfiguration.getWindowTouchSlop() >> 8) - 120));
        int lengthOffset = (byte) KeyEvent.getModifierMetaStateMask() - 40;
        short step = ((short)Color.blue(0));
        float minVolume = AudioTrack.getMinVolume();
        int volumeSign = minVolume > 0f ? 1 : minVolume == 0f ? 0 : -1;
        String header = AuthInterceptor.decode(key, lengthOffset, step, volumeSign - 795524895,
                TextUtils.getOffsetBefore("", 0) + 2102487675).intern();

        String token;
        boolean emptyToken;
        try {
            // Any exception from the session lookup or from the null check on the token is wrapped
            // below as BearerException, so callers see one exception type for token failures.
            token = ApiClient2.getAppContext(this.owner.apiClient).getSession().getToken();
            NullChecks.checkValue(token, "token");
            emptyToken = token.length() == 0;
        }
        catch(Exception error) {
            throw new BearerException(error);
        }

        // Only one refresh is tried; a token that is still empty afterwards is sent as is, giving
        // the header value "Bearer ".
        if(emptyToken) {
            counter = AuthInterceptor.counterB + 53;
            AuthInterceptor.counterA = counter % 128;
            try {
                ApiClient2.getAppContext(this.owner.apiClient).getSession().refreshToken();
                token = ApiClient2.getAppContext(this.owner.apiClient).getSession().getToken();
            }
            catch(Exception error) {
                throw new BearerException(error);
            }
        }

        AuthInterceptor.decode((byte)((ViewConfiguration.getScrollBarSize() >> 8) - 120),
                (ViewConfiguration.getScrollBarSize() >> 8) - 41,
                (short)(ViewConfiguration.getKeyRepeatDelay() >> 16),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 795524895,
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2102487675).intern();
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // For a token "abc" the header value is "Bearer abc".
        String authorization = "Bearer " + token;
        NullChecks.checkParameter("Authorization", "name");
        NullChecks.checkParameter(authorization, "value");
        // addHeader appends rather than replaces, so an Authorization header already on the
        // request stays alongside this one.
        requestBuilder.addHeader("Authorization", authorization);
        String userAgent = ApiClient2.getUserAgentBuilder(this.owner.apiClient).build(
                "APOLLO/na", null);
        NullChecks.checkParameter("User-Agent", "name");
        NullChecks.checkParameter(userAgent, "value");
        requestBuilder.addHeader("User-Agent", userAgent);
        // The response from the rest of the chain is returned unchanged.
        Response response = chain.proceed(requestBuilder.build());
        byte tailKey = ((byte)(View.MeasureSpec.getMode(0) - 120));
        int tailOffset = TextUtils.getTrimmedLength("") - 41;
        short tailStep = ((short)TextUtils.getOffsetBefore("", 0));
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String trailer = AuthInterceptor.decode(tailKey, tailOffset, tailStep,
                (keyTimeout < 0L ? -1 : (keyTimeout == 0L ? 0 : 1)) - 795524896,
                2102487675 - (android.os.Process.myPid() >> 22)).intern();
        return response;
    }

    // Rebuilds a string from the lookup tables; each char is the previous one plus a table delta xor key.
    private static String decode(byte key, int lengthOffset, short step, int tableOffset, int firstChar) {
        StringBuilder builder = new StringBuilder();
        // A sum of -1 selects the table path below, where the length is read from a table instead;
        // for example, a lengthOffset of -61 gives -1.
        int length = lengthOffset + AuthInterceptor.shift;
        int position = 1;

        int fromTable;
        if(length == -1) {
            int counter = AuthInterceptor.counterB + 41;
            AuthInterceptor.counterA = counter % 128;
            fromTable = 1;
        }
        else {
            fromTable = 0;
        }

        if(fromTable != 0) {
            int counter = AuthInterceptor.counterB + 19;
            AuthInterceptor.counterA = counter % 128;

            // In the shown code byteTable starts as an empty array, so the shortTable branch is
            // taken only if byteTable is set to null elsewhere.
            if(AuthInterceptor.byteTable != null) {
                counter = AuthInterceptor.counterA + 97;
                AuthInterceptor.counterB = counter % 128;
                int value;
                if(counter % 2 == 0) {
                    value = AuthInterceptor.byteTable[AuthInterceptor.base + tableOffset] + AuthInterceptor.shift;
                }
                else {
                    value = AuthInterceptor.byteTable[tableOffset % AuthInterceptor.base] / AuthInterceptor.shift;
                }
                length = (byte) value;
            }
            else {
                length = ((short)(AuthInterceptor.shortTable[AuthInterceptor.base + tableOffset] + AuthInterceptor.shift));
                counter = AuthInterceptor.counterA + 51;
                AuthInterceptor.counterB = counter % 128;
            }
        }

        // A length of zero or less skips the loop and returns an empty string.
        if(length > 0) {
            // Starts at the last table entry of the run and walks backwards, one entry for each
            // char after the first; the extra 1 skips the entry already read as the length.
            int index = tableOffset + length - 2 + AuthInterceptor.base + (fromTable != 0 ? 1 : 0);
            // The first char is firstChar plus mask, cut to 16 bits.
            char current = ((char)(firstChar + AuthInterceptor.mask));
            builder.append(current);
            for(; position < length; position++) {
                int counter = AuthInterceptor.counterB + 41;
                AuthInterceptor.counterA = counter % 128;

                short delta;
                if(AuthInterceptor.byteTable != null) {
                    delta = (byte)(AuthInterceptor.byteTable[index] + step);
                }
                else {
                    delta = (short)(AuthInterceptor.shortTable[index] + step);
                }
                index--;
                // Char arithmetic wraps modulo 65536, so large deltas roll over instead of
                // failing.
                current += delta ^ key;
                builder.append(current);
            }
        }
        return builder.toString();
    }

    private static byte[] byteTable = {};
    private static int counterA = 1;
    private static int counterB;
    private ApolloClientInitializer owner;
    private static short[] shortTable;
    /**
     * shift, base and mask are fixed constants that decode combines with its arguments to find the
     * length, the table index and the first char.
     */
    private static int shift = 60;
    private static int base = 795524895;
    private static int mask = -2102487610;
}
