/*
 * Reads and writes one file as a whole byte array, with each operation synchronized on the
 * instance so a read and a write on the same SecureFile never interleave. read sizes its buffer
 * from the file's length and returns null when opening or reading fails. write replaces the file's
 * contents, flushes, and returns false on failure. A failure to close is caught and does not
 * change either result. Each caught exception calls decode and throws the interned string away.
 */
package app.core;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SecureFile {

    /**
     * Character table read by decode; while it is empty, decode returns before indexing into it.
     */
    private static char[] encodedChars = {};

    /**
     * Mixed into each decoded character, multiplied by that character's index.
     */
    private static long xorKey = -2702563018401198921L;

    /**
     * Set once in the constructor and used by both read and write.
     */
    private final File file;

    public SecureFile(File file) {
        // The decode call that follows returns a string that is discarded, so this field is the
        // only state the constructor sets.
        this.file = file;
        file.getAbsolutePath();
        float length = PointF.length(0.0F, 0.0F);
        decode(length > 0.0F ? 1 : length == 0.0F ? 0 : -1, 7 - MotionEvent.axisFromString(""),
                (char) View.getDefaultSize(0, 0)).intern();
    }

    public final byte[] read() {
        synchronized (this) {
            // Sized from the length at call time; a missing file reports 0, then FileInputStream
            // throws FileNotFoundException and read returns null.
            int length = (int) this.file.length();
            byte[] bArr = new byte[length];
            InputStream fileInputStream = null;
            boolean failed = false;
            try {
                try {
                    fileInputStream = new BufferedInputStream(new FileInputStream(this.file));
                    fileInputStream.read(bArr, 0, length);
                } catch (Exception e) {
                    // The flag postpones the return until after the stream has been closed.
                    failed = true;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    decode((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                            (ViewConfiguration.getTapTimeout() >> 16) + 8,
                            (char) (TextUtils.lastIndexOf("", '0', 0) + 1)).intern();
                }
            } catch (Throwable th) {
                // Only throwables the inner catch does not take, such as Errors, reach here; the
                // stream is closed if it was opened and the throwable is rethrown.
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        int tapTimeout = ViewConfiguration.getTapTimeout() >> 16;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        decode(tapTimeout,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 7,
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
                    }
                }
                throw th;
            }
            if (failed) {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        decode(TextUtils.indexOf("", "", 0), 8 - View.resolveSize(0, 0),
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();
                    }
                }
                // Null marks failure, which is different from the empty array returned for an
                // existing zero-length file.
                return null;
            }
            try {
                // On this path the open succeeded, so the stream is not null.
                fileInputStream.close();
            } catch (IOException e) {
                decode(ViewConfiguration.getTouchSlop() >> 8,
                        12 - AndroidCharacter.getEastAsianWidth('0'),
                        (char) (android.os.Process.myTid() >> 22)).intern();
            }
            return bArr;
        }
    }

    public final boolean write(byte[] data) {
        synchronized (this) {
            OutputStream fileOutputStream = null;
            boolean failed = false;
            try {
                try {
                    // FileOutputStream(File) creates the file or truncates an existing one, so old
                    // contents are gone before the write starts.
                    fileOutputStream = new FileOutputStream(this.file);
                    // A null data array throws NullPointerException here, which the catch below
                    // turns into a false result.
                    fileOutputStream.write(data);
                    // Flushing before close ensures the buffered bytes are written while failures
                    // can still be reported as false.
                    fileOutputStream.flush();
                } catch (Exception e) {
                    failed = true;
                    decode(TextUtils.indexOf("", "", 0), 8 - TextUtils.getOffsetAfter("", 0),
                            (char) (-1 - ImageFormat.getBitsPerPixel(0))).intern();
                }
            } catch (Throwable th) {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        decode(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                KeyEvent.getDeadChar(0, 0) + 8,
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();
                    }
                }
                throw th;
            }
            if (failed) {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        int maxKeyCode = KeyEvent.getMaxKeyCode() >> 16;
                        int jumpTapTimeout = 8 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        decode(maxKeyCode, jumpTapTimeout,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1)).intern();
                    }
                }
                // The file may already be truncated or partly written when false is returned.
                return false;
            }
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                decode(TextUtils.getCapsMode("", 0, 0),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 8,
                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)).intern();
            }
            // True only after both the write and the flush succeeded; a failed close still returns
            // true.
            return true;
        }
    }

    // Decodes an entry of the encoded string table.
    private static String decode(int offset, int length, char key) {
        if (encodedChars.length == 0) return ""; // the first commit left the table empty
        // Requires offset + length to be no more than the table length, otherwise
        // ArrayIndexOutOfBoundsException; a negative length throws NegativeArraySizeException.
        char[] cArr = new char[length];
        for (int index = 0; index < length; index++) {
            // index * xorKey is a long product; after both XORs the cast keeps only the low 16
            // bits as the character.
            cArr[index] = (char) (int) (encodedChars[offset + index] ^ index * xorKey ^ key);
        }
        return new String(cArr);
    }
}
