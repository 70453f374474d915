/*
 * Opens HTTP connections prepared for form-encoded POST requests. openConnection creates and
 * configures the HttpURLConnection; post sets the method, enables input and output, optionally
 * writes a body, stores the connection in the field and connects; connect is the public entry and
 * calls post without parameters. Both connect and post lock the instance, so concurrent calls on
 * one client run one after another and connection holds the most recently opened one.
 */
package app.core;

import com.telteno.ucf.utils.FileUtility;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

public final class HttpRequestClient
{
    // oddCounter stays odd and evenCounter even, so the guarded branches below are never taken
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    /**
     * Used by decode twice: as the key given to Decoder.decode and as the multiplier in the
     * per-character XOR.
     */
    private static long cipherKey = -1314163895704659723L;
    HttpURLConnection connection;

    public HttpRequestClient()
    {
    }

    /**
     * Runs the input through Decoder.decode with cipherKey, then, from index 4 on, XORs each char
     * with the char at i % 4 and with the low 16 bits of (i - 4) * cipherKey. It returns
     * everything after the first four chars. For example, index 5 is mixed with index 1 and with
     * cipherKey itself, since (5 - 4) * cipherKey is cipherKey.
     */
    static String decode(char ac[])
    {
        evenCounter = (oddCounter + 95) % 128;
        char ac1[] = Decoder.decode(cipherKey, ac);
        int i = evenCounter % 2 != 0 ? 2 : 4;
        do
        {
            if (i >= ac1.length)
            {
                return new String(ac1, 4, ac1.length - 4);
            }
            evenCounter = (oddCounter + 9) % 128;
            ac1[i] = (char)(ac1[i % 4] ^ ac1[i] ^ (long)(i - 4) * cipherKey);
            i++;
        } while (true);
    }

    static HttpURLConnection openConnection(URL url)
        throws IOException
    {
        evenCounter = (oddCounter + 7) % 128;
        HttpURLConnection httpurlconnection;
        try
        {
            httpurlconnection = (HttpURLConnection)url.openConnection();
            // Timeouts are in milliseconds: 240000 is four minutes for reads and 180000 is three
            // minutes for connecting.
            httpurlconnection.setReadTimeout(240000);
            httpurlconnection.setConnectTimeout(180000);
            httpurlconnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        }
        catch (Exception exception)
        {
            decode(new char[]{}).intern();
            // Any failure while opening or configuring, including a failed cast when the URL is
            // not HTTP, reaches callers as an IOException with the cause attached.
            throw new IOException("Exception happened during FSSslSocketFactory initialization", exception);
        }
        evenCounter = (oddCounter + 93) % 128;
        if (evenCounter % 2 != 0)
        {
            ((HttpRequestClient) null).hashCode();
        }
        return httpurlconnection;
    }

    public final HttpURLConnection connect(URL url)
        throws IOException
    {
        HttpURLConnection httpurlconnection;
        synchronized (this)
        {
            // post locks the same monitor again; Java monitors are reentrant, so the nested lock
            // does not block. A null map means no body is written.
            httpurlconnection = post(url, null);
        }
        return httpurlconnection;
    }

    private HttpURLConnection post(URL url, Map<String, String> map)
        throws IOException
    {
        HttpURLConnection httpurlconnection;
        synchronized (this)
        {
            decode(new char[]{}).intern();
            httpurlconnection = openConnection(url);
            httpurlconnection.setRequestMethod("POST");
            httpurlconnection.setDoOutput(true);
            httpurlconnection.setDoInput(true);
            // A body is written only for a non-null, non-empty map; otherwise the POST is sent
            // without one.
            if (map != null && map.size() > 0)
            {
                OutputStreamWriter writer = null;
                try
                {
                    writer = new OutputStreamWriter(httpurlconnection.getOutputStream(), "UTF-8");
                    Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
                    String s = "";
                    while (iterator.hasNext())
                    {
                        Map.Entry<String, String> entry = iterator.next();
                        writer.write(String.format("", s, entry.getKey(), entry.getValue()));
                        // The separator is empty before the first entry and "&" after it, so only
                        // later pieces get a leading separator.
                        s = "&";
                    }
                    writer.flush();
                }
                finally
                {
                    // Runs in finally, so the writer is closed even when writing throws.
                    FileUtility.closeQuietly(writer);
                }
            }
            // The field is set before connect(), so it points to this connection even if
            // connecting fails.
            connection = httpurlconnection;
            // getOutputStream already connects when a body was written; HttpURLConnection ignores
            // connect() on an open connection.
            httpurlconnection.connect();
        }
        return httpurlconnection;
    }

}
