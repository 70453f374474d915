package app.core;

import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class ApolloClientInitializer extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        CacheClient.Builder clientBuilder = new CacheClient.Builder();
        Interceptor2 authInterceptor = new AuthInterceptor(this);
        NullChecks.checkParameter(authInterceptor, "interceptor");
        clientBuilder.interceptors.add(authInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        NullChecks.checkParameter(unit, "unit");
        clientBuilder.readTimeout = Duration.checkDuration("timeout", 20L, unit);
        CacheClient client = new CacheClient(clientBuilder);
        HttpClient.Builder builder = new HttpClient.Builder();
        String serverUrl = ApiClient2.getApiEndPoint(this.apiClient);
        if(serverUrl == null) {
            throw new NullPointerException("serverUrl == null");
        }

        builder.url = ServerUrl.parse(serverUrl);
        ErrorHandler errorHandler = ErrorLogger.INSTANCE;
        builder.errorHandler = errorHandler == null ? SingletonProviders.nullLazy() : new ConstantLazyValue<>(errorHandler);
        builder.cacheConfig = (Cache.CacheConfig) client;

        if(builder.url == null) {
            throw new NullPointerException("serverUrl is null");
        }

        Request5 logger = new Request5(builder.errorHandler);
        Cache.CacheConfig callFactory = builder.cacheConfig;
        if(callFactory == null) {
            callFactory = new CacheClient();
        }

        // Adds the factory's network interceptor unless one of the same class is already installed
        InterceptorProvider.CreationExtras interceptorFactory = builder.interceptorFactory;
        if(interceptorFactory != null) {
            Interceptor2 networkInterceptor = interceptorFactory.create();
            if(callFactory instanceof CacheClient) {
                CacheClient existing = (CacheClient) callFactory;
                Iterator<Interceptor2> iterator = existing.interceptors.iterator();
                while(true) {
                    if(!iterator.hasNext()) {
                        CacheClient.Builder rebuilt = new CacheClient.Builder(existing);
                        NullChecks.checkParameter(networkInterceptor, "interceptor");
                        rebuilt.networkInterceptors.add(networkInterceptor);
                        callFactory = new CacheClient(rebuilt);
                        break;
                    }

                    if(iterator.next().getClass().equals(networkInterceptor.getClass())) {
                        break;
                    }
                }
            }
        }

        Executor executor = builder.executor;
        if(executor == null) {
            executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
                    new HttpClient.Builder.DispatcherThreadFactory());
        }

        CallDispatcher dispatcher = new CallDispatcher(builder.dispatcherLimit);
        Transport transport = builder.transport;
        LazyValue<StoreResolver> componentResolver = builder.componentResolver;
        LazyValue<StoreSource> componentSource = builder.componentSource;
        if(componentResolver.isPresent() && componentSource.isPresent()) {
            AlbumArtStore store = componentResolver.get().resolve(new com.telteno.browser.R.EmptyHolder());
            transport = new ConnectedTransport(store, componentSource.get(), dispatcher, executor, logger);
        }

        LazyValue<EventRegistry.Listener> listenerSource = builder.listenerSource;
        if(listenerSource.isPresent()) {
            new EventDispatcher(dispatcher, listenerSource.get(), builder.token, executor,
                    new HttpClient.Builder.EventCallback());
        }

        return new HttpClient(builder.url, callFactory, interceptorFactory, transport, dispatcher, executor,
                builder.defaultPolicy, builder.defaultFetchMode, builder.defaultHeaders,
                logger, builder.extraInterceptors, false, false, false);
    }

    ApolloClientInitializer(ApiClient2 apiClient) {
        super(0);
        this.apiClient = apiClient;
    }

    final ApiClient2 apiClient;
}
