/*
 * Sends one POST request with a string body to a fixed URL and keeps the status and, on 200, the
 * response text. post opens and configures the connection under the instance lock, writes the
 * body, then turns the status into a small result code: 1 for 200, 4 for 401 or 412, 3 for any
 * other status, and 5 for a socket timeout or socket error. An EOFException starts a fresh attempt
 * by recursion while retries remain. The connection field links setup to the finally block, which
 * disconnects and clears it after each attempt. Checked exceptions leave through sneakyThrow
 * without being declared.
 */
package app.core;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class HttpPoster {
    private static char keyA = '\uc079';
    private static char keyB = '\u1369';
    private static char keyC = '\u5bff';
    private static char keyD = '\u33db';
    private static int cursor = 1;
    private static int counter = 0;
    private final String contentType;
    /**
     * Filled from the caller's map with putAll, so later changes to that map do not reach
     * requests.
     */
    private final Map<String, String> headers = new HashMap<>(3);
    /**
     * Set only after a 200. Other statuses leave whatever value an earlier call stored, or null.
     */
    public StringBuilder response;
    /**
     * Set for any status the server returns, even when the result code is 3 or 4.
     */
    public int responseCode;
    private HttpURLConnection connection;
    /**
     * Used for both the connect and the read timeout, so each phase can wait up to ten seconds.
     */
    private final int timeoutMs = 10000;
    private final URL url;
    private final String userAgent;

    public HttpPoster(URL url, int ignored, String contentType, Map<String, String> headers, String userAgent) {
        this.url = url;
        this.contentType = contentType;
        this.userAgent = userAgent;
        if (headers != null) {
            this.headers.putAll(headers);
            int step = cursor + 53;
            counter = step % 128;
            int parity = step % 2;
        }
        int check = counter + 105;
        cursor = check % 128;
        if ((check % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int zero = 24 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /** post under the name the lorsp session calls. */
    public int execute(String body, int retries) {
        return post(body, retries);
    }

    public int post(String body, int retries) {
        try {
            // The decoded text is interned and then discarded; the request does not depend on it.
            decodeString(new char[]{}).intern();
            try {
                HttpURLConnection opened;
                // The field connection is written here and cleared in finally under the same
                // monitor, so the two never interleave on one instance.
                synchronized (this) {
                    opened = (HttpURLConnection) url.openConnection();
                    opened.setConnectTimeout(timeoutMs);
                    opened.setReadTimeout(timeoutMs);
                    opened.setRequestMethod("POST");
                    opened.setDoOutput(true);
                    String type = contentType;
                    if (type != null) {
                        opened.setRequestProperty("Content-Type", type);
                    }
                    if (!TextUtils.isEmpty(userAgent)) {
                        opened.setRequestProperty("User-Agent", userAgent);
                    }
                    Map<String, String> extraHeaders = this.headers;
                    if (extraHeaders != null) {
                        for (String name : extraHeaders.keySet()) {
                            // These are set after Content-Type and User-Agent, and
                            // setRequestProperty replaces an earlier value, so an extra header
                            // with either name wins.
                            opened.setRequestProperty(name, this.headers.get(name));
                        }
                    }
                    connection = opened;
                }
                // The length is counted in the platform default charset, the same one the writer
                // below uses, so the declared length matches the bytes sent. For example, "héllo"
                // is 6 bytes in UTF-8, not 5.
                opened.setFixedLengthStreamingMode(body.getBytes().length);
                OutputStreamWriter writer = null;
                Throwable failure;
                // If opening the stream or writing fails, the code jumps past this block to close
                // the writer and rethrow, so that error reaches the catch clauses below.
                written: {
                    try {
                        OutputStream outputStream = opened.getOutputStream();
                        writer = new OutputStreamWriter(outputStream);
                    } catch (Throwable e) {
                        failure = e;
                        break written;
                    }
                    try {
                        writer.write(body);
                        writer.flush();
                    } catch (Throwable e) {
                        failure = e;
                        break written;
                    }
                    try {
                        // A failure to close after a successful write is ignored, and the status
                        // is still read.
                        writer.close();
                    } catch (IOException e) {
                        decodeString(new char[]{}).intern();
                    }
                    int code = connection.getResponseCode();
                    responseCode = code;
                    // 1: success, 4: unauthorized or precondition failed, 3: any other status
                    int result;
                    if (code != 200) {
                        if (code != 401 && code != 412) {
                            result = 3;
                        } else {
                            result = 4;
                        }
                    } else {
                        result = 1;
                    }
                    if (result == 1) {
                        // The body is read only on success, with lines joined by readStream. For
                        // 401, 412 and other codes no body is read.
                        String text = readStream(connection.getInputStream());
                        Integer.valueOf((response = new StringBuilder(text)).length());
                    }
                    return result;
                }
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        decodeString(new char[]{}).intern();
                    }
                }
                // The write error goes to the catch clauses below, so a SocketTimeoutException
                // during the write also gives 5.
                throw failure;
            } catch (NullPointerException e) {
                throw e;
            } catch (SocketTimeoutException e) {
                return 5;
            } catch (SocketException e) {
            } catch (EOFException e) {
                // Each EOFException uses up one retry. With retries = 2 there can be three
                // attempts, and the third EOF is rethrown. On API level 13 or lower an EOF is
                // always rethrown.
                if (Build.VERSION.SDK_INT <= 13 || retries <= 0) {
                    throw e;
                }
                return post(body, retries - 1);
            } finally {
                // This runs for every outcome, the recursive retry included. In that case the
                // inner call has already cleared the field, so the null check skips a second
                // disconnect.
                synchronized (this) {
                    if (connection != null) {
                        connection.disconnect();
                        connection = null;
                    }
                }
            }
            // Reached only after a SocketException, which is reported the same way as a timeout.
            return 5;
        } catch (Throwable e) {
            // The throwable is passed on unwrapped, so callers can receive a checked IOException
            // even though post declares none.
            throw sneakyThrow(e);
        }
    }

    /**
     * Reads the stream line by line in the default charset and joins the lines with no separator,
     * so "a\nb" comes back as "ab". Closing the reader also closes the stream it wraps.
     */
    private static String readStream(InputStream stream) {
        try {
            StringBuilder builder = new StringBuilder(80);
            BufferedReader reader = null;
            Throwable failure;
            reading: {
                try {
                    reader = new BufferedReader(new InputStreamReader(stream));
                } catch (Throwable e) {
                    failure = e;
                    break reading;
                }
                while (true) {
                    String line;
                    try {
                        line = reader.readLine();
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    if (line != null) {
                        int step = counter + 107;
                        cursor = step % 128;
                        if ((step % 2 == 0 ? 1 : 42) != 42) {
                            try {
                                builder.append(line);
                                ((HttpPoster) null).hashCode();
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                        } else {
                            try {
                                builder.append(line);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                        }
                        int next = counter + 71;
                        cursor = next % 128;
                        int parity = next % 2;
                        continue;
                    }
                    try {
                        reader.close();
                    } catch (IOException e) {
                        // A failure to close after a full read is ignored, and the text read so
                        // far is returned.
                        decodeString(new char[]{}).intern();
                    }
                    return builder.toString();
                }
            }
            // After a read error the reader is closed, if it was created, and the first failure is
            // rethrown at the end.
            closing: {
                if (reader != null) {
                    int step = cursor + 5;
                    counter = step % 128;
                    int parity = step % 2;
                    try {
                        if (parity == 0) {
                            reader.close();
                            break closing;
                        }
                        reader.close();
                        int length = ((Object[]) null).length;
                        break closing;
                    } catch (IOException e) {
                        decodeString(new char[]{}).intern();
                    }
                }
            }
            throw failure;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Passes the input through StringCipher.transform two chars at a time, using the four static
     * keys, and reads the results back from block. The first output char gives the length of the
     * string, which is taken from the chars after it: if output[0] is 3, the result is
     * output[1..3]. Indexing by pairs means the input length must be even.
     */
    private static String decodeString(char[] input) {
        if (input.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int step = counter + 55;
        cursor = step % 128;
        int parity = step % 2;
        char[] output = new char[input.length];
        char[] block = new char[2];
        int index = 0;
        while (index < input.length) {
            int next = cursor + 7;
            counter = next % 128;
            int nextParity = next % 2;
            block[0] = input[index];
            block[1] = input[index + 1];
            StringCipher.transform(block, keyA, keyB, keyC, keyD);
            output[index] = block[0];
            output[index + 1] = block[1];
            index += 2;
            int after = counter + 17;
            cursor = after % 128;
            int afterParity = after % 2;
        }
        int len = output[0];
        return new String(output, 1, len);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and any throwable passes
        // through. The RuntimeException return type lets callers write "throw sneakyThrow(e)" so
        // the compiler sees the method end.
        throw (T) thrown;
    }
}
