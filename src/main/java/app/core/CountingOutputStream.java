/*
 * Passes every write, flush and close straight to the wrapped stream, while the public count
 * tallies how many bytes were written through it.
 */
package app.core;

import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {

    public long count;
    private final OutputStream out;

    public CountingOutputStream(OutputStream out) {
        this.out = out;
    }

    @Override
    public final void close() throws IOException {
        out.close();
    }

    @Override
    public final void flush() throws IOException {
        out.flush();
    }

    @Override
    public final void write(int oneByte) throws IOException {
        out.write(oneByte);
        count += 1;
    }

    @Override
    public final void write(byte[] buffer) throws IOException {
        out.write(buffer);
        count += buffer.length;
    }

    @Override
    public final void write(byte[] buffer, int offset, int count) throws IOException {
        out.write(buffer, offset, count);
        // The parameter shadows the field, hence this.count. The tally rises only after the
        // delegate's write returns, so a write that throws is not counted.
        this.count += count;
    }
}
