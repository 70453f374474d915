/*
 * Holds a GraphQL endpoint, an application context and a user-agent builder, and builds an Apollo
 * client from them only when apolloClient is first read, through ApolloClientInitializer. The
 * static accessors expose the private fields to that initializer and to the AuthInterceptor it
 * installs, so every request reads the current endpoint, session and user-agent builder through
 * them. isSuccessful asks the session to refresh its token and reports whether the status was 200.
 * The static block sets the four cipher keys that decode passes to StringCipher, and the static
 * counters stateA and stateB are shared by most methods and rewritten modulo 128.
 */
package app.core;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;
import kotlin.LazyKt;

public final class ApiClient2 {
    private static char keyB;
    private static char keyD;
    private static char keyC;
    private static int stateB;
    private static char keyA;
    private static int stateA;
    private String apiEndPoint;
    private final AppContext appContext;
    private final UserAgentBuilder userAgentBuilder;
    /**
     * Kotlin Lazy in its default synchronized mode, so the initializer runs at most once, on the
     * first read of its value, and later reads return the same client.
     */
    final Lazy apolloClient;

    static {
        ApiClient2.stateA = 1;
        // Must run before any decode call, because decode reads keyA to keyD on every pair.
        ApiClient2.initKeys();
        KProperty1 apolloClientProperty = (KProperty1) KotlinReflection.property1(new PropertyReference1Impl(
                KotlinReflection.kotlinClassOf(ApiClient2.class), "apolloClient",
                "getApolloClient()Lcom/apollographql/apollo/ApolloClient;"));
        int counter = ApiClient2.stateB + 49;
        ApiClient2.stateA = counter % 128;
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public ApiClient2(String apiEndPoint, AppContext appContext, UserAgentBuilder userAgentUtil) {
        // All three arguments are checked before any field is set, so a null argument leaves no
        // partly built object.
        super();
        NullChecks.checkParameter(apiEndPoint, "apiEndPoint");
        NullChecks.checkParameter(appContext, "");
        NullChecks.checkParameter(userAgentUtil, "userAgentUtil");
        this.apiEndPoint = apiEndPoint;
        this.appContext = appContext;
        this.userAgentBuilder = userAgentUtil;
        // The initializer keeps this instance, so the Apollo client later reads the endpoint
        // stored here at the time of first use, not at construction.
        Function0 initializer = new ApolloClientInitializer(this);
        NullChecks.checkArgument(initializer, "initializer");
        this.apolloClient = LazyKt.lazy(initializer);
    }

    /**
     * Returns true only when refreshToken returns 200; any other code, for example 401, gives
     * false, and an exception from the session propagates to the caller.
     */
    public final boolean isSuccessful() {
        String decoded = ApiClient2.decode(new char[]{});
        decoded.intern();
        boolean successful = false;
        int statusCode = this.appContext.getSession().refreshToken();
        if(statusCode == 200) {
            int counter = ApiClient2.stateA + 89;
            ApiClient2.stateB = counter % 128;
            counter = ApiClient2.stateA + 73;
            ApiClient2.stateB = counter % 128;

            successful = true;
        }

        return successful;
    }

    /**
     * Fills the four key chars that decode hands to StringCipher.decipher with every pair.
     */
    static void initKeys() {
        ApiClient2.keyA = '\uFAC0';
        ApiClient2.keyB = '\u9F57';
        ApiClient2.keyC = '\u7289';
        ApiClient2.keyD = '\u1BB3';
    }

    /**
     * Static accessor through which AuthInterceptor reaches the session for each request.
     */
    public static final AppContext getAppContext(ApiClient2 apiClient) {
        int fail = 0;
        int counter = ApiClient2.stateB + 77;
        ApiClient2.stateA = counter % 128;
        if(counter % 2 == 0) {
            fail = 1;
        }

        AppContext appContext = apiClient.appContext;
        if(fail != 0) {
            // Deliberate NullPointerException on this branch
            Object nothing = null;
            try {
                ((ApiClient2)nothing).hashCode();
            }
            catch(Throwable error) {
                throw error;
            }
        }

        return appContext;
    }

    /**
     * Read by ApolloClientInitializer as the server URL of the Apollo client.
     */
    public static final String getApiEndPoint(ApiClient2 apiClient) {
        String endPoint;
        int counter = ApiClient2.stateA + 1;
        ApiClient2.stateB = counter % 128;
        if(counter % 2 != 0) {
            endPoint = apiClient.apiEndPoint;
            int crash = 75 / 0;
        }
        else {
            endPoint = apiClient.apiEndPoint;
        }

        counter = ApiClient2.stateA + 99;
        ApiClient2.stateB = counter % 128;

        return endPoint;
    }

    /**
     * Read by AuthInterceptor to build the User-Agent header value.
     */
    public static final UserAgentBuilder getUserAgentBuilder(ApiClient2 apiClient) {
        int counter = ApiClient2.stateB + 53;
        ApiClient2.stateA = counter % 128;

        UserAgentBuilder userAgentBuilder = apiClient.userAgentBuilder;
        counter = ApiClient2.stateA + 87;
        ApiClient2.stateB = counter % 128;
        if(counter % 2 != 0) {
            int crash = 79 / 0;
        }

        return userAgentBuilder;
    }

    // Deciphers the input two chars at a time; the first decoded char holds the length of the result.
    static String decode(char[] encoded) {
        int counter = ApiClient2.stateB + 57;
        ApiClient2.stateA = counter % 128;

        // The input must have even length, since each step reads index and index + 1; a four-char
        // input is deciphered as two pairs, and the result takes decoded[0] chars starting at
        // index 1, so decoded[0] must not exceed length minus one.
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        int index;
        for(index = 0; index < encoded.length; index += 2) {
            pair[0] = encoded[index];
            pair[1] = encoded[index + 1];
            StringCipher.decipher(pair, ApiClient2.keyA, ApiClient2.keyB, ApiClient2.keyC, ApiClient2.keyD);
            decoded[index] = pair[0];
            decoded[index + 1] = pair[1];
            counter = ApiClient2.stateA + 67;
            ApiClient2.stateB = counter % 128;
        }

        return new String(decoded, 1, decoded[0]);
    }
}
