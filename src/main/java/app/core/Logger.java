package app.core;

/**
 * The name that the VPN tunnel and the request queues give Logger3. severe() is the error level;
 * the four-argument log() writes to the log file through FileLogger.
 */
public final class Logger extends Logger3 {

    public static void severe(String tag, String message) {
        error(tag, message);
    }

    public static void severe(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    public static void log(String source, String tag, String message, boolean scrub) {
        FileLogger.log(source, tag, message, scrub);
    }
}
