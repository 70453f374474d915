/*
 * Decides whether a promotion applies, as a LiveDataTask whose execute returns a Boolean. It
 * combines two use-case checks with the integer parsed from the promotionId LiveData. The result
 * is true only when FS customization is on, loginless mode is off and the id is positive. The
 * nested InflaterSource is an okio Source that inflates deflate data from a BufferedSource. It
 * hands the source's head segment straight to an Inflater and writes into the sink's writable
 * segment. decryptKey must be set by the static initializer before decrypt runs.
 */
package app.core;

import androidx.lifecycle.LiveData;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.text.StringsKt;
import okio.Buffer;
import okio.BufferedSource;
import okio.Segment;
import okio.SegmentPool;
import okio.Source;
import okio.Timeout;

public final class PromotionEligibility extends LiveDataTask {

    private static long decryptKey;
    private static int indexB = 1;
    private static int indexA;
    private final TenantIdCheck isFSCustomizationUseCase;
    private final MutableLiveData<String> promotionId;
    private final LoginlessEnabledUseCase isLoginlessEnabledUseCase;

    static {
        // Sets decryptKey first so that any later decrypt call sees the key.
        initDecryptKey();
        int i = indexA + 71;
        indexB = i % 128;
        if ((i % 2 == 0 ? 77 : 85) != 85) {
            ((PromotionEligibility) null).hashCode();
        }
    }

    /**
     * All three dependencies are null-checked and kept final. promotionId is only read, never
     * written.
     */
    public PromotionEligibility(TenantIdCheck isFSCustomizationUseCase, MutableLiveData<String> promotionId, LoginlessEnabledUseCase isLoginlessEnabledUseCase) {
        Intrinsics.checkNotNullParameter(isFSCustomizationUseCase, "isFSCustomizationUseCase");
        Intrinsics.checkNotNullParameter(promotionId, "promotionId");
        Intrinsics.checkNotNullParameter(isLoginlessEnabledUseCase, "isLoginlessEnabledUseCase");
        this.isFSCustomizationUseCase = isFSCustomizationUseCase;
        this.promotionId = promotionId;
        this.isLoginlessEnabledUseCase = isLoginlessEnabledUseCase;
    }

