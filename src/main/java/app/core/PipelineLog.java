package app.core;

import android.util.Log;

public final class PipelineLog {

    /**
     * Logging {@code Sink} abstraction.
     */
    public interface LogSink {
        /**
         * Level is an android.util.Log constant. info sends Log.DEBUG and the two-argument error
         * sends Log.ERROR.
         */
        void log(int level, String tag, String msg);
        /**
         * Carries no level, so the sink decides how to record the throwable.
         */
        void log(String tag, String msg, Throwable tr);
    }

    /**
     * No-op implementation of logging {@code Sink}.
     */
    static final class NoOpLogSink implements LogSink {

        @Override
        public final void log(int level, String tag, String msg) {
            // No-op.
        }

        @Override
        public final void log(String tag, String msg, Throwable tr) {
            // No-op.
        }
    }

    /**
     * Until setSink is called, every message is discarded.
     */
    private static LogSink logSink = new NoOpLogSink();

    /**
     * Install the specified {@code Sink} as the sink used
     * for logging internal state messages.
     *
     * @param sink The new sink.
     */
    public static void setSink(LogSink sink) {
        // Not volatile or synchronized, so install the sink before other threads log. A null sink
        // makes every later log call throw NullPointerException.
        logSink = sink;
    }

    /**
     * Send a DEBUG log message to the sink.
     *
     * @param tag The log message tag.
     * @param msg The message you would like logged.
     */
    public static void info(String tag, String msg) {
        logSink.log(Log.DEBUG, tag, msg);
    }

    /**
     * Send an ERROR log message to the sink.
     *
     * @param tag The log message tag.
     * @param msg The message you would like logged.
     */
    public static void error(String tag, String msg) {
        logSink.log(Log.ERROR, tag, msg);
    }

    /**
     * Send an error log message with an exception to the sink.
     *
     * @param tag The log message tag.
     * @param msg The message you would like logged.
     * @param tr An exception to log.
     */
    public static void error(String tag, String msg, Throwable tr) {
        logSink.log(tag, msg, tr);
    }

    /**
     * Send a DEBUG log message to the sink.
     */
    public static void debug(String tag, String msg) {
        logSink.log(Log.DEBUG, tag, msg);
    }

    /**
     * Send an ERROR log message to the sink; the callers pass a caught exception's text.
     */
    public static void log(String tag, String msg) {
        logSink.log(Log.ERROR, tag, msg);
    }
}
