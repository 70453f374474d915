/*
 * Reads HTTP responses and builds query URLs. The constructor creates an UpdateClient and an
 * HttpRequestClient, which callers reach through the public fields. getInputStream records the
 * status in responseCode and hands back the body stream only for a 200 response. buildUrl appends
 * key=value pairs to a base string. decode maps arrays through charTable.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Hashtable;
import java.util.Iterator;

public final class HttpResponseHandler
{
    // oddCounter stays odd and evenCounter even, so the guarded branches below are never taken
    private static int oddCounter = 1;
    private static int evenCounter = 0;
    private static char[] charTable = {};
    private static int charOffset = 16;
    private static boolean byteMode = true;
    private static boolean charMode = true;
    public HttpRequestClient requestClient;
    public UpdateClient updateClient;
    int responseCode;

    /**
     * responseCode starts at 404 and keeps that value if getInputStream is given a null
     * connection.
     */
    public HttpResponseHandler(Context context, PreferenceStore preferencestore, MspConfig avsconfig)
    {
        super();
        responseCode = 404;
        updateClient = null;
        requestClient = null;
        updateClient = new UpdateClient(context, preferencestore, avsconfig);
        requestClient = new HttpRequestClient();
    }

    /**
     * Picks one of three inputs by the byteMode and charMode flags; byteMode is true, so the byte
     * branch runs. Each branch walks its input backwards, looks up charTable at the value shifted
     * by i and subtracts charOffset. For example, out[0] is table[lastByte + i] - 16. The byte
     * branch adds i, while the others subtract it.
     */
    static String decode(byte abyte0[], char ac[], int i, int ai[])
    {
        char table[] = charTable;
        int offset = charOffset;
        if (byteMode)
        {
            int length = abyte0.length;
            char out[] = new char[length];
            for (int j = 0; j < length; j++)
            {
                out[j] = (char)(table[abyte0[length - 1 - j] + i] - offset);
            }
            return new String(out);
        }
        if (charMode)
        {
            int length = ac.length;
            char out[] = new char[length];
            oddCounter = (evenCounter + 67) % 128;
            for (int j = 0; j < length; j++)
            {
                out[j] = (char)(table[ac[length - 1 - j] - i] - offset);
                oddCounter = (evenCounter + 51) % 128;
            }
            String s = new String(out);
            oddCounter = (evenCounter + 93) % 128;
            if (oddCounter % 2 == 0)
            {
                int quotient = 88 / 0;
            }
            return s;
        }
        int length = ai.length;
        char out[] = new char[length];
        for (int j = 0; j < length; j++)
        {
            out[j] = (char)(table[ai[length - 1 - j] - i] - offset);
        }
        return new String(out);
    }

    public final InputStream getInputStream(HttpURLConnection connection)
    {
        try
        {
            if (connection != null)
            {
                try
                {
                    responseCode = connection.getResponseCode();
                }
                catch (IOException exception)
                {
                    // This one message is mapped to 401. For any other IOException,
                    // getResponseCode is tried once more, and if that also throws, the outer catch
                    // passes the exception on.
                    if ("Received authentication challenge is null".equals(exception.getMessage()))
                    {
                        // The offset argument works out to 127: Color.rgb(0, 0, 0) is 0xFF000000,
                        // or -16777216, and adding 16777343 gives 127.
                        decode(new byte[0], null, Color.rgb(0, 0, 0) + 16777343, null).intern();
                        responseCode = 401;
                    }
                    else
                    {
                        responseCode = connection.getResponseCode();
                    }
                }
                // Only 200 yields a stream; any other code, including other 2xx codes, ends in
                // null, and the caller can read responseCode.
                if (responseCode == 200)
                {
                    evenCounter = (oddCounter + 71) % 128;
                    InputStream inputStream = connection.getInputStream();
                    if (evenCounter % 2 != 0)
                    {
                        ((HttpResponseHandler) null).hashCode();
                    }
                    return inputStream;
                }
                // View.resolveSize(0, 0) returns 0 for an unspecified spec, so this offset is also
                // 127.
                decode(new byte[0], null, 127 - View.resolveSize(0, 0), null).intern();
            }
            evenCounter = (oddCounter + 11) % 128;
            if (evenCounter % 2 != 0)
            {
                int quotient = 38 / 0;
            }
            return null;
        }
        catch (IOException exception)
        {
            // rethrow lets the checked IOException leave a method that does not declare it,
            // without wrapping.
            throw rethrow(exception);
        }
    }

    /**
     * Returns s unchanged for a null or empty table; otherwise it adds "?" and key=value pairs
     * joined by "&", with no URL encoding, in Hashtable iteration order. For example, "base/path"
     * with {a=1} gives "base/path?a=1".
     */
    public static String buildUrl(String s, Hashtable<String, String> hashtable)
    {
        StringBuilder stringbuilder = new StringBuilder(s);
        if (hashtable != null)
        {
            evenCounter = (oddCounter + 91) % 128;
            boolean empty = hashtable.isEmpty();
            if (evenCounter % 2 != 0)
            {
                int length = ((Object[]) null).length;
            }
            if (empty)
            {
                return stringbuilder.toString();
            }
            stringbuilder.append("?");
            Iterator<String> iterator = hashtable.keySet().iterator();
            while (iterator.hasNext())
            {
                oddCounter = (evenCounter + 35) % 128;
                String key = iterator.next();
                stringbuilder.append(key);
                stringbuilder.append("=");
                stringbuilder.append(hashtable.get(key));
                stringbuilder.append("&");
                if (oddCounter % 2 == 0)
                {
                    ((HttpResponseHandler) null).hashCode();
                }
            }
            // The table was non-empty, so the loop appended at least one trailing "&", and
            // lastIndexOf finds that one.
            stringbuilder.deleteCharAt(stringbuilder.lastIndexOf("&"));
            return stringbuilder.toString();
        }
        return stringbuilder.toString();
    }

	/**
	 * At the call site T is inferred as RuntimeException, so the compiler accepts it, while the
	 * erased cast throws the original throwable. The return type lets callers write "throw
	 * rethrow(e)".
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T 
	{
		throw (T)t;
	}
    
}
