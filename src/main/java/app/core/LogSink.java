package app.core;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-memory sink of a log session. Lines are appended on its own thread (queue), each with its
 * age in milliseconds since the session started.
 */
public final class LogSink {
    public final Handler queue;
    private final List<String> lines = new ArrayList<>();

    public LogSink() {
        HandlerThread thread = new HandlerThread("LogSession");
        thread.start();
        this.queue = new Handler(thread.getLooper());
    }

    final synchronized void append(long ageMillis, String line) {
        lines.add(ageMillis + " " + line);
    }

    /** Appends one line to its sink. */
    public static final class AppendTask implements Runnable {
        private final LogSink sink;
        private final long ageMillis;
        private final String line;

        public AppendTask(LogSink sink, long ageMillis, String line) {
            this.sink = sink;
            this.ageMillis = ageMillis;
            this.line = line;
        }

        @Override
        public void run() {
            sink.append(ageMillis, line);
        }
    }
}
