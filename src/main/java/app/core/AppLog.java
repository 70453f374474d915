package app.core;

/**
 * The name that the VPN connection and socket code give Logger3. mark() flushes the tag's log;
 * the four-argument log() writes to the log file through FileLogger.
 */
public final class AppLog extends Logger3 {

    public static void logException(String tag, Throwable throwable) {
        exception(tag, throwable);
    }

    public static void mark(String tag) {
        log(tag);
    }

    public static void log(String source, String tag, String message, boolean scrub) {
        FileLogger.log(source, tag, message, scrub);
    }
}
