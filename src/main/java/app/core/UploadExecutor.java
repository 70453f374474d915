/*
 * Runs upload requests one at a time on a single background thread, posting each payload to a URL
 * built from the scan request's service data. Each task resolves its URL and headers, then sends
 * repeatedly until the send succeeds, the shared RetryBackoff's waitNext returns false, or the
 * executor is closed. Between attempts it re-authenticates on a 401 and pauses through the
 * RetryBackoff. close marks the executor closed and shuts the thread pool down.
 */
package app.core;

import android.content.Context;

import com.telteno.ufo.doorman.UltralightAuthenticationException;

import java.io.Closeable;
import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public final class UploadExecutor implements Closeable {
    final String userAgent;
    final ScanRequestBase scanRequest;
    final RetryBackoff backoff;
    private final ExecutorService executor;
    /**
     * Volatile, so the worker thread sees a close made on another thread between attempts.
     */
    volatile boolean closed;

    UploadExecutor(Context context, ScanRequestBase scanRequestBase, RetryBackoff retryBackoff) {
        this.userAgent = UltralightUserAgent.get(context);
        this.scanRequest = scanRequestBase;
        this.backoff = retryBackoff;
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Returns null when the executor rejects the task, as it does after close.
     */
    public final Future<Integer> submit(UploadRegistry.UploadRequest uploadRequest) {
        Future<Integer> future;
        synchronized (this) {
            try {
                future = this.executor.submit(new UploadTask(uploadRequest));
            } catch (RejectedExecutionException e) {
                future = null;
            }
        }
        return future;
    }

    @Override
    public final void close() {
        synchronized (this) {
            this.closed = true;
            RetryBackoff retryBackoff = this.backoff;
            retryBackoff.barrier.reset();
            // shutdown still lets queued tasks run, but each returns 103 at once because closed is
            // already set.
            this.executor.shutdown();
        }
    }

    final class UploadTask implements Callable {
        private UploadExecutor outer;
        private final UploadRegistry.UploadRequest request;
        private URL url;
        private Map<String, String> headers;

        public UploadTask(UploadRegistry.UploadRequest uploadRequest) {
            this.outer = UploadExecutor.this;
            this.request = uploadRequest;
        }

        private void resolveUrl() {
            this.url = null;
            this.headers = null;
            String kind = request.getKind();
            try {
                this.url = UploadRegistry.buildUrl(outer.scanRequest, kind);
                this.headers = outer.scanRequest.getHeaders("obus", kind);
            } catch (UltralightAuthenticationException e) {
            }
        }

        @Override
        public final Object call() {
            return execute();
        }

        /**
         * Returns 0 on success, 100 when sending throws, 101 when no URL can be built, 103 when
         * closed, and otherwise the last send code. The shared backoff state is reset for each
         * task; tasks never overlap because the executor has one thread.
         */
        private Integer execute() {
            if (this.outer.closed) {
                return 103;
            }
            RetryBackoff retryBackoff = this.outer.backoff;
            retryBackoff.barrier.reset();
            // Each task starts with the full count of configured delays.
            retryBackoff.remaining = retryBackoff.delays.length;
            resolveUrl();
            if (this.url == null) {
                return 101;
            }
            boolean keepGoing = !this.outer.closed;
            boolean authRetried = false;
            int lastError = 100;
            while (keepGoing && !this.outer.closed) {
                HttpRequest httpRequest = new HttpRequest(url, 5000,
                        "application/octet-stream", this.headers, this.outer.userAgent, false);
                try {
                    lastError = httpRequest.send(this.request.getPayload().toString(), 0);
                } catch (IOException e) {
                    return 100;
                }
                if (lastError == 0) {
                    break;
                }
                Map<String, List<String>> responseHeaders = httpRequest.responseHeaders;
                // retry-after is read as seconds; a missing or non-numeric value leaves -1.
                long retryAfter = -1;
                if (responseHeaders != null) {
                    try {
                        if (responseHeaders.containsKey("retry-after")) {
                            retryAfter = Long.parseLong(responseHeaders.get("retry-after").get(0));
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                // A 401 clears the scan request's authentication state and rebuilds the URL and
                // headers.
                if (httpRequest.statusCode == 401) {
                    outer.scanRequest.clear();
                    resolveUrl();
                    if (this.url == null) {
                        return 101;
                    }
                    // after re-authenticating, retry once without waiting
                    if (!authRetried && retryAfter <= 0L) {
                        authRetried = true;
                        continue;
                    }
                }
                // The delay in milliseconds is capped at one minute: a retry-after of 30 gives
                // 30000, and 120 gives 60000.
                this.outer.backoff.pendingDelay = retryAfter > 60L ? 60000L : 1000L * retryAfter;
                keepGoing = this.outer.backoff.waitNext();
            }
            if (!this.outer.closed) {
                return lastError;
            }
            return 103;
        }
    }
}
