/*
 * Watches for content changes and, after each one, schedules a pass over the public Downloads
 * directory on a single-thread scheduled executor that is created on first use. Each pass compares
 * every file's last-modified time with the path-to-time map in fileTimestamps, hands paths that
 * are new or changed to the ScanController, then replaces the map with what it just saw. The pass
 * reads fileTimestamps before writing it, so the map has to be filled first, as ScanRunnable does.
 * The static counters are shared with ScanRunnable and are stepped on most calls.
 */
package app.core;

import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DownloadsObserver extends ContentObserver {
    final Context context;
    /**
     * Maps each absolute path to the lastModified millis seen on the last pass; each pass builds a
     * fresh map and swaps it in rather than editing this one.
     */
    Map<String, Long> fileTimestamps;
    /**
     * Single-threaded, so scheduled passes run one after another and never overlap.
     */
    public ScheduledExecutorService executor;
    private final ScanController scanController;
    /**
     * The most recently scheduled pass, kept so a newer notification can cancel it while it is
     * still waiting.
     */
    private ScheduledFuture<?> scheduledTask;
    // Counters stepped as the methods run
    static int sequence = 1;
    /**
     * Both counters start small and only ever take values modulo 128, so they stay within 0 to
     * 127.
     */
    static int sequenceNext = 0;

    private static short[] shortTable;
    private static byte[] byteTable = {47, 17, 38, 47, 20, 51, 53, 13, 37, 20, 37, 32, 25, 42, 77, 0};
    private static int seedA = -1773970229;
    private static int seedC = 1722077215;
    private static int seedB = 77;

    /**
     * The null Handler passed to super means change callbacks are not posted to any particular
     * Looper thread; the real work is moved onto the executor anyway.
     */
    public DownloadsObserver(Context context, ScanController scanController) {
        super(null);
        this.context = context;
        this.scanController = scanController;
    }

    @Override
    public final void onChange(boolean selfChange) {
        int step = sequence + 115;
        sequenceNext = step % 128;
        // Both branches create the executor; it is built once and reused for every later
        // notification.
        if (this.executor == null) {
            step = sequenceNext + 81;
            sequence = step % 128;
            if (step % 2 == 0) {
                this.executor = Executors.newSingleThreadScheduledExecutor();
                int length = ((Object[]) null).length;
            } else {
                this.executor = Executors.newSingleThreadScheduledExecutor();
            }
        }
        ScheduledFuture<?> scheduledFuture = this.scheduledTask;
        // With nothing pending, the pass is scheduled to run at once.
        long delay = 0L;
        // A pending rescan is replaced by one that starts a second later
        if (scheduledFuture != null && !scheduledFuture.isDone()) {
            step = sequenceNext + 67;
            sequence = step % 128;
            // cancel(false) does not interrupt a pass that is already running; it only stops one
            // that has not started. A burst of three quick notifications therefore ends with one
            // pass running about a second after the last of them.
            this.scheduledTask.cancel(false);
            delay = 1000L;
        }
        this.scheduledTask = this.executor.schedule(new Runnable() {
            @Override
            public final void run() {
                // listFiles returns null when the directory is missing or cannot be read; the pass
                // then stops and leaves the old map in place.
                File[] listFiles = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
                if (listFiles == null) {
                    return;
                }
                // Built from scratch so files deleted since the last pass drop out of the
                // baseline.
                Map<String, Long> hashMap = new HashMap<>();
                int length = listFiles.length;
                int index = 0;
                while (index < length) {
                    int step = sequence + 33;
                    sequenceNext = step % 128;
                    File file = listFiles[index];
                    String absolutePath = file.getAbsolutePath();
                    // Looked up before the changed-time test below, which only calls get when the
                    // key exists.
                    boolean known = DownloadsObserver.this.fileTimestamps.containsKey(absolutePath);
                    if (step % 2 != 0) {
                        ((DownloadsObserver) null).superHashCode();
                    }
                    // New or modified files are handed to the scan controller
                    if (!known || DownloadsObserver.this.fileTimestamps.get(absolutePath).longValue() != file.lastModified()) {
                        ScanController scanController = DownloadsObserver.this.scanController;
                        if (scanController != null) {
                            // Receives the file's absolute path, the same string used as the map
                            // key.
                            scanController.checkScanState(absolutePath);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            decode((byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    -61 - Color.argb(0, 0, 0, 0), (short) (Color.red(0) - 34),
                                    1773970228 - MotionEvent.axisFromString(""),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1722077147).intern();
                        } else {
                            byte measureSpec = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
                            int rgb = Color.rgb(0, 0, 0) + 16777155;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            decode(measureSpec, rgb, (short) (-33 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    1773970228 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    -1722077147 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
                            step = sequence + 71;
                            sequenceNext = step % 128;
                        }
                        decode((byte) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                -61 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                (short) (-34 - (android.os.Process.myTid() >> 22)),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 1773970229,
                                -1722077148 - TextUtils.indexOf("", '0', 0)).intern();
                    }
                    // Every listed file is recorded, reported or not, so the next pass compares
                    // against this pass's times.
                    hashMap.put(absolutePath, Long.valueOf(file.lastModified()));
                    index++;
                    step = sequenceNext + 79;
                    sequence = step % 128;
                }
                // Replaces the whole baseline in one assignment at the end of the pass.
                DownloadsObserver.this.fileTimestamps = hashMap;
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    /**
     * The Uri is ignored; every notification leads to the same full pass over Downloads, and any
     * exception is rethrown unchanged.
     */
    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        int step = sequence + 1;
        sequenceNext = step % 128;
        try {
            onChange(selfChange);
            step = sequence + 63;
            sequenceNext = step % 128;
        } catch (Exception e) {
            throw e;
        }
    }

    // Builds a string from the byte or short table
    private static String decode(byte xorKey, int lengthOffset, short shift, int tableOffset, int firstChar) {
        StringBuilder sb = new StringBuilder();
        // A length that works out to exactly -1 means the real length is read from the table at
        // seedA plus tableOffset instead.
        int length = seedB + lengthOffset;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (byteTable != null) {
                length = (byte) (byteTable[seedA + tableOffset] + seedB);
            } else {
                length = (short) (shortTable[seedA + tableOffset] + seedB);
            }
        }
        // Zero or negative length yields an empty string without reading the tables.
        if (length <= 0) {
            return sb.toString();
        }
        int step = sequence + 81;
        sequenceNext = step % 128;
        int index;
        if (step % 2 == 0) {
            index = tableOffset + length - 2 + seedA;
        } else {
            index = ((tableOffset >>> length) * 2) % seedA;
        }
        if (lengthFromTable) {
            step = sequenceNext + 97;
            sequence = step % 128;
            index++;
        }
        // The first character comes straight from firstChar plus seedC; each later one is derived
        // from the character before it and one table entry.
        char c = (char) (firstChar + seedC);
        sb.append(c);
        step = sequence + 71;
        sequenceNext = step % 128;
        // Produces length minus one further characters, so the result has exactly length
        // characters.
        for (int count = 1; count < length; count++) {
            step = sequenceNext + 123;
            sequence = step % 128;
            boolean useShortTable;
            if (step % 2 == 0) {
                byte[] bytes = byteTable;
                int divByZero = 24 / 0;
                useShortTable = bytes == null;
            } else {
                useShortTable = byteTable == null;
            }
            if (useShortTable) {
                c = (char) (c + ((short) (shortTable[index] + shift) ^ xorKey));
                index--;
            } else {
                step = sequenceNext + 99;
                sequence = step % 128;
                if (step % 2 != 0) {
                    c = (char) (c + ((byte) (byteTable[index] + shift) ^ xorKey));
                    index--;
                } else {
                    c = (char) (c / ((byte) (byteTable[index] % shift) ^ xorKey));
                    index += 91;
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
