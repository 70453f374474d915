/*
 * Uploads queued event batches as HTTP POSTs in one run of call. It asks the callbacks whether
 * uploading is allowed, takes batches from nextBatch, sends each one, and hands every batch that
 * needs no retry back through requeue. It stops at the first batch that has to be retried later,
 * then reports exactly one UploadResult. A 401 or 403 response also triggers onUnauthorized and a
 * listener notice.
 */
package app.core;

import android.os.Build;

import app.core.LauncherTask.PendingRequest;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

final class UpstreamPostBatchCallable implements Callable<Object> {

    /**
     * A set of callbacks used to monitor the status and result of the upstream POST call.
     */
    public interface UploadCallbacks {

        /**
         * Result of the upstream event batch uploading process.
         */
        public enum UploadResult {
            /**
             * Also reported when batches were dropped after a non-retryable status, because drain
             * counts those the same as delivered ones.
             */
            SUCCESS,
            /**
             * Reported when canUpload refuses, or when a batch has to be retried later.
             */
            ERROR,
            /**
             * Reported when nextBatch gives null, or a batch with no events, for the first batch
             * of a run.
             */
            NO_EVENTS
        }

        boolean canUpload();
        PendingRequest nextBatch();
        /**
         * Receives each batch that send returned false for, whether it was delivered or dropped; a
         * batch kept for retry is never passed here.
         */
        void requeue(PendingRequest batch);
        void onResult(UploadResult result);
        void onUnauthorized();
    }

    private final UploadCallbacks callbacks;
    private final URL url;
    private final String userAgent;
    private final SSLSocketFactory socketFactory;
    private final HashMap<String, String> headers;

    public UpstreamPostBatchCallable(UploadCallbacks callbacks, URL url, String version,
                                     SSLSocketFactory socketFactory, HashMap<String, String> headers) {
        this.callbacks = callbacks;
        this.url = url;
        // Built once per instance; if a system property is missing, the string concatenation
        // inserts the text "null".
        this.userAgent = System.getProperty("java.vm.name") + "/" +
                System.getProperty("java.vm.version") +
                " (" + System.getProperty("os.name") +
                "; Android " + Build.VERSION.RELEASE + ") " +
                "DataPipeline/" + version +
                " (Android Client SDK)";
        this.socketFactory = socketFactory;
        this.headers = headers;
    }

    @Override
    public final Object call() {
        // A refusal reports ERROR before any batch is taken.
        if (!callbacks.canUpload()) {
            callbacks.onResult(UploadCallbacks.UploadResult.ERROR);
            return null;
        }

        PendingRequest batch = callbacks.nextBatch();
        if (batch == null || batch.events.size() == 0) {
            callbacks.onResult(UploadCallbacks.UploadResult.NO_EVENTS);
            return null;
        }

        boolean error = drain(batch);
        callbacks.onResult(error ? UploadCallbacks.UploadResult.ERROR : UploadCallbacks.UploadResult.SUCCESS);

        return null;
    }

    /**
     * Sends batches until one has to be retried later or none are left. Returns true if a batch
     * has to be retried later, and false otherwise.
     */
    private boolean drain(PendingRequest batch) {
        boolean error = false;

        // Locks this instance, so two threads calling call on the same object cannot drain at the
        // same time; separate instances do not share the lock.
        synchronized (this) {
            // while events can be sent and there are still events to send
            while (!error && batch != null && batch.events.size() > 0) {
                error = send(batch);

                // hand the handled batch back and fetch the next one
                if (!error) {
                    callbacks.requeue(batch);
                    batch = callbacks.nextBatch();
                }
            }
        }

        return error;
    }

