package app.core;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.telteno.ucf.finder.FinderMessage;
import com.telteno.ucf.finder.FinderMessageContainer;
import com.telteno.ucf.interfaces.finder.FinderStatus;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import app.core.edu;
import app.core.eex;
import app.core.epw;
import app.core.epx;
import app.core.epz;
import app.core.eqe;
import app.core.eqh;
import app.core.eqj;
import app.core.eqm;

/**
 * Preferences store keyed by StateKey. initialState supplies a default for every one of the eight
 * keys.
 */
public final class FinderStateStore extends BasePreferences<FinderStateStore.StateKey> {

    private static byte[] byteTable;
    private static short[] shortTable;
    private static int counterA;
    private static int counterB;
    private static int writeOffset;
    private static int readOffset;
    private static int offset;

    static {
        initTables();
        // The counters are only ever set to "% 128" results, so they stay in 0..127. Here counterB
        // = (1 + 113) % 128 = 114.
        counterA = 1;
        int a = counterA + 113;
        counterB = a % 128;
    }

    public FinderStateStore(Context context) {
        super(context, "9ebbef2a-14e9-49ad-843e-be33cea281ff", initialState(context));
    }

    /**
     * Defaults: every flag starts false, MESSAGES starts as an empty container and STATUS as a
     * FinderStatus with all four arguments false.
     */
    private static Map initialState(Context context) {
        eex.IconCompatParcelizer(context, "context");
        HashMap m = new HashMap();

        Boolean falseValue = Boolean.valueOf(false);

        m.put(StateKey.FINDER_ACTIVE, falseValue);
        m.put(StateKey.MESSAGES, new FinderMessageContainer(new ArrayList<>()));
        m.put(StateKey.STATUS, new FinderStatus(false, false, false, false));
        m.put(StateKey.HAS_BEEN_TURNED_ON_BEFORE, falseValue);
        m.put(StateKey.PERMISSIONS_HANDLED, falseValue);
        m.put(StateKey.DISCOVERY_NOTIFICATION_SHOWN, falseValue);
        m.put(StateKey.DEVICE_ADMIN_SKIPPED, falseValue);
        m.put(StateKey.LOCATION_ACCESS_PERMISSION_SKIPPED, falseValue);

        return m;
    }

    // Removes every stored message with the same id as the given one and saves the rest.
    public final void removeMessage(FinderMessage message) {
        eex.IconCompatParcelizer(message, "message");
        // decoded string is not used
        decodeString((byte) (2 - (ViewConfiguration.getEdgeSlop() >> 16)), -33 - Color.alpha(0),
                (short) Color.green(0), 1181802339 - View.MeasureSpec.getSize(0), 58197717 - Color.argb(0, 0, 0, 0))
                .intern();
        // The list is read from the stored container and then passed to the matcher call below.
        List messages = ((FinderMessageContainer) get(StateKey.MESSAGES, FinderMessageContainer.class)).getMessages();
        edu predicate = new MessageIdMatcher(message);
        CollectionsKt.removeAll(messages, predicate);
        byte key = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 2);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        float minVolume = AudioTrack.getMinVolume();
        // decoded string is not used
        decodeString(key, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 33,
                (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                1181802339 - TextUtils.indexOf("", "", 0, 0),
                58197717 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        // Stores the list in a new container under MESSAGES, replacing the previous value.
        put(StateKey.MESSAGES, new FinderMessageContainer(messages), FinderMessageContainer.class);
        // Keeps counterA in 0..127, e.g. counterB 114 gives (114 + 83) % 128 = 69.
        int a = counterB + 83;
        counterA = a % 128;
    }

    // Builds a string from the static tables.
    public static String decodeString(byte key, int lengthBase, short delta, int indexBase, int firstChar) {
        StringBuilder builder = new StringBuilder();
        // A length of exactly -1 means the real length is read from a table entry instead.
        int length = lengthBase + offset;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            int step = counterA + 91;
            counterB = step % 128;
            boolean useShorts;
            if (step % 2 != 0) {
                byte[] table = byteTable;
                // always throws NullPointerException
                ((FinderStateStore) null).superHashCode();
                useShorts = table == null;
            } else {
                useShorts = byteTable == null;
            }
            if (useShorts) {
                length = (short) (shortTable[writeOffset + indexBase] + offset);
            } else {
                int next = counterA + 77;
                counterB = next % 128;
                int value;
                if (next % 2 != 0) {
                    value = byteTable[indexBase << writeOffset] << offset;
                } else {
                    value = byteTable[writeOffset + indexBase] + offset;
                }
                length = (byte) value;
            }
        }
        // A length of zero or less returns an empty string.
        if (length > 0) {
            // Characters are read backwards from the end of the span (index-- per character). When
            // the length came from the table, the span starts one entry later, because that entry
            // held the length.
            int index = indexBase + length - 2 + writeOffset + (lengthFromTable ? 1 : 0);
            // The first character comes from firstChar alone. Only the following length - 1
            // characters read the tables.
            char c = (char) (firstChar + readOffset);
            builder.append(c);
            for (int n = 1; n < length; n++) {
                int step = counterA + 35;
                counterB = step % 128;
                boolean useShorts;
                if (step % 2 != 0) {
                    byte[] table = byteTable;
                    // always throws NullPointerException
                    ((FinderStateStore) null).superHashCode();
                    useShorts = table == null;
                } else {
                    useShorts = byteTable == null;
                }
                short value;
                if (useShorts) {
                    value = (short) (shortTable[index] + delta);
                } else {
                    value = (byte) (byteTable[index] + delta);
                }
                index--;
                // Each character is the previous one plus (entry + delta) XOR key. char arithmetic
                // wraps at 16 bits.
                c += value ^ key;
                builder.append(c);
                int next = counterB + 13;
                counterA = next % 128;
            }
        }
        return builder.toString();
    }

    static void initTables() {
        offset = 32;
        readOffset = -58197647;
        writeOffset = -1181802339;
        byteTable = new byte[]{-18, 14, -5, 7, -9, 2, 13, 16, -29, 15, 3, -12, 7, 33};
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Gathers writes in an in-memory buffer and forwards them to the wrapped sink. Every write
     * ends by calling write(), which forwards complete segments only. After close, every write and
     * flush throws IllegalStateException("closed").
     */
    public static final class BufferingSink implements epw {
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

    /**
     * Ids are distinct, 1 through 8. getId returns the stored id rather than ordinal(), so
     * reordering the constants does not change them.
     */
    public enum StateKey implements PreferenceKey {
        FINDER_ACTIVE(1),
        MESSAGES(2),
        STATUS(3),
        HAS_BEEN_TURNED_ON_BEFORE(4),
        DEVICE_ADMIN_SKIPPED(5),
        PERMISSIONS_HANDLED(6),
        DISCOVERY_NOTIFICATION_SHOWN(7),
        LOCATION_ACCESS_PERMISSION_SKIPPED(8);

        private final int id;

        StateKey(int id) {
            this.id = id;
        }

        @Override
        public final int getId() {
            return this.id;
        }
    }

}