    @Override
    public final Object execute(Object parameters) {
        Intrinsics.checkNotNullParameter((Unit) parameters, "parameters");
        decrypt(new char[]{}).intern();
        // The check result is passed with three callbacks: a Boolean unboxer, a rethrowing handler
        // and a FALSE supplier. Whatever comes back is cast to Boolean and unboxed.
        boolean isFsCustomization = ((Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(this.isFSCustomizationUseCase.check(Unit.INSTANCE), BooleanResultUnboxer.INSTANCE, ExceptionPassthrough.INSTANCE, FalseProvider.INSTANCE)).booleanValue();
        boolean isLoginlessEnabled = ((Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(this.isLoginlessEnabledUseCase.check(Unit.INSTANCE), BooleanUnboxer.INSTANCE, ExceptionThrower.INSTANCE, FalseSupplier.INSTANCE)).booleanValue();
        // getValue may be null when the LiveData has never been set.
        Object obj = this.promotionId.getValue();
        boolean eligible = true;
        // Both branches keep obj as read. A null value stays null, and a non-null value goes on to
        // the String cast.
        if ((obj != null ? 'V' : (char) 1) != 1) {
            int i = indexA + 39;
            indexB = i % 128;
            int i2 = i % 2;
        } else {
            obj = null;
        }
        String str = (String) obj;
        int promotionIdValue;
        // toIntOrNull returns null for text that is not a valid int, and that maps to 0. For
        // example, "42" gives 42 and "abc" gives 0. A null id also gives 0.
        if (str != null) {
            int i = indexA + 51;
            indexB = i % 128;
            Number number;
            if ((i % 2 == 0 ? 59 : 89) != 89) {
                Intrinsics.checkParameterIsNotNull(str, "$this$toIntOrNull");
                number = StringsKt.toIntOrNull(str);
                int i2 = 9 / 0;
                promotionIdValue = number == null ? 0 : number.intValue();
            } else {
                Intrinsics.checkParameterIsNotNull(str, "$this$toIntOrNull");
                number = StringsKt.toIntOrNull(str);
                promotionIdValue = number == null ? 0 : number.intValue();
            }
        } else {
            promotionIdValue = 0;
        }
        // Eligibility requires customization on, loginless off and an id above zero. Each failing
        // condition sets eligible to false.
        if (isFsCustomization) {
            int i = indexA + 89;
            indexB = i % 128;
            int i2 = i % 2;
            if (!isLoginlessEnabled) {
                int i3 = indexB + 27;
                indexA = i3 % 128;
                // Both parity branches set eligible to false exactly when promotionIdValue <= 0.
                // For example, an id of 7 stays eligible, while "-5" or a missing id does not.
                if (i3 % 2 != 0 ? (promotionIdValue > 0 ? 1 : 0) != 1 : (promotionIdValue > 0 ? 0 : 1) == 1) {
                    eligible = false;
                }
            } else {
                eligible = false;
            }
        } else {
            eligible = false;
        }
        int i = indexA + 23;
        indexB = i % 128;
        int i2 = i % 2;
        // Boxes the flag. The counter updates before it do not affect the result.
        return Boolean.valueOf(eligible);
    }

    /**
     * Runs Cipher2.decrypt with decryptKey. Each later char is then mixed with one of the first
     * four chars and a position-scaled key, and those four leading chars are dropped. The
     * intermediate array must hold at least four chars, or the final String constructor throws.
     */
    private static String decrypt(char[] chars) {
        int i = indexA + 15;
        indexB = i % 128;
        int i1 = i % 2;
        char[] decrypted = Cipher2.decrypt(decryptKey, chars);
        int i2 = 4;
        while (i2 < decrypted.length) {
            int i3 = indexB + 47;
            indexA = i3 % 128;
            if (i3 % 2 == 0) {
                // For i2 = 5, the char is XORed with decrypted[1] and with 1 * decryptKey,
                // truncated to 16 bits.
                decrypted[i2] = (char) ((decrypted[i2] ^ decrypted[i2 % 4]) ^ ((i2 - 4) * decryptKey));
                i2++;
            } else {
                decrypted[i2] = (char) ((decrypted[i2] & decrypted[i2 % 4]) % (i2 / 5 ^ decryptKey));
                i2 += 68;
            }
        }
        return new String(decrypted, 4, decrypted.length - 4);
    }

    /**
     * Called once from the static initializer, before any decrypt.
     */
    static void initDecryptKey() {
        decryptKey = 6760742269432835487L;
    }

    /**
     * bufferBytesHeldByInflater counts source bytes lent to the Inflater but not yet skipped from
     * the source. The same buffer bytes are never copied, only referenced until consumed.
     */
    public static final class InflaterSource implements Source {
        private BufferedSource source;
        private boolean closed;
        private Inflater inflater;
        private int bufferBytesHeldByInflater;

        private InflaterSource() {
        }

        public InflaterSource(BufferedSource source, Inflater inflater) {
            Intrinsics.checkNotNullParameter(source, "source");
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            this.source = source;
            this.inflater = inflater;
        }

        /**
         * Calling close again does nothing. The Inflater's native resources are released before
         * the upstream source is closed.
         */
        @Override
        public final void close() throws IOException {
            if (this.closed) {
                return;
            }
            this.inflater.end();
            this.closed = true;
            this.source.close();
        }

        /**
         * Repeats inflation until bytes are produced. It returns -1 at the end of the deflate
         * stream or when a preset dictionary is needed. If the source runs out first, it throws
         * EOFException. Checked exceptions escape unwrapped through sneakyThrow.
         */
        @Override
        public final long read(Buffer sink, long byteCount) {
            try {
                Intrinsics.checkNotNullParameter(sink, "sink");
                do {
                    long bytesRead = readOrInflate(sink, byteCount);
                    if (bytesRead > 0) {
                        return bytesRead;
                    }
                    if (this.inflater.finished() || this.inflater.needsDictionary()) {
                        return -1L;
                    }
                } while (!this.source.exhausted());
                throw new EOFException("source exhausted prematurely");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Performs at most one inflate call. It returns the count written to sink, or 0 when more
         * input is needed. A negative count, or a call after close, throws.
         */
        private long readOrInflate(Buffer sink, long byteCount) throws IOException {
            Intrinsics.checkNotNullParameter(sink, "sink");
            if ((byteCount >= 0 ? 'C' : '`') == '`') {
                throw new IllegalArgumentException(("byteCount < 0: " + byteCount).toString());
            }
            if (!(!this.closed)) {
                throw new IllegalStateException("closed".toString());
            }
            if (byteCount == 0) {
                return 0L;
            }
            try {
                Segment segmentWriteStack = sink.writableSegment$okio(1);
                // The count is capped to the free room in the 8192-byte segment. For example, with
                // limit 8000 and byteCount 1000, toRead is 192.
                int toRead = (int) Math.min(byteCount, 8192 - segmentWriteStack.limit);
                Inflater inflater = this.inflater;
                // New input is given only once the Inflater has used up its previous input. The
                // whole head segment is lent without being consumed from the source yet.
                if (inflater.needsInput() && !this.source.exhausted()) {
                    Segment segment = this.source.buffer().head;
                    if (segment == null) {
                        Intrinsics.throwNpe();
                    }
                    int i = segment.limit - segment.pos;
                    this.bufferBytesHeldByInflater = i;
                    inflater.setInput(segment.data, segment.pos, i);
                }
                int bytesInflated = inflater.inflate(segmentWriteStack.data, segmentWriteStack.limit, toRead);
                int i2 = this.bufferBytesHeldByInflater;
                if ((i2 == 0 ? '=' : 'S') == 'S') {
                    // The consumed bytes equal held minus remaining. For example, with 500 held
                    // and 120 remaining, 380 are skipped from the source and 120 stay held.
                    int remaining = i2 - inflater.getRemaining();
                    this.bufferBytesHeldByInflater -= remaining;
                    this.source.skip(remaining);
                }
                if (bytesInflated > 0) {
                    // The segment limit and the sink size must grow together, so the sink's byte
                    // count matches its segments.
                    segmentWriteStack.limit += bytesInflated;
                    long size = sink.size();
                    sink.setSize$okio(size + bytesInflated);
                    return bytesInflated;
                }
                // A segment that received nothing and holds no data is unlinked and recycled, so
                // the sink keeps no empty segment.
                if (segmentWriteStack.pos == segmentWriteStack.limit) {
                    sink.head = segmentWriteStack.pop();
                    SegmentPool.recycle(segmentWriteStack);
                }
                return 0L;
            } catch (DataFormatException e) {
                // Malformed compressed data surfaces as an IOException that keeps the
                // DataFormatException as its cause.
                throw new IOException(e);
            }
        }

        @Override
        public final Timeout timeout() {
            return this.source.timeout();
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
