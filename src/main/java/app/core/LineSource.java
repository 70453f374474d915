package app.core;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads the text of the stream it wraps, piece by piece, for a SourceReader.
 */
public class LineSource {
    private final Reader reader;

    public LineSource(Reader reader) {
        this.reader = reader;
    }

    /** Returns the next characters of the stream, at most limit of them; "" at its end. */
    public String readBytes(long limit) throws IOException {
        char[] buffer = new char[(int) Math.min(Math.max(limit, 0L), 8192L)];
        if (buffer.length == 0) {
            return "";
        }
        int count = reader.read(buffer);
        return count <= 0 ? "" : new String(buffer, 0, count);
    }
}
