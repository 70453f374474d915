package com.telteno.ucf.finder;

import android.content.Intent;
import android.text.TextUtils;

import com.telteno.ucf.utils.BaseForegroundService;

import java.io.IOException;
import java.io.InputStream;

import okio.Buffer;
import app.core.CharCipher;
import app.core.Intrinsics;
import okio.Okio;
import okio.Segment;
import okio.SegmentPool;
import okio.Source;
import okio.Timeout;

public final class FinderForegroundService extends BaseForegroundService {
    // Counters that drive the opaque branch checks.
    private static int seed = 1;
    private static char[] table;
    private static char gridWidth;
    private static int state;

    static {
        initTable();
        state = (seed + 71) % 128;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            seed = (state + 75) % 128;
            intent.getAction();
            state = (seed + 99) % 128;
        }
        decodeString(TextUtils.indexOf("", '0') + 24,
                new char[]{}, (byte) (getPackageName().length() + 57)).intern();
        return super.onStartCommand(intent, flags, startId);
    }

    public static final class InputStreamSource implements Source {
        private InputStream input;
        private Timeout timeout;

        private InputStreamSource() {
        }

        public InputStreamSource(InputStream input, Timeout timeout) {
            Intrinsics.checkNotNullParameter(input, "input");
            Intrinsics.checkNotNullParameter(timeout, "timeout");
            this.input = input;
            this.timeout = timeout;
        }

        @Override
        public final void close() {
            try {
                this.input.close();
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public final long read(Buffer sink, long byteCount) throws IOException {
            Intrinsics.checkNotNullParameter(sink, "sink");
            if (byteCount == 0L) {
                return 0L;
            }
            if (byteCount < 0L) {
                StringBuilder builder = new StringBuilder().append("byteCount < 0: ").append(byteCount);
                throw new IllegalArgumentException(builder.toString());
            }
            try {
                this.timeout.throwIfReached();
                Segment tail = sink.writableSegment$okio(1);
                int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
                int bytesRead = this.input.read(tail.data, tail.limit, maxToCopy);
                if (bytesRead == -1) {
                    if (tail.pos == tail.limit) {
                        sink.head = tail.pop();
                        SegmentPool.recycle(tail);
                    }
                    return -1L;
                }
                tail.limit += bytesRead;
                long read = bytesRead;
                sink.setSize$okio(sink.size() + read);
                return read;
            } catch (AssertionError e) {
                if (Okio.isAndroidGetsocknameError(e)) {
                    throw new IOException(e);
                }
                throw e;
            }
        }

        @Override
        public final Timeout timeout() {
            return this.timeout;
        }

        @Override
        public final String toString() {
            return "source(" + this.input + ')';
        }

        // Throws a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static void initTable() {
        table = new char[]{};
        gridWidth = '\u0004';
    }

    // Decodes character pairs against the lookup grid; equal pairs are only shifted by the offset.
    private static String decodeString(int length, char[] input, byte offset) {
        if (input.length == 0) return ""; // the hidden string is empty in this source
        char[] table = FinderForegroundService.table;
        char gridWidth = FinderForegroundService.gridWidth;
        char[] output = new char[length];
        if (length % 2 != 0) {
            seed = (state + 113) % 128;
            length--;
            output[length] = (char) (input[length] - offset);
        }
        if (length > 1) {
            state = (seed + 59) % 128;
            for (int index = 0; index < length; index += 2) {
                char first = input[index];
                int next = index + 1;
                char second = input[next];
                if (first != second) {
                    int firstRow = CharCipher.rowOf(first, gridWidth);
                    int firstColumn = CharCipher.columnOf(first, gridWidth);
                    int secondRow = CharCipher.rowOf(second, gridWidth);
                    int secondColumn = CharCipher.columnOf(second, gridWidth);
                    if (firstColumn == secondColumn) {
                        int shiftedFirst = CharCipher.nextIndex(firstRow, gridWidth);
                        int shiftedSecond = CharCipher.nextIndex(secondRow, gridWidth);
                        output[index] = table[CharCipher.cellAt(shiftedFirst, firstColumn, gridWidth)];
                        output[next] = table[CharCipher.cellAt(shiftedSecond, secondColumn, gridWidth)];
                        continue;
                    }
                    if (firstRow != secondRow) {
                        output[index] = table[CharCipher.cellAt(firstRow, secondColumn, gridWidth)];
                        output[next] = table[CharCipher.cellAt(secondRow, firstColumn, gridWidth)];
                        continue;
                    }
                    state = (seed + 85) % 128;
                    int shiftedFirst = CharCipher.nextIndex(firstColumn, gridWidth);
                    int shiftedSecond = CharCipher.nextIndex(secondColumn, gridWidth);
                    output[index] = table[CharCipher.cellAt(firstRow, shiftedFirst, gridWidth)];
                    output[next] = table[CharCipher.cellAt(secondRow, shiftedSecond, gridWidth)];
                    continue;
                }
                int step = seed + 29;
                state = step % 128;
                if (step % 2 != 0) {
                    output[index] = (char) (first >> offset);
                    output[index - 1] = (char) (second - offset);
                } else {
                    output[index] = (char) (first - offset);
                    output[next] = (char) (second - offset);
                }
            }
        }
        return new String(output);
    }
}
