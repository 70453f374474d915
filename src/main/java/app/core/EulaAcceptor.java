/*
 * Records the user's EULA acceptance: execute unboxes a Boolean, stores it through
 * EulaService.setAccepted, then returns the Unit value ebh.read. A private static helper derives a
 * string from the keyChars table, keyMask and a char key. The nested BufferHolder groups two
 * buffers with three position values. The static fields index and state are shared by execute and
 * deriveString, and both rewrite them on each call.
 */
package app.core;

import android.view.View;
import android.view.ViewConfiguration;

import java.nio.ByteBuffer;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class EulaAcceptor extends LiveDataTask {
    private static int index = 1;
    private static char[] keyChars;
    private static long keyMask;
    private static int state;
    private final EulaService eulaService;

    static {
        initStatics();
        int i = index + 115;
        state = i % 128;
        int i1 = i % 2;
    }

    @Override
    public final Object execute(Object value) {
        int i = index + 27;
        state = i % 128;
        int i1 = i % 2;
        // A null value fails here with a NullPointerException while unboxing, before the service
        // is touched.
        boolean booleanValue = (Boolean) value;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        deriveString((char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                ViewConfiguration.getFadingEdgeLength() >> 16, View.getDefaultSize(0, 0) + 28).intern();
        eulaService.setAccepted(booleanValue);
        Unit unit = ebh.read;
        int i2 = state + 25;
        index = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            try {
                ((EulaAcceptor) null).superHashCode();
                return unit;
            } catch (Throwable e) {
                throw e;
            }
        }
        return unit;
    }

    public EulaAcceptor(EulaService eula) {
        super();
        try {
            eex.IconCompatParcelizer(eula, "eula");
            eulaService = eula;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Builds length chars. Each one takes the keyChars entry at offset plus its position, XORs it
     * with that position times keyMask and with key, and keeps only the low 16 bits in the char
     * cast. For example, position 2 uses keyChars[offset + 2] ^ (2 * keyMask) ^ key. The table
     * must hold at least offset + length entries or the read throws
     * ArrayIndexOutOfBoundsException, which passes out unchanged through sneakyThrow.
     */
    private static String deriveString(char key, int offset, int length) {
        try {
            char[] result = new char[length];
            int pos = 0;
            while ((pos < length ? 0 : 1) != 1) {
                int step = index + 27;
                state = step % 128;
                int parity = step % 2;
                char[] source;
                Exception failure;
                try {
                    source = keyChars;
                } catch (Exception e1) {
                    failure = e1;
                    throw failure;
                }
                long sourceChar = source[offset + pos];
                long posLong = pos;
                long mask;
                try {
                    mask = EulaAcceptor.keyMask;
                } catch (Exception e1) {
                    failure = e1;
                    throw failure;
                }
                result[pos] = (char) (int) (sourceChar ^ posLong * mask ^ key);
                pos++;
                try {
                    int nextState = state + 105;
                    index = nextState % 128;
                    int nextParity = nextState % 2;
                } catch (Exception e1) {
                    throw e1;
                }
            }
            return new String(result);
        } catch (Throwable undeclared$) {
            throw sneakyThrow(undeclared$);
        }
    }

    /**
     * Runs from the static initializer, so keyChars and keyMask are set before any call to
     * deriveString.
     */
    static void initStatics() {
        keyChars = new char[]{};
        keyMask = -2893894024188694700L;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A mutable holder with public fields and no checks. The public constructor stores its five
     * arguments as given, while the private one leaves the buffers null and the longs zero.
     */
    public static final class BufferHolder {
        public ByteBuffer buffer;
        public long writeOffset;
        public long readOffset;
        public long mark;
        public ByteBuffer backBuffer;

        private BufferHolder() {}

        public BufferHolder(ByteBuffer buffer, long writeOffset, long readOffset, long mark, ByteBuffer backBuffer) {
            this.buffer = buffer;
            this.writeOffset = writeOffset;
            this.readOffset = readOffset;
            this.mark = mark;
            this.backBuffer = backBuffer;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
