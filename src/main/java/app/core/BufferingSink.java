package app.core;

import java.nio.ByteBuffer;

// Okio's buffered sink, a nested copy once in FinderStateStore; not used by the app.
/**
 * Gathers writes in an in-memory buffer and forwards them to the wrapped sink. Every write
 * ends by calling write(), which forwards complete segments only. After close, every write and
 * flush throws IllegalStateException("closed").
 */
public final class BufferingSink implements epw {
    private boolean closed;
    private eqj sink;
    private epx buffer;

    private BufferingSink() { }

    public BufferingSink(eqj sink) {
        eex.IconCompatParcelizer(sink, "sink");
        this.sink = sink;
        this.buffer = new epx();
    }

    @Override
    public final void close() {
        // A second close does nothing.
        if (!this.closed) {
            Throwable thrown = null;

            // Buffered bytes are pushed before the sink is closed. The sink is closed even if
            // that push fails, and the first failure is the one rethrown.
            try {
                if (this.buffer.MediaBrowserCompat$CustomActionResultReceiver > 0L) {
                    this.sink.RemoteActionCompatParcelizer(this.buffer,
                            this.buffer.MediaBrowserCompat$CustomActionResultReceiver);
                }
            } catch (Throwable e) {
                thrown = e;
            }

            try {
                this.sink.close();
            } catch (Throwable e) {
                if (thrown == null) {
                    thrown = e;
                }
            }

            // Marked closed before rethrowing, so a failing close is not attempted again.
            this.closed = true;
            if (thrown != null) {
                throw rethrow(thrown);
            }
        }
    }

    // Writes all complete segments of the buffer to the sink.
    @Override
    public final epw write() {
        // Forwards everything except a partly filled, writable tail segment.
        if (!this.closed) {
            try {
                epx buffer = this.buffer;
                long byteCount = buffer.MediaBrowserCompat$CustomActionResultReceiver;
                if (byteCount != 0L) {
                    eqe head = buffer.RemoteActionCompatParcelizer;
                    if (head == null) {
                        eex.read();
                    }
                    eqe tail = head.MediaBrowserCompat$MediaItem;
                    if (tail == null) {
                        eex.read();
                    }
                    // a writable, not yet full tail segment stays in the buffer
                    if (tail.IconCompatParcelizer < 8192 && tail.write) {
                        // Example: 10000 bytes buffered, with 1808 in a writable tail whose
                        // end index is below 8192. That forwards 8192 bytes and keeps 1808.
                        byteCount -= (long) (tail.IconCompatParcelizer - tail.MediaBrowserCompat$CustomActionResultReceiver);
                    }
                } else {
                    byteCount = 0L;
                }

                if (byteCount > 0L) {
                    this.sink.RemoteActionCompatParcelizer(this.buffer, byteCount);
                }

                return this;
            } catch (Throwable e) {
                throw rethrow(e);
            }
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final void flush() {
        if (!this.closed) {
            try {
                // Unlike write(), this pushes every buffered byte, including a partial tail,
                // before flushing the sink.
                if (this.buffer.MediaBrowserCompat$CustomActionResultReceiver > 0L) {
                    this.sink.RemoteActionCompatParcelizer(this.buffer,
                            this.buffer.MediaBrowserCompat$CustomActionResultReceiver);
                }

                this.sink.flush();
            } catch (Throwable e) {
                throw rethrow(e);
            }
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final epx read() {
        // Returns the live buffer itself. Bytes put into it directly go out on the next write,
        // flush or close.
        return this.buffer;
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final eqm RemoteActionCompatParcelizer() {
        return this.sink.RemoteActionCompatParcelizer();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("buffer(");
        sb.append(this.sink);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int write(ByteBuffer source) {
        eex.IconCompatParcelizer(source, "source");
        if (!this.closed) {
            try {
                // The count is what the buffer took from source. The following write() may
                // forward fewer bytes than that.
                int x = this.buffer.write(source);;
                this.write();
                return x;
            } catch (Throwable e) {
                throw rethrow(e);
            }
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final epw write(epz byteString) {
        eex.IconCompatParcelizer(byteString, "byteString");
        if (!this.closed) {
            epx buffer = this.buffer;
            eex.IconCompatParcelizer(byteString, "byteString");
            byteString.RemoteActionCompatParcelizer(buffer, 0, byteString.read());
            return this.write();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final epw write(byte[] source) {
        eex.IconCompatParcelizer(source, "source");
        if (!this.closed) {
            epx buffer = this.buffer;
            eex.IconCompatParcelizer(source, "source");
            buffer.MediaBrowserCompat$CustomActionResultReceiver(source, 0, source.length);
            return this.write();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final epw read(byte[] source, int offset, int byteCount) {
        eex.IconCompatParcelizer(source, "source");
        if (!this.closed) {
            this.buffer.MediaBrowserCompat$CustomActionResultReceiver(source, offset, byteCount);
            return this.write();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final void RemoteActionCompatParcelizer(epx source, long byteCount) {
        eex.IconCompatParcelizer(source, "source");
        if (!this.closed) {
            this.buffer.RemoteActionCompatParcelizer(source, byteCount);
            this.write();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final long write(eqh source) {
        eex.IconCompatParcelizer(source, "source");

        try {
            long byteCount = 0L;
            long read;
            // Requests at most 8192 bytes per read until source returns -1, forwarding
            // complete segments after each read. An empty source returns 0.
            while ((read = source.IconCompatParcelizer(this.buffer, 8192L)) != -1L) {
                byteCount += read;
                write();
            }
            return byteCount;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final epw write(int value) {
        if (!this.closed) {
            this.buffer.read(value);
            return this.write();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final epw IconCompatParcelizer(long value) {
        if (!this.closed) {
            this.buffer.MediaBrowserCompat$MediaItem(value);
            return this.write();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final epw RemoteActionCompatParcelizer(long value) {
        if (!this.closed) {
            this.buffer.MediaSessionCompat$QueueItem(value);
            return this.write();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final epw MediaBrowserCompat$CustomActionResultReceiver(int value) {
        if (!this.closed) {
            this.buffer.MediaBrowserCompat$SearchResultReceiver(value);
            return this.write();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final epw IconCompatParcelizer(int value) {
        if (!this.closed) {
            this.buffer.MediaBrowserCompat$MediaItem(value);
            return this.write();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final epw write(String string) {
        eex.IconCompatParcelizer((Object) string, "string");
        if (!this.closed) {
            epx buffer = this.buffer;
            eex.IconCompatParcelizer((Object) string, "string");
            buffer.MediaBrowserCompat$CustomActionResultReceiver(string, 0, string.length());
            return this.write();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final epw read(String string, int beginIndex, int endIndex) {
        eex.IconCompatParcelizer((Object) string, "string");
        if (!this.closed) {
            this.buffer.MediaBrowserCompat$CustomActionResultReceiver(string, beginIndex, endIndex);
            return this.write();
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
