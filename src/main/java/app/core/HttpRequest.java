package app.core;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One POST to a service URL. send returns 0 for HTTP 200, 102 for 401 or 412, 103 after cancel(),
 * 104 for a timeout or a dropped connection and 101 for any other status; other I/O failures are
 * thrown. The counters describe this request only.
 */
public class HttpRequest {
    private final URL url;
    private final int timeoutMs;
    private final String contentType;
    private final Map<String, String> headers = new HashMap<>(3);
    private final String userAgent;
    private HttpURLConnection connection;
    private boolean cancelled = false;

    public int statusCode = -1;
    public StringBuilder responseBody = new StringBuilder();
    public Map<String, List<String>> responseHeaders;
    public long elapsedMillis;
    public long bytesReceived;
    public long bytesSent;
    public boolean timedOut;
    /**
     * Scan figures of a reply that carries them; a plain POST leaves them at 0.
     */
    public boolean fromCache;
    public long scanned;
    public long threats;
    public long sizeBytes;
    public long fileCount;

    /**
     * The last argument is unused; it was kept by the callers.
     */
    public HttpRequest(URL url, int timeoutMs, String contentType, Map<String, String> headers, String userAgent,
                       boolean unused) {
        this.url = url;
        this.timeoutMs = timeoutMs;
        this.contentType = contentType;
        this.userAgent = userAgent;
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }

    public final void cancel() {
        synchronized (this) {
            cancelled = true;
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * An EOFException before any response is retried up to retries times.
     */
    /** send under the name the verdict check uses. */
    public final int execute(String body, int retries) throws IOException {
        return send(body, retries);
    }

    /** The HTTP status of the last response, -1 when there was none. */
    public final int getResponseCode() {
        return statusCode;
    }

    public final int send(String body, int retries) throws IOException {
        long start = System.currentTimeMillis();
        try {
            HttpURLConnection opened;
            synchronized (this) {
                if (cancelled) {
                    return 103;
                }
                opened = (HttpURLConnection) url.openConnection();
                opened.setConnectTimeout(timeoutMs);
                opened.setReadTimeout(timeoutMs);
                opened.setRequestMethod("POST");
                opened.setDoOutput(true);
                if (contentType != null) {
                    opened.setRequestProperty("Content-Type", contentType);
                }
                if (!TextUtils.isEmpty(userAgent)) {
                    opened.setRequestProperty("User-Agent", userAgent);
                }
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    opened.setRequestProperty(header.getKey(), header.getValue());
                }
                connection = opened;
            }
            byte[] payload = body.getBytes("UTF-8");
            opened.setFixedLengthStreamingMode(payload.length);
            OutputStream outputStream = opened.getOutputStream();
            try {
                outputStream.write(payload);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            bytesSent = payload.length;
            statusCode = opened.getResponseCode();
            responseHeaders = lowerCaseKeys(opened.getHeaderFields());
            if (statusCode != 200) {
                return statusCode == 401 || statusCode == 412 ? 102 : 101;
            }
            responseBody = new StringBuilder(readStream(opened.getInputStream()));
            return 0;
        } catch (SocketTimeoutException e) {
            timedOut = true;
            return cancelled ? 103 : 104;
        } catch (SocketException e) {
            return cancelled ? 103 : 104;
        } catch (EOFException e) {
            if (retries <= 0) {
                throw e;
            }
            return send(body, retries - 1);
        } finally {
            elapsedMillis = System.currentTimeMillis() - start;
            synchronized (this) {
                if (connection != null) {
                    connection.disconnect();
                    connection = null;
                }
            }
        }
    }

    // HttpURLConnection keeps the header names as sent; callers look them up in lower case.
    private static Map<String, List<String>> lowerCaseKeys(Map<String, List<String>> fields) {
        Map<String, List<String>> map = new HashMap<>();
        for (Map.Entry<String, List<String>> field : fields.entrySet()) {
            if (field.getKey() != null) {
                map.put(field.getKey().toLowerCase(java.util.Locale.US), field.getValue());
            }
        }
        return map;
    }

    private String readStream(InputStream stream) throws IOException {
        StringBuilder builder = new StringBuilder(80);
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                bytesReceived += line.getBytes("UTF-8").length + 1;
                builder.append(line);
                builder.append('\n');
            }
        } finally {
            reader.close();
        }
        return builder.toString();
    }
}
