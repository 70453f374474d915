package app.core;

import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

/**
 * Reads an HTTP body stream to its end as UTF-8 text. The three names are the ones the HTTP
 * clients use; they read the same way.
 */
public final class StreamUtils2 {
    private StreamUtils2() {
    }

    public static String readString(InputStream inputStream) {
        return TextStreamsKt.readText(new InputStreamReader(inputStream, Charsets.UTF_8));
    }

    public static String readText(InputStream inputStream) {
        return readString(inputStream);
    }

    public static String readFully(InputStream inputStream) {
        return readString(inputStream);
    }
}
