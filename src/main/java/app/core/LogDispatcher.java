/*
 * Queues log lines from any thread and writes them to file sinks, one per id, on a background
 * thread. start() must run first: it sets the minimum level, opens the default sink under id 2,
 * and launches the "Log" thread, which takes LogEntry objects off the shared queue and prints
 * them. registerTag() binds tags to sinks. log() builds an entry with the caller's timestamp, pid
 * and tid and enqueues it. flush() prints whatever is still queued on the calling thread before
 * flushing sinks, and the Logger3.LogSink methods at the end forward to these.
 */
package app.core;

import android.os.Process;
import android.util.Log;
import android.util.SparseArray;

import com.telteno.vpn.core.FileProvider;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public final class LogDispatcher implements Logger3.LogSink {

    /**
     * Filled by log() and drained by both the background thread and flush(); it is created without
     * a capacity bound, so log() does not wait on it.
     */
    private LinkedBlockingQueue<LogEntry> pending;
    /**
     * One sink per id; several tags registered with the same id share the sink found here.
     */
    private SparseArray<FileProvider.LogSink> sinksById;
    private Map<String, FileProvider.LogSink> sinksByTag;
    private TagSource tagSource;
    private FileProvider.LogSink defaultSink;
    private int minLevel;

    /**
     * Read once when the class loads; each entry instead takes the tid of the thread that called
     * log().
     */
    private static int pid = Process.myPid();

    public LogDispatcher() {
        this.sinksById = new SparseArray<>();
        this.sinksByTag = new HashMap<>();
        this.pending = new LinkedBlockingQueue<>();
        // The shared tag source is created on first use and reused by every later dispatcher.
        if (Logging.Prefixes.SharedAux.instance == null) {
            Logging.Prefixes.SharedAux.instance = new Logging.Prefixes.SharedAux();
        }
        this.tagSource = Logging.Prefixes.SharedAux.instance;
    }

    @Override
    public final void start() {
        // From here on, entries below DEBUG, such as VERBOSE, are dropped.
        this.minLevel = Log.DEBUG;
        this.defaultSink = FileProvider.open(2);
        this.defaultSink.setHeaderProvider(new FileProvider.LogFile.HeaderProvider() {
            @Override
            public final String header() {
                return emptyTag();
            }
        });
        this.sinksById.append(2, this.defaultSink);
        final LogDispatcher dispatcher = this;
        // Background writer that drains queued entries into their sinks.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                while (true) {
                    try {
                        // take() blocks until an entry arrives; an interrupt is ignored and the
                        // loop keeps waiting, so this thread keeps running after start().
                        dispatcher.pending.take().print();
                    } catch (InterruptedException ignored) { }
                }
            }
        }, "Log").start();
    }

    @Override
    public final void registerTag(String tag, int id) {
        FileProvider.LogSink sink = this.sinksById.get(id);
        if (sink == null) {
            // The first tag for an id opens its sink; registering a tag again replaces its earlier
            // mapping.
            sink = FileProvider.open(id);
            this.sinksById.append(id, sink);
        }
        this.sinksByTag.put(tag, sink);
    }

    @Override
    public final void log(int level, String tag, String message) {
        if (level < this.minLevel) {
            return;
        }
        // Tags that were never registered fall back to the default sink; the timestamp is taken
        // here, not when the entry is printed.
        LogEntry entry = new LogEntry(this.sinksByTag.get(tag) == null ? this.defaultSink : this.sinksByTag.get(tag), level, this.tagSource.prefix(), tag, message, pid, Process.myTid());
        this.pending.add(entry);
        // ERROR and ASSERT lines are also echoed to logcat at once, since the file write happens
        // later on another thread.
        if (level >= Log.ERROR) {
            Log.println(level, tag, message);
        }
    }

    @Override
    public final void flush(String tag) {
        // Nothing has been opened before start(), so flushing does nothing then.
        if (this.defaultSink == null) {
            return;
        }
        while (true) {
            // Queued entries are printed on the calling thread until the queue is empty, then
            // sinks are flushed: all of them for a null tag, else only the tag's sink or the
            // default one.
            LogEntry entry = this.pending.poll();
            if (entry != null) {
                entry.print();
            } else if (tag == null) {
                for (int i = 0; i < this.sinksById.size(); i++) {
                    this.sinksById.valueAt(i).flush();
                }
                return;
            } else {
                FileProvider.LogSink sink = this.sinksByTag.get(tag);
                if (sink == null) {
                    sink = this.defaultSink;
                }
                sink.flush();
                return;
            }
        }
    }

    /** Logger3.LogSink.init: start(). */
    @Override
    public final void init() {
        start();
    }

    /** Logger3.LogSink.setLevel: registerTag(tag, id). */
    @Override
    public final void setLevel(String tag, int id) {
        registerTag(tag, id);
    }

    /** Logger3.LogSink.write: log(level, tag, message). */
    @Override
    public final void write(int level, String tag, String message) {
        log(level, tag, message);
    }

    /** Logger3.LogSink.log(String): flush(tag). */
    @Override
    public final void log(String tag) {
        flush(tag);
    }

    // Maps a Log priority (VERBOSE..ASSERT) to its letter.
    static char levelChar(int level) {
        try {
            // Log.VERBOSE is 2, so the index is level - 2: INFO (4) gives index 2, 'I'; values
            // outside 2..7 give '?'.
            return "VDIWEA".charAt(level - 2);
        } catch (IndexOutOfBoundsException e) {
            return '?';
        }
    }

    public interface TagSource {
        String prefix();
    }

    public static String emptyTag() {
        return "";
    }

    static final class LogEntry {
        private int pid;
        private int tid;
        private long timeMillis;
        private int level;
        private java.lang.String prefix;
        private java.lang.String tag;
        private java.lang.String message;
        private FileProvider.LogSink sink;

        private static GregorianCalendar calendar = new GregorianCalendar(Locale.US);

        LogEntry(FileProvider.LogSink sink, int level, String prefix, String tag, String message, int pid, int tid) {
            this.sink = sink;
            this.timeMillis = System.currentTimeMillis();
            this.level = level;
            this.prefix = prefix;
            this.tag = tag;
            this.message = message;
            this.pid = pid;
            this.tid = tid;
        }

        final void print() {
            calendar.setTimeInMillis(this.timeMillis);
            Locale locale = Locale.US;
            // These are the Calendar fields MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and
            // MILLISECOND; MONTH is zero-based, hence month + 1 below.
            int month = calendar.get(2);
            int day = calendar.get(5);
            int hour = calendar.get(11);
            int minute = calendar.get(12);
            int second = calendar.get(13);
            int millisecond = calendar.get(14);
            // This local holds the same static calendar, which %tz reads to print the zone offset
            // after the milliseconds.
            GregorianCalendar calendar = LogEntry.calendar;
            int pid = this.pid;
            int tid = this.tid;
            char levelChar = LogDispatcher.levelChar(this.level);
            // Pid and tid are right-aligned in five columns (123 becomes "  123"), the tag is
            // left-aligned and padded to 25, and the prefix is written straight before the tag.
            String lineMessage = String.format(locale, "%02d-%02d %02d:%02d:%02d.%03d%tz  %5d %5d  %c  %s%-25s %s\n", month + 1, day, hour, minute, second, millisecond, calendar, pid, tid, Character.valueOf(levelChar), this.prefix, this.tag, this.message);
            this.sink.append(this.level, lineMessage);
        }
    }
}
