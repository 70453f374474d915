package app.core;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class CachingInterceptor implements RequestLoader {
    private Call.Factory config;

    private CachingInterceptor() {
    }

    public CachingInterceptor(Context context) throws Throwable {
        this(DiskSpace.cacheDirectory(context));
    }

    private CachingInterceptor(File cacheDirectory) throws Throwable {
        this(cacheDirectory, DiskSpace.freeBytes(cacheDirectory));
    }

    private CachingInterceptor(File cacheDirectory, long maxSize) throws Throwable {
        this(createClient(cacheDirectory, maxSize));
    }

    private static OkHttpClient createClient(File cacheDirectory, long maxSize) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Cache cache = new Cache(cacheDirectory, maxSize);
        builder.cache(cache);
        return builder.build();
    }

    private CachingInterceptor(OkHttpClient client) {
        this.config = client;
    }

    @Override
    public final Response load(Request request) throws IOException {
        return this.config.newCall(request).execute();
    }
}
