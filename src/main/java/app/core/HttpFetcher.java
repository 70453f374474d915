/*
 * Checks whether the device has an active network and opens HTTP connections with fixed settings.
 * openConnection returns a configured HttpURLConnection that the caller uses, and readBytes then
 * drains that connection's response body into a byte array. Below API 19 an https connection is
 * given the CompatSocketFactory held in this object. isNetworkConnected calls checkInitialized
 * before it reads the system connectivity service.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Checks connectivity and opens HTTP connections.
 */
public final class HttpFetcher extends InitializableComponent {

    // Only used below API 19
    private final SSLSocketFactory socketFactory = Build.VERSION.SDK_INT < 19 ? new CompatSocketFactory() : null;

    public HttpFetcher(TaskContext context) {
        super(context);
    }

    /**
     * Returns {@code true} if {@link android.net.ConnectivityManager} reports that app is connected.
     */
    public final boolean isNetworkConnected() {
        checkInitialized();
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getContext().getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        try {
            // Android throws SecurityException here without the network-state permission;
            // networkInfo then stays null and the method returns false.
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            // return false
        }
        // A network that exists but is not connected also yields false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Reads all bytes from HTTP response.
     */
    static byte[] readBytes(HttpURLConnection connection) throws IOException {
        InputStream inputStream = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Calling getInputStream sends the request if it has not been sent yet, and it throws
            // IOException for error responses.
            inputStream = connection.getInputStream();
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream, which ends the loop; the bytes are copied 1024 at
            // a time.
            while ((read = inputStream.read(buffer)) > 0) {
                byteArrayOutputStream.write(buffer, 0, read);
            }
            return byteArrayOutputStream.toByteArray();
        } finally {
            // The stream is closed in finally, so it is released even when reading throws.
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * Opens HTTP connection.
     */
    protected final HttpURLConnection openConnection(URL url) throws IOException {
        URLConnection urlConnection = url.openConnection();
        // Non-HTTP URLs, such as file: URLs, are rejected with an IOException.
        if (!(urlConnection instanceof HttpURLConnection))
            throw new IOException("Failed to obtain HTTP connection");
        // socketFactory is non-null only below API 19, so newer devices keep the platform default
        // factory.
        if (socketFactory != null && urlConnection instanceof HttpsURLConnection)
            ((HttpsURLConnection) urlConnection).setSSLSocketFactory(socketFactory);
        HttpURLConnection httpConnection = (HttpURLConnection) urlConnection;
        // This sets the shared default for URLConnections created afterwards, not just this one.
        httpConnection.setDefaultUseCaches(false);
        // The connect timeout is 60 seconds and the read timeout 61 seconds, both in milliseconds.
        httpConnection.setConnectTimeout(60000);
        httpConnection.setReadTimeout(61000);
        // Redirects are not followed, so the caller receives any 3xx response itself.
        httpConnection.setInstanceFollowRedirects(false);
        httpConnection.setDoInput(true);
        return httpConnection;
    }

    @Override
    protected final boolean onInitialize() {
        return false;
    }
}
