/*
 * Builds the Apollo client that ApiClient2 holds lazily. An OkHttp client is made with
 * AuthInterceptor and a 20-second read timeout, then the Apollo builder is pointed at ApiClient2's
 * endpoint, given ApolloLogger and that HTTP client. The back-reference to ApiClient2 is what lets
 * the interceptor reach the session and the user-agent builder on each request.
 */
package app.core;

import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.apollographql.apollo.ApolloClient;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

final class ApolloClientInitializer extends Lambda implements Function0 {
    /**
     * Called once by the Lazy in ApiClient2; the returned ApolloClient is cached there and not
     * rebuilt.
     */
    @Override
    public final Object invoke() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // The interceptor receives this initializer and reaches ApiClient2 through its apiClient
        // field.
        Interceptor authInterceptor = new AuthInterceptor(this);
        NullChecks.checkParameter(authInterceptor, "interceptor");
        clientBuilder.addInterceptor(authInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        NullChecks.checkParameter(unit, "unit");
        // Only the read timeout is set; connect and write timeouts stay at OkHttp's defaults.
        clientBuilder.readTimeout(20L, unit);
        OkHttpClient client = clientBuilder.build();
        ApolloClient.Builder builder = ApolloClient.builder();
        String serverUrl = ApiClient2.getApiEndPoint(this.apiClient);
        // The endpoint is checked before it reaches the builder, so a null value fails here with a
        // clear message.
        if(serverUrl == null) {
            throw new NullPointerException("serverUrl == null");
        }

        builder.serverUrl(serverUrl);
        builder.logger(ApolloLogger.INSTANCE);
        builder.okHttpClient(client);
        return builder.build();
    }

    ApolloClientInitializer(ApiClient2 apiClient) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.apiClient = apiClient;
    }

    final ApiClient2 apiClient;
}