    /**
     * Sends the event data to the specified URL. Returns true if the batch should be retried later.
     */
    private boolean send(PendingRequest batch) {
        boolean error = false;

        byte[] bytes = batch.toBytes();

        PipelineLog.info("Upstream.PostBatchCallable", String.format(Locale.US, "Creating request with %d events (%d characters, %d bytes)", batch.events.size(), batch.charCount, bytes.length));

        HttpURLConnection connection = openConnection(bytes.length);
        // A null here means the connection could not be opened; the batch is kept for retry and
        // does not reach requeue.
        if (connection == null) {
            // No point in trying to send events over this connection
            return true;
        }

        try {
            /* Send the request. */
            OutputStream stream = new DataOutputStream(connection.getOutputStream());
            stream.write(bytes);
            stream.flush();
            stream.close();

            /* Get the HTTP response code */
            int code = connection.getResponseCode();
            // Redirects are not followed, so a 3xx status arrives here as well. Example: a 302 is
            // not in the retry list, so its events are dropped.
            if (code >= 300) {
                // Only these six statuses keep the batch. Any other status of 300 or above, such
                // as 400 or 429, drops it.
                boolean retry = (code == 401 || code == 403 || code == 408 || code == 500 || code == 503 || code == 504);
                StringBuilder sb = new StringBuilder();

                /* Read output description, concatenate into a string. */
                InputStream errorStream = connection.getErrorStream();
                if (errorStream != null) {
                    // The error body is read as UTF-8 and its lines are joined without separators.
                    // It is used only in the log message.
                    BufferedReader r = new BufferedReader(new InputStreamReader(errorStream, "UTF-8"));
                    String line;
                    while ((line = r.readLine()) != null) {
                        sb.append(line);
                    }
                    r.close();
                }

                if (code == 401 || code == 403) {
                    callbacks.onUnauthorized();
                    ListenerHolder.notifyHttpStatus(code);
                }

                PipelineLog.info("Upstream.PostBatchCallable", String.format(Locale.US, "Failed to send %d events (%d characters, %d bytes)", batch.events.size(), batch.charCount, bytes.length));
                PipelineLog.error("Upstream.PostBatchCallable", "Upstream error (" + code + "): " + sb.toString() + (retry ? " [retrying later]" : " [dropping events]"));
                // error is still false at this point, so the result is just retry.
                return retry || error;
            } else {
                PipelineLog.info("Upstream.PostBatchCallable", String.format(Locale.US, "Successfully sent %d events (%d characters, %d bytes)", batch.events.size(), batch.charCount, bytes.length));
            }
        } catch (ProtocolException e) {
            PipelineLog.error("Upstream.PostBatchCallable", "Upstream error: " + e.toString() + " [dropping events]");
            error = false;
        } catch (IOException e) {
            PipelineLog.error("Upstream.PostBatchCallable", "Upstream error: " + e.toString() + " [retrying later]");
            // Other I/O failures, including connect and read timeouts, keep the batch for a later
            // run.
            error = true;
        } finally {
            // This also runs on the early return in the status branch.
            connection.disconnect();
        }

        return error;
    }

    /**
     * Opens a connection to the server and specifies how to interact with it.
     */
    private HttpURLConnection openConnection(int contentLength) {
        HttpURLConnection connection = null;
        try {
            // A fresh URL and connection are made for every send.
            connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setInstanceFollowRedirects(false);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");

            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Charset", "utf-8");
            // Matches the exact byte count of toBytes as computed in send.
            connection.setRequestProperty("Content-Length", Integer.toString(contentLength));

            connection.setRequestProperty("User-Agent", userAgent);

            // Custom headers are set after the defaults, so one with the same name replaces the
            // default value.
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            // Ten seconds each; a timeout surfaces as an IOException in send, so the batch is
            // retried.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);

            // The supplied socket factory applies only to HTTPS connections; plain HTTP ignores
            // it.
            if ((socketFactory != null) && (connection instanceof HttpsURLConnection)) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(socketFactory);
            }
        } catch (IOException e) {
            // If the failure happens after openConnection has succeeded, the partly configured
            // connection is still returned instead of null.
            PipelineLog.error("Upstream.PostBatchCallable", "Upstream connection error: " + e.toString());
        }
        return connection;
    }
}
